/*
 * Application class: on creation it stores itself in a static field and installs MultiDex.
 * getTracker lazily builds one analytics Tracker per TrackerType and caches it in a map, so later
 * calls for that type return the same object.
 */
package com.belleren.art.polycoloring;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.vicart.polycoloring.R;

import java.util.HashMap;

public class Controller extends Application {

    private static Controller instance;
    HashMap trackers = new HashMap();

    /**
     * Synchronized so that two threads asking for a type not yet cached can't both build and store
     * a tracker for it.
     */
    public synchronized com.google.android.gms.analytics.Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
            com.google.android.gms.analytics.Tracker t = null;

            if(trackerType == TrackerType.APP_TRACKER) {
                t = analytics.newTracker("UA-XXXXXXXXX-X");
            }else if(trackerType == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            }else {
                t = analytics.newTracker(R.xml.global_tracker);
            }
            trackers.put(trackerType, t);

        }
        return (com.google.android.gms.analytics.Tracker) trackers.get(trackerType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MultiDex.install(this);
    }
}
