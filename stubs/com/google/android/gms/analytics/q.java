package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Play-services analytics tracker: it keeps its screen name and every hit sent to
 * it, stamped with the tracking id and that screen name, in memory.
 */
public class q {
    public final String trackingId;
    public String screenName;
    public boolean advertisingIdCollection;
    public final List<Map<String, String>> hits = new ArrayList<>();

    q(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Turns advertising-id collection on or off. */
    public void c(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /** Sets the screen name of the hits that follow. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("&tid", trackingId);
        sent.put("&cd", screenName);
        hits.add(sent);
    }
}
