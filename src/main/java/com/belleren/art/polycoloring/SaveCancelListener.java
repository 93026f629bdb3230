/*
 * Cancels the dialog it is attached to on click, leaving the owning save screen unchanged.
 */
package com.belleren.art.polycoloring;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {
    final SaveActivity saveActivity;

    SaveCancelListener(SaveActivity activity) {
        saveActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
