/*
 * Row holder for the saved-files grid. It finds the card and image views once from the inflated
 * tile layout, so the adapter can load the picture into the image and attach the click and
 * long-press listeners to the card.
 */
package com.belleren.art.polycoloring.MyWork;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.vicart.polycoloring.R;

public class FileViewHolder extends RecyclerView.ViewHolder {

    final SavedFilesAdapter adapter ;
    ImageView imageView;
    CardView cardView;

    public FileViewHolder(SavedFilesAdapter adapter,View individual) {
        super(individual);
        this.adapter = adapter;
        cardView=(CardView)individual.findViewById(R.id.parentLayout);
        imageView=(ImageView)individual.findViewById(R.id.iv_file_id);

    }
}
