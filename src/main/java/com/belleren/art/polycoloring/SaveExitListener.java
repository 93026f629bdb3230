/*
 * Leaves the save screen for the drawing selection screen. Afterwards it shows the save screen's
 * interstitial ad, but only if one exists and has finished loading.
 */
package com.belleren.art.polycoloring;

import android.content.DialogInterface;
import android.content.Intent;

class SaveExitListener implements DialogInterface.OnClickListener {
    final SaveActivity saveActivity;

    SaveExitListener(SaveActivity activity) {
        saveActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // CLEAR_TOP drops any activities above an existing selection screen in the back stack.
        Intent i = new Intent(saveActivity,
                DrawingSelectionActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        saveActivity.startActivity(i);
        saveActivity.finish();
        if (saveActivity.interstitialAd != null && saveActivity.interstitialAd.isLoaded())
            saveActivity.interstitialAd.show();
    }
}
