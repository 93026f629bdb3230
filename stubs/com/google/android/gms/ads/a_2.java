package com.google.android.gms.ads;

/**
 * Stand-in for the Play-services ad listener.
 */
public abstract class a_2 {
    /** Called when an ad has loaded. */
    public void a() {
    }
}
