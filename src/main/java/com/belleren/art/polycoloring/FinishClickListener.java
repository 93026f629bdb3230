/*
 * Closes the given activity when its dialog button is pressed; PermissionHelper uses it as the
 * answer when the user declines storage access.
 */
package com.belleren.art.polycoloring;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
