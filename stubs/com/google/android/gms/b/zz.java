package com.google.android.gms.b;

/**
 * Stand-in for zy's flush task. Events are carried out one by one as they come, so there is no
 * batch to flush.
 */
class zz implements Runnable {
    final zy logger;

    zz(zy logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
    }
}
