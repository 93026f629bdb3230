/*
 * Dot-connecting screen for one drawing. onCreate reads the drawing index from the "pos" extra,
 * and loadLevel decodes the matching line bitmap from IconIds.tileIds and reads the dot
 * coordinates from assets. Both are handed to ConnectDotGameView, which then zooms to the current
 * dot. backCall asks for confirmation in a dialog before leaving.
 */
package com.belleren.art.polycoloring;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belleren.art.polycoloring.view.ConnectDotGameView;
import com.vicart.polycoloring.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ConnectDotGameView dotView;
    /**
     * Filled by loadLevel and passed to the view. loadLevel appends, so the list holds one level's
     * dots only because it runs once per creation.
     */
    private List dotPoints = new ArrayList<>();
    private int levelIndex = 0;

    private void loadLevel(int position) {
        levelIndex = position;
        Bitmap lineBitmap = BitmapFactory.decodeResource(this.getResources(), IconIds.tileIds[position]);
        dotView.setLineBitmap(lineBitmap);

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open("first"+levelIndex+".txt")));
            // do reading, usually loop until end of file reading
            String dataLine;
            while ((dataLine = reader.readLine()) != null) {
                //process line
                Log.e("dataLine", levelIndex+"**"+dataLine);
                // Only IOException is caught below. A line with no comma or a non-number value
                // throws out of loadLevel, while a missing file or read error just stops reading
                // and keeps the points read so far.
                String[] coordinates = dataLine.split(",");
                Log.e("dataLine1", ""+coordinates[0]);
                Log.e("dataLine2", ""+coordinates[1]);

                dotPoints.add(new PointF(Float.parseFloat(coordinates[0]), Float.parseFloat(coordinates[1])));
            }
        } catch (IOException e) {
        }finally {
            // Closing in finally releases the asset stream on both the success path and the
            // IOException path.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main);

        dotView = (ConnectDotGameView) findViewById(R.id.connectdotView);

        int position = getIntent().getIntExtra("pos", 0);
        loadLevel(position);

        // Must follow loadLevel, which fills dotPoints and sets levelIndex.
        dotView.setDots(dotPoints,levelIndex);
        dotView.zoomToCurrent();
        Controller application = (Controller) getApplication();
        com.google.android.gms.analytics.Tracker mTracker = application.getTracker(TrackerType.APP_TRACKER);

        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("Poly Coloring Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onDestroy() {
        if (dotView != null) {
            dotView.clearDots();
        }
        super.onDestroy();
    }
    private void showExitDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                MainActivity.this);
        // Not cancelable, so the user must pick Yes, which runs onBackPressed through
        // ExitClickListener, or No, which only closes the dialog.
        builder.setMessage("Do you want to Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",new ExitClickListener (this))
                .setNegativeButton("No",new CancelClickListener (this));
        builder.create().show();
    }




    public void backCall(View view){
        showExitDialog();
    }
    public void onClickLocateCurrentDot(View view) {
        dotView.zoomToCurrent();
    }

    public void onClickLocateNextDot(View view) {
        dotView.zoomToNext();
    }


}
