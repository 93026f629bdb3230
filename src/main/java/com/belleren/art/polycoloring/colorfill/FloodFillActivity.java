package com.belleren.art.polycoloring.colorfill;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belleren.art.polycoloring.IconIds;
import com.belleren.art.polycoloring.SaveActivity;
import com.belleren.art.polycoloring.adapter.MagicColorAdapter;
import com.vicart.polycoloring.R;

import org.lucasr.twowayview.TwoWayView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;

/**
 * Fill coloring: a tap on the picture chosen by "mpos" fills the touched region with the colour
 * picked in the row below; apply hands the result to SaveActivity.
 */
public class FloodFillActivity extends AppCompatActivity implements View.OnTouchListener,
        AdapterView.OnItemClickListener {

    ImageView fillImage;
    Bitmap bitmap;
    MagicColorAdapter colorAdapter;
    int fillColor;

    /**
     * Makes <external storage>/<root>/ when missing and returns a new file path there, named by
     * the time to the second, e.g. 2026_12_16_11_15_22.png.
     */
    public static String createImagePath(String root, String extension) {
        File folder = new File(Environment.getExternalStorageDirectory(), root);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String name = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        return new File(folder, name + "." + extension).getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flood_fill);
        int position = getIntent().getIntExtra("mpos", 0);
        bitmap = BitmapFactory.decodeResource(getResources(), IconIds.thumbIds[position])
                .copy(Bitmap.Config.ARGB_8888, true);
        fillImage = (ImageView) findViewById(R.id.fillImage);
        fillImage.setImageBitmap(bitmap);
        fillImage.setOnTouchListener(this);
        colorAdapter = new MagicColorAdapter(this);
        fillColor = Color.parseColor(colorAdapter.colors[0]);
        TwoWayView colorList = (TwoWayView) findViewById(R.id.fillColors);
        colorList.setAdapter(colorAdapter);
        colorList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fillColor = Color.parseColor(colorAdapter.colors[position]);
    }

    /**
     * Maps the tap from the view to the bitmap and fills there.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] point = {event.getX() - fillImage.getPaddingLeft(), event.getY() - fillImage.getPaddingTop()};
            Matrix inverse = new Matrix();
            fillImage.getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            floodFill(bitmap, (int) point[0], (int) point[1], fillColor);
            fillImage.invalidate();
        }
        return true;
    }

    /**
     * Gives the 4-connected pixels of the colour at (x, y) the new colour. A point outside the
     * bitmap, or one that already has the colour, changes nothing.
     */
    static void floodFill(Bitmap bitmap, int x, int y, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        if (target == color) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        pixels[y * width + x] = color;
        while (!queue.isEmpty()) {
            int index = queue.poll();
            int px = index % width;
            int[] neighbours = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1, index - width, index + width};
            for (int next : neighbours) {
                if (next >= 0 && next < pixels.length && pixels[next] == target) {
                    pixels[next] = color;
                    queue.add(next);
                }
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void applyFill(View view) {
        ColorFillState.currentBitmap = bitmap;
        startActivity(new Intent(this, SaveActivity.class));
    }
}
