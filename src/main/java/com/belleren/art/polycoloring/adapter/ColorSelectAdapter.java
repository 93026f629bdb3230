/*
 * Backs a palette view from an array of hex color strings. It paints each cell's swatch and shows
 * a mark on the selected position only. Cells are inflated once and reused through a ColorHolder
 * tag. selected starts at -1, so no mark shows until setSelected is called. The adapter does not
 * refresh itself, so callers redraw the view after changing the selection.
 */
package com.belleren.art.polycoloring.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.vicart.polycoloring.R;

public class ColorSelectAdapter extends BaseAdapter {
	Context context;
	public String[] colors;
	public int selected = -1;

	public ColorSelectAdapter(Context context, String[] colors) {
		this.context = context;
		this.colors = colors;
	}

	public void setSelected(int position) {
		selected = position;
	}
  
	/**
	 * Reads characters 1 to 6 of a "#rrggbb" string as three base-16 values; for example,
	 * "#ff8000" gives {255, 128, 0}. Any characters after index 7 are ignored. A shorter string
	 * throws StringIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
	 */
	public int[] parseHexColor(String color){
      int red = Integer.valueOf(color.substring(1,3), 16);
      int green = Integer.valueOf(color.substring(3,5), 16);
      int blue = Integer.valueOf(color.substring(5,7), 16);
      return new int[]{red,green,blue};
    }
  
	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return colors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ColorHolder holder ;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.color_layout, null);
			holder = new ColorHolder(this) ;
			holder.swatch = (ImageView) convertView.findViewById(R.id.imagecolor);
			holder.selector = (ImageView) convertView.findViewById(R.id.selectorIV);
			convertView.setTag(holder);
		} else {
			holder = (ColorHolder) convertView.getTag();
		}

		// Alpha is fixed at 255, so every swatch is opaque whatever the string holds.
		holder.swatch.setBackgroundColor(Color.argb(255,parseHexColor(this.colors[position])[0],
                    parseHexColor(this.colors[position])[1],
                    parseHexColor(this.colors[position])[2]
  		));

		// A reused view may carry a mark from another position, so the mark is set explicitly in
		// both branches.
		if (position == selected) {
			holder.selector.setVisibility(View.VISIBLE);
		} else {
			holder.selector.setVisibility(View.INVISIBLE);
		}


		return convertView;
	}
}
