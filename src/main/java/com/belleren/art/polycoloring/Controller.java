package com.belleren.art.polycoloring;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.vicart.polycoloring.R;

import java.util.HashMap;

public class Controller extends Application {

    private static Controller instance;
    HashMap trackers = new HashMap();

    /**
     * Synchronized so concurrent callers build at most one tracker per type. Each tracker is
     * cached in the map for the application's lifetime. ECOMMERCE_TRACKER falls to the else branch
     * and uses the global_tracker configuration.
     */
    public synchronized com.google.android.gms.analytics.q getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            com.google.android.gms.analytics.h analytics = com.google.android.gms.analytics.h.a((Context) this);
            com.google.android.gms.analytics.q t = null;

            if(trackerType == TrackerType.APP_TRACKER) {
                t = analytics.a("UA-XXXXXXXXX-X");
            }else if(trackerType == TrackerType.GLOBAL_TRACKER) {
                t = analytics.a(R.xml.global_tracker);
            }else {
                t = analytics.a(R.xml.global_tracker);
            }
            trackers.put(trackerType, t);

        }
        return (com.google.android.gms.analytics.q) trackers.get(trackerType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until the application's onCreate has run.
        instance = this;
        MultiDex.install(this);
    }
}
