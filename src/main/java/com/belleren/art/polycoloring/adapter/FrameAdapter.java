/*
 * Fills a RecyclerView with picture tiles from an array of drawable resource ids; tapping a tile
 * opens the selection screen for its position. FrameViewHolder sizes each new tile from the screen
 * size read here and flips the shared alternate flag. Every holder is marked non-recyclable, so
 * each tile that scrolls in gets a new holder and another step of the alternation.
 */
package com.belleren.art.polycoloring.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vicart.polycoloring.R;

public class FrameAdapter extends RecyclerView.Adapter {
    Context context;
    int[] frames;
    boolean alternate = true;
    int screenWidth;
    int screenHeight;

    public FrameAdapter(Context context, int[] frames){
        this.context = context;
        this.frames = frames;
        // Reads the system display metrics, the full screen in pixels, rather than this context's
        // window.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    }
    @Override
    public int getItemCount() {
        return frames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFrameViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrame((FrameViewHolder)holder, position);
    }

    public void bindFrame(FrameViewHolder frameViewHolder,int position){

        frameViewHolder.photo.setImageResource(frames[position]);
        // The listener captures the position here, and it stays correct because the holder is
        // never rebound to another position.
        frameViewHolder.photo.setOnClickListener(new FrameClickListener(this, position));
        frameViewHolder.setIsRecyclable(false);

    }
    public FrameViewHolder createFrameViewHolder(ViewGroup parent,int viewType){
        View item = LayoutInflater.from(context).inflate(R.layout.view_frame_item, parent, false);
        FrameViewHolder frameViewHolder = new FrameViewHolder(this, item);
        return frameViewHolder;
    }
}
