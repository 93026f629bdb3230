/*
 * Reacts to a tap on the category strip. It makes the tapped row of the fragment's color table the
 * current one and rebuilds the shade list from that row, which ShadeClickListener later indexes
 * through selectedCategory.
 */
package com.belleren.art.polycoloring;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.belleren.art.polycoloring.adapter.ColorSelectAdapter;

class CategoryClickListener implements AdapterView.OnItemClickListener {
	final ColoringFragment owner;

	CategoryClickListener(ColoringFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		owner.selectedCategory = position;
		owner.shadeAdapter = new ColorSelectAdapter(owner.getActivity(),owner.colorPalettes[position]);
		owner.shadeList.setAdapter(owner.shadeAdapter);
		owner.shadeAdapter.notifyDataSetChanged();
		Log.e("Chosen Color is:", ColoringFragment.selectedColor + "");
	}
}
