package com.belleren.art.polycoloring;

import android.view.View;

/**
 * Hides the splash and loading views early, but only when interstitialAd is non-null and has
 * loaded.
 */
class SplashAdListener extends com.google.android.gms.ads.AdListener {

    final DrawingSelectionActivity activity;

    SplashAdListener(DrawingSelectionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAdLoaded() {
        if(activity.interstitialAd!=null) {
            if (activity.interstitialAd.isLoaded()) {
                activity.splashImage.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.GONE);
            }
        }
    }
}
