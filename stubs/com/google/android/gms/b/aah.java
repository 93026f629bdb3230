package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.q;

/**
 * Stand-in: the task of logging one event; carrying it out fills and serialises the event.
 */
class aah extends aag {
    final LogEventParcelable logEvent;

    aah(LogEventParcelable logEvent, q apiClient) {
        this.logEvent = logEvent;
    }

    @Override
    protected void a(q client) {
        zy.b(logEvent);
        b();
    }
}
