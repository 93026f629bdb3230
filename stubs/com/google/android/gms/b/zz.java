package com.google.android.gms.b;

/**
 * Stand-in for zy's flush task. Events are carried out one by one as they come, so there is no
 * batch to flush.
 */
class zz implements Runnable {
    zz(zy logger) {
    }

    @Override
    public void run() {
    }
}
