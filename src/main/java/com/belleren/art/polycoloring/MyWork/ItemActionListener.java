/*
 * Callbacks that a host receives for a tap or long press on a saved-file tile, with the adapter
 * and the tile's bound position.
 */
package com.belleren.art.polycoloring.MyWork;

import android.view.View;

public interface ItemActionListener {
    void onItemClick(SavedFilesAdapter adapter, View v, int position);
    void onItemLongClick(SavedFilesAdapter adapter, View v, int position);
}
