/*
 * This click handler stores one list position when it is built, and on each click asks the MyWork
 * activity to delete the file at that position.
 */
package com.belleren.art.polycoloring.MyWork;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final MyWork activity;
    final int position ;

    DeleteClickListener(MyWork activity, int position) {
        this.activity = activity ;
        this.position = position ;
    }

    @Override
    public void onClick(View v) {
        activity.deleteFile(this.position);
    }
}
