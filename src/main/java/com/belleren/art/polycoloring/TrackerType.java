/*
 * Keys for Controller.getTracker; each value gets its own cached tracker.
 */
package com.belleren.art.polycoloring;

public enum TrackerType { APP_TRACKER,GLOBAL_TRACKER,ECOMMERCE_TRACKER}
