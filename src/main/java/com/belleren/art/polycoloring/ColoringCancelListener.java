/*
 * Handles the exit dialog's No button by cancelling the dialog, which leaves the coloring screen
 * as it was.
 */
package com.belleren.art.polycoloring;

import android.content.DialogInterface;

class ColoringCancelListener implements DialogInterface.OnClickListener {
    final ColoringFragment owner;

    ColoringCancelListener(ColoringFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
