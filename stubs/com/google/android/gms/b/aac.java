package com.google.android.gms.b;

import com.google.android.gms.common.api.q;

/**
 * Stand-in: runs on zy's executor and has the API client carry out the task.
 */
class aac implements Runnable {
    final q apiClient;
    final aag task;

    aac(zy logger, q apiClient, aag task) {
        this.apiClient = apiClient;
        this.task = task;
    }

    @Override
    public void run() {
        apiClient.a(task);
    }
}
