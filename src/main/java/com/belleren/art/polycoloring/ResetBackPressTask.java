/*
 * Posted by DrawingSelectionActivity's back handler; running it clears backPressedOnce, so the
 * next press warns again.
 */
package com.belleren.art.polycoloring;

class ResetBackPressTask implements Runnable {
    final DrawingSelectionActivity activity;
    ResetBackPressTask(DrawingSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce=false;
    }
}
