/*
 * Mode chooser for one drawing: it reads the drawing index from the "mpos" extra and shows that
 * drawing's thumbnail on both the draw and fill buttons. It passes the same index under "mpos" to
 * DrawActivity or FloodFillActivity, depending on which click handler runs.
 */
package com.belleren.art.polycoloring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belleren.art.polycoloring.colorfill.DrawActivity;
import com.belleren.art.polycoloring.colorfill.FloodFillActivity;
import com.vicart.polycoloring.R;

public class SelectionActivity extends AppCompatActivity {

    ImageView drawButton, fillButton;
    private int modePosition;

    public void clickDrawColor(View view){
        Intent in =new Intent(getApplicationContext(), DrawActivity.class);
        // Forwards the index unchanged under the same key.
        in.putExtra("mpos",modePosition);
        startActivity(in);


    }
    public void clickFill(View view){
        Intent in =new Intent(getApplicationContext(), FloodFillActivity.class);
        in.putExtra("mpos",modePosition);
        startActivity(in);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_selection);

        // Defaults to 0 when absent. The value must index IconIds.thumbIds, or the lookups below
        // throw ArrayIndexOutOfBoundsException.
        modePosition = getIntent().getIntExtra("mpos", 0);

        drawButton =(ImageView)findViewById(R.id.mImage1);
        fillButton =(ImageView)findViewById(R.id.mImage2);

        drawButton.setImageResource(IconIds.thumbIds[modePosition]);
        fillButton.setImageResource(IconIds.thumbIds[modePosition]);

    }
}
