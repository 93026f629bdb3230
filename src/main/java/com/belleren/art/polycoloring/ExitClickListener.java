/*
 * Yes button of MainActivity's exit dialog: it calls that activity's onBackPressed, which
 * MainActivity leaves at the default screen-closing behavior.
 */
package com.belleren.art.polycoloring;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onBackPressed();
    }
}
