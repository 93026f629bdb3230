package com.google.android.gms.b;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in: counts the log events handed on and not yet carried out.
 */
class aaj {
    private final AtomicInteger pending = new AtomicInteger();

    /** Counts an event in. */
    void a() {
        pending.incrementAndGet();
    }

    /** Counts an event out. */
    void b() {
        pending.decrementAndGet();
    }
}
