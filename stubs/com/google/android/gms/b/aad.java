package com.google.android.gms.b;

/**
 * Stand-in: zy's callback when a task completes; it counts the event out.
 */
class aad {
    final zy logger;

    aad(zy logger) {
        this.logger = logger;
    }

    void a(aag task) {
        synchronized (logger.g) {
            zy.c.b();
        }
    }
}
