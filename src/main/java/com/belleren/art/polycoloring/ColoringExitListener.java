/*
 * Handles the exit dialog's Yes button by passing a back press to the host activity, which leaves
 * the coloring screen.
 */
package com.belleren.art.polycoloring;

import android.content.DialogInterface;

class ColoringExitListener implements DialogInterface.OnClickListener {
    final ColoringFragment owner;

    ColoringExitListener(ColoringFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        owner.getActivity().onBackPressed();
    }
}
