/*
 * Dialog button handler that only cancels the dialog it belongs to and does nothing to the
 * SaveActivity.
 */
package com.belleren.art.polycoloring;

import android.content.DialogInterface;

class SaveBackCancelListener implements DialogInterface.OnClickListener {
	final SaveActivity activity ;

	SaveBackCancelListener(SaveActivity activity) {
		this.activity = activity ;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
