/*
 * Caches the swatch and selection-mark views of one palette cell, so getView does not look them up
 * again for a reused view.
 */
package com.belleren.art.polycoloring.adapter;

import android.widget.ImageView;

class ColorHolder {

  final ColorSelectAdapter adapter ;

  ImageView swatch;
  ImageView selector;

  ColorHolder(ColorSelectAdapter adapter) {
    this.adapter = adapter ;
  }

}
