/*
 * Adapter for a fixed palette of 18 hex colors stored in colors; each cell shows one fully opaque
 * swatch. Views are inflated once and reused through a MagicColorHolder tag. There is no selection
 * state.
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

public class MagicColorAdapter extends BaseAdapter{

  Context context ;

  public MagicColorAdapter(Context context){
    this.context = context ;
  }

  /**
   * Static, so other code can parse "#rrggbb" without an adapter; for example, "#b71c1c" gives
   * {183, 28, 28}. A shorter string or a non-hex digit throws, as in ColorSelectAdapter.
   */
  public static int[] parseHexColor(String color){
    int red = Integer.valueOf(color.substring(1,3), 16);
    int green = Integer.valueOf(color.substring(3,5), 16);
    int blue = Integer.valueOf(color.substring(5,7), 16);
    return new int[]{red,green,blue};
  }

  @Override
  public int getCount() {
    return colors.length ;
  }

  @Override
  public Object getItem(int position) {
    return colors[position] ;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) this.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    MagicColorHolder holder ;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.magic_adapter_colorimage, null);
      holder = new MagicColorHolder(this) ;
      holder.swatch = (ImageView) convertView.findViewById(R.id.imageView1);
      convertView.setTag(holder);
    } else {
      holder = (MagicColorHolder) convertView.getTag();
    }

    // Alpha is fixed at 255, so swatches are opaque.
    holder.swatch.setBackgroundColor(Color.argb(255,parseHexColor(colors[position])[0],
                    parseHexColor(colors[position])[1],
                    parseHexColor(colors[position])[2]
    ));

    return convertView;
  }

  /**
   * Cells appear in array order. getCount and getItem read this public array directly, so changes
   * to it appear once the list redraws.
   */
  public String[] colors = { "#b71c1c", "#880e4f", "#4a148c", "#311b92",
          "#1a237e", "#0d47a1", "#01579b", "#006064", "#004d40", "#1b5e20",
          "#33691e", "#827717", "#f57f17", "#ff6f00", "#e65100", "#bf360c",
          "#3e2723", "#263238" };

}
