package com.belleren.art.polycoloring.view;

import android.app.Activity;
import android.content.Intent;

import com.belleren.art.polycoloring.IconIds;
import com.belleren.art.polycoloring.MainActivity;

/**
 * Posted a second after the last dot of a level is joined: opens the next level and closes the
 * finished one. After the last level it only closes the game.
 */
class GameCompletedRunnable implements Runnable {
    final ConnectDotGameView view;

    GameCompletedRunnable(ConnectDotGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Activity activity = (Activity) view.context;
        if (view.gameLevel + 1 < IconIds.tileIds.length) {
            activity.startActivity(new Intent(activity, MainActivity.class).putExtra("pos", view.gameLevel + 1));
        }
        activity.finish();
    }
}
