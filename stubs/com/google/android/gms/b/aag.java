package com.google.android.gms.b;

import com.google.android.gms.common.api.u;

/**
 * Stand-in: a task that an API client carries out, calling its callback when it completes.
 */
abstract class aag extends u {
    private aad callback;

    void a(aad callback) {
        this.callback = callback;
    }

    @Override
    protected void b() {
        if (callback != null) {
            callback.a(this);
        }
        super.b();
    }
}
