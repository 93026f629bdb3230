/*
 * Receives the result of the free-form color picker dialog: OK stores the chosen color in the
 * fragment's shared static selectedColor and sends it to the drawing view, while cancel changes
 * nothing.
 */
package com.belleren.art.polycoloring;

import android.util.Log;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColoringFragment owner;

    ColorPickListener(ColoringFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        owner.selectedColor = color;
        ColoringFragment.canvas.setcolor(owner.selectedColor);
        Log.e("Chosen Color is:", ColoringFragment.selectedColor + "");
    }
}
