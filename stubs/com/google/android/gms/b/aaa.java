package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in: makes the daemon thread of zy's shared executor.
 */
class aaa implements ThreadFactory {
    aaa(zy logger) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "log-event");
        thread.setDaemon(true);
        return thread;
    }
}
