/*
 * Holds one frame tile's image and sizes it once, at creation. The width is half the screen width.
 * The height alternates between half the screen width and a third of the screen height, by
 * flipping the adapter's shared alternate flag.
 */
package com.belleren.art.polycoloring.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.vicart.polycoloring.R;

public class FrameViewHolder extends RecyclerView.ViewHolder {

    final FrameAdapter adapter;
    ImageView photo;

    public FrameViewHolder(FrameAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        photo.getLayoutParams().width=adapter.screenWidth/2;
        // Alternate square and tall tiles
        if(adapter.alternate){
        photo.getLayoutParams().height=adapter.screenWidth/2;
                    adapter.alternate = false;
        }else{
            photo.getLayoutParams().height=adapter.screenHeight/3;
            adapter.alternate = true;
        }
    }
}
