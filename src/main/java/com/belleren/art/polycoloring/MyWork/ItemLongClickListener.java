/*
 * Per-tile long-press handler that forwards to the adapter's listener with the position captured
 * at bind time.
 */
package com.belleren.art.polycoloring.MyWork;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final SavedFilesAdapter adapter;
    final int position ;

    ItemLongClickListener(SavedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position ;
    }


    @Override
    public boolean onLongClick(View v) {

        adapter.listener.onItemLongClick(adapter, v, this.position);

        // Returning false reports the long press as not consumed, so the view may still deliver a
        // normal click when the finger lifts.
        return false;
    }
}
