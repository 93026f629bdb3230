package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Play-services interstitial ad; no ad service is rebuilt here. No ad ever
 * arrives: isLoaded() stays false, so the listener is never told of a load and the app never
 * calls show().
 */
public class j {
    public j(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Asks for an ad; none is served. */
    public void a(d_2 request) {
    }

    /** Sets the listener told when an ad has loaded. */
    public void a(a_2 listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
