/*
 * Turns a tap in the shade list into the current drawing color: it stores the color in the shared
 * static field, sends it to the drawing view and has the adapter mark the tapped shade.
 */
package com.belleren.art.polycoloring;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ShadeClickListener implements AdapterView.OnItemClickListener {
    final ColoringFragment owner;

    ShadeClickListener(ColoringFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The hex string is found by the category chosen earlier and the tapped position; with
		// category 2 and position 5 this reads the sixth string of the third row. selectedCategory
		// must match the row the adapter was built from.
		owner.selectedColor = Color.parseColor(owner.colorPalettes[owner.selectedCategory][position]);
        ColoringFragment.canvas.setcolor(owner.selectedColor);
		owner.shadeAdapter.setSelected(position);
		owner.shadeAdapter.notifyDataSetChanged();
		Log.e("Chosen Color is:", ColoringFragment.selectedColor + "");
    }
}
