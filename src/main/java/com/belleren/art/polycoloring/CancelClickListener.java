/*
 * No button of MainActivity's exit dialog: clicking it only cancels the dialog and leaves the
 * screen open.
 */
package com.belleren.art.polycoloring;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
