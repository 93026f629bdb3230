/*
 * Keeps two process-wide static bitmaps. The getter and setter read and write only bitmap, never
 * defaultBitmap.
 */
package com.belleren.art.polycoloring;

import android.graphics.Bitmap;

public class BitmapHolder {
	public static Bitmap defaultBitmap = null;
	public static Bitmap bitmap = null;

	public static Bitmap getBitmap(){
		return bitmap;
	}

	public static void setBitmap(Bitmap b){
		bitmap = b;
	}
}
