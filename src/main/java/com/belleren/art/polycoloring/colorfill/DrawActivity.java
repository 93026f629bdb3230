package com.belleren.art.polycoloring.colorfill;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belleren.art.polycoloring.BitmapHolder;
import com.belleren.art.polycoloring.ColoringFragment;
import com.belleren.art.polycoloring.IconIds;

/**
 * Brush coloring: the picture chosen by "mpos" goes to BitmapHolder, and ColoringFragment shows
 * it. The fragment's back dialog leaves through this activity's back.
 */
public class DrawActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int position = getIntent().getIntExtra("mpos", 0);
        BitmapHolder.setBitmap(BitmapFactory.decodeResource(getResources(), IconIds.thumbIds[position]));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ColoringFragment())
                    .commit();
        }
    }
}
