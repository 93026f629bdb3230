package com.google.android.gms.common.api;

/**
 * Stand-in for a Play-services API client. There is no server: it carries each task out in
 * this process, on the calling thread.
 */
public class q {
    public void a(u task) {
        task.a(this);
    }
}
