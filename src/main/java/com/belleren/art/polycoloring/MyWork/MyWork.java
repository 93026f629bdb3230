/*
 * Screen that shows the images saved in the app-named external-storage folder as a two-column
 * grid. Tapping a tile shares it; a long press followed by the floating button deletes it. The
 * adapter lists the folder and routes tile events back here through ItemActionListener. deleteMode
 * and the button's visibility together mark a pending deletion, and back clears both before it can
 * leave. After a delete, a fresh adapter lists the folder again.
 */
package com.belleren.art.polycoloring.MyWork;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.belleren.art.polycoloring.Controller;
import com.belleren.art.polycoloring.TrackerType;
import com.vicart.polycoloring.R;

import java.io.File;

public class MyWork extends AppCompatActivity implements ItemActionListener{

    RecyclerView recyclerView;

    FloatingActionButton fab;

    SavedFilesAdapter adapter;
    boolean deleteMode=false;
    File[] files;

    /**
     * Converts density-independent pixels to whole pixels for this display; for example, 10 dp at
     * density 3.0 gives 30 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }
    /**
     * Makes a new adapter, which rereads the folder. It also replaces the grid manager set in
     * onCreate with a two-column staggered one; the spacing decoration added there stays.
     */
    private void setupAdapter() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SavedFilesAdapter(MyWork.this);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onItemClick(SavedFilesAdapter adapter, View v, int position) {
        // Reads the adapter's array so that position indexes the same listing the tiles were bound
        // from.
        files = adapter.getFiles();
        // Taps are ignored while a deletion is armed.
        if(!deleteMode){
            Toast.makeText(this, "Sharing, Please Wait!!.....", Toast.LENGTH_LONG).show();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_TEXT, "I love "+getApplicationContext().getString(R.string.app_name)+" App. Try it"+" \n" +
                    " https://play.google.com/store/apps/details?id=" + getPackageName());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files[position]));
            startActivity(Intent.createChooser(share, "Share Image"));
        }
    }

    @Override
    public void onItemLongClick(SavedFilesAdapter adapter, View v, int position) {
        // Only a long press while the button is hidden arms a deletion. Later long presses keep
        // the first chosen position until back or a delete hides the button again.
        if(fab.getVisibility()== View.INVISIBLE){
            fab.setVisibility(View.VISIBLE);
            deleteMode = true;
            fab.setOnClickListener(new DeleteClickListener(this, position));
        }
    }
    /**
     * Relists the folder and deletes the entry at position, so it relies on this listing having
     * the same order as the adapter's. It then leaves delete mode, reloads the grid and hides the
     * button.
     */
    public void deleteFile(int position){
        String path = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name);
        java.io.File filedel = new java.io.File(path);


        java.io.File[] list = filedel.listFiles();
        list[position].delete();
        deleteMode = false;
        setupAdapter();
        fab.setVisibility(View.INVISIBLE);
    }
    /**
     * Takes a View so it can serve as a layout click handler. It follows the same path as the
     * system back key.
     */
    public void clickback(View view){
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        // A visible delete button means a deletion is armed, so the first back press only cancels
        // it and the screen stays open.
        if(fab.getVisibility()== View.VISIBLE){
            fab.setVisibility(View.INVISIBLE);
            deleteMode = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android throws. That is why the
        // window is set up before the layout is loaded.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.myworklayout);

        recyclerView = (RecyclerView) findViewById(R.id.savedgalleryrecyclerview);

        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // Edges are included, so the outer margins match the 10 dp gap between the two columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(MyWork.this, spanCount, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SavedFilesAdapter(this);
        recyclerView.setAdapter(adapter);
        fab = (FloatingActionButton) findViewById(R.id.fabdelete);


        // The Application must be a Controller for this cast. The screen view is then sent to
        // analytics under a fixed name.
        Controller application = (Controller) getApplication();
        Tracker mTracker = application.getTracker(TrackerType.APP_TRACKER);
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("My Folder Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

}
