/*
 * Asks the system for read access to external storage when its dialog button is pressed.
 * PermissionHelper attaches it to the positive button of its explanation dialog, and both send the
 * request with code 123.
 */
package com.belleren.art.polycoloring;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class PermissionRequestListener implements DialogInterface.OnClickListener {
    final Activity activity;

    PermissionRequestListener(Activity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(DialogInterface dialog, int id) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                123);
    }
}
