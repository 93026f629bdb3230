/*
 * Click handler for a frame tile. It starts SelectionActivity with the tile's index in the frames
 * array under the extra "mpos", then shows the hosting activity's interstitial if it has loaded.
 */
package com.belleren.art.polycoloring.adapter;

import android.content.Intent;
import android.view.View;

import com.belleren.art.polycoloring.DrawingSelectionActivity;
import com.belleren.art.polycoloring.SelectionActivity;

class FrameClickListener implements View.OnClickListener {
    final FrameAdapter adapter;
    final int position ;

    FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter =  adapter;
        this.position = position ;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(
                new Intent(adapter.context, SelectionActivity.class).putExtra("mpos",position));

        // The context must be a DrawingSelectionActivity, or these casts throw. showAds is cleared
        // only when the interstitial is shown.
        if (((DrawingSelectionActivity)adapter.context).interstitialAd!=null && ((DrawingSelectionActivity)adapter.context).interstitialAd.isLoaded()) {
            ((DrawingSelectionActivity) adapter.context).interstitialAd.show();
            DrawingSelectionActivity.showAds=false;
        }
    }
}
