/*
 * Runnable that DrawingSelectionActivity posts with a 4000 ms delay; it hides the splash image and
 * loading view whether or not the ad loaded.
 */
package com.belleren.art.polycoloring;

import android.view.View;

class SplashHideTask implements Runnable {

    final DrawingSelectionActivity activity;
    SplashHideTask(DrawingSelectionActivity activity) {
        this.activity=activity;
    }


    @Override
    public void run() {
        activity.splashImage.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
    }
}
