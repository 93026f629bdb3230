package com.belleren.art.polycoloring;

import android.content.DialogInterface;

/**
 * Holds a SaveActivity reference, but onClick below never reads it.
 */
class SaveCancelListener2 implements DialogInterface.OnClickListener {
	final SaveActivity activity ;

	SaveCancelListener2(SaveActivity activity) {
		this.activity = activity ;
	}

	/**
	 * Only dismisses the dialog; the activity is left running.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
