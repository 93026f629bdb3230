package com.belleren.art.polycoloring.colorfill;

import android.graphics.Bitmap;

/**
 * The coloured picture that SaveActivity previews, saves and shares; both coloring screens put
 * their result here before they open it.
 */
public class ColorFillState {
	public static Bitmap currentBitmap = null;
}
