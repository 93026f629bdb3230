/*
 * Callback receiving stroke points with coordinates and pressure.
 */
package com.belleren.art.polycoloring.view;

public interface StrokeListener {
    void onPointAdded(float x, float y, float pressure);

    void onPointMoved(float x, float y, float pressure);
}
