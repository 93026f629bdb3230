/*
 * Per-tile click handler. It keeps the position fixed at bind time and forwards each click to the
 * adapter's listener, which is the hosting context.
 */
package com.belleren.art.polycoloring.MyWork;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SavedFilesAdapter adapter;
    final int position ;

    ItemClickListener(SavedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position ;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter, v, this.position);
    }


}
