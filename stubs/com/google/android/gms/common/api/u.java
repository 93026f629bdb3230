package com.google.android.gms.common.api;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a Play-services pending result: a task that an API client carries out, and that
 * its caller can wait for.
 */
public abstract class u {
    private final CountDownLatch done = new CountDownLatch(1);

    /** Carries the task out through the client. */
    protected abstract void a(q client);

    /** Completes the task. */
    protected void b() {
        done.countDown();
    }

    /** Waits until the task has completed; false when the time ran out first. */
    public boolean await(long time, TimeUnit unit) throws InterruptedException {
        return done.await(time, unit);
    }
}
