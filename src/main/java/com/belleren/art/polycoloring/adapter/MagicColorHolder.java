/*
 * Caches the single swatch view of a magic palette cell so that getView can reuse it.
 */
package com.belleren.art.polycoloring.adapter;

import android.widget.ImageView;

class MagicColorHolder {

  final MagicColorAdapter adapter ;

  ImageView swatch;

  MagicColorHolder(MagicColorAdapter adapter) {
    this.adapter = adapter ;
  }

}
