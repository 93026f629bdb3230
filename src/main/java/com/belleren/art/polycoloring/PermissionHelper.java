/*
 * Checks whether the app may read external storage and, if it may not, starts getting that access.
 * It either sends the system permission request directly or first shows an explanation dialog
 * whose buttons close the activity or make the request. The result reflects only the state at the
 * time of the call, so a caller that gets false must check again after the user answers.
 */
package com.belleren.art.polycoloring;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.vicart.polycoloring.R;

public class PermissionHelper {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean ensureStoragePermission(Context context, Activity activity, boolean showRationale) {
        boolean res = true;
        String message = activity.getResources().getString(R.string.permission_message);
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The explanation dialog appears only when the system says a rationale is due and
                // the caller passes showRationale as false. Every other case goes straight to the
                // system request, which uses the same code 123 as PermissionRequestListener.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && !showRationale) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(true);
                    builder.setCancelable(false);
                    builder.setMessage(message + "?");
                    builder.setNegativeButton(R.string.no, new FinishClickListener(activity));
                    builder.setPositiveButton(R.string.yes, new PermissionRequestListener(activity));
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            123);
                }
                res = false;
            } else {
                res = true;
            }
        }
        return res;
    }
}
