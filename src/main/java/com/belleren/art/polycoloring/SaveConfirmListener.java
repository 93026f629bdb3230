package com.belleren.art.polycoloring;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {
	final SaveActivity activity ;

	SaveConfirmListener(SaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Finishes the save screen first, then shows the interstitial only if it has loaded.
		activity.finish();
		if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		}
	}
}
