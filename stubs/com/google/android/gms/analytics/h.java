package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the Play-services analytics instance: it makes trackers that keep their hits in
 * memory; nothing is sent over a network.
 */
public class h {
    private static h instance;
    private final Context context;

    private h(Context context) {
        this.context = context;
    }

    /** The one analytics instance of the application. */
    public static synchronized h a(Context context) {
        if (instance == null) {
            instance = new h(context.getApplicationContext());
        }
        return instance;
    }

    /** A new tracker for this tracking id. */
    public q a(String trackingId) {
        return new q(trackingId);
    }

    /** A new tracker for the tracking id ("ga_trackingId") of an XML tracker configuration. */
    public q a(int configResId) {
        String trackingId = null;
        try {
            XmlResourceParser parser = context.getResources().getXml(configResId);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
            parser.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable tracker configuration " + configResId, e);
        }
        return new q(trackingId);
    }
}
