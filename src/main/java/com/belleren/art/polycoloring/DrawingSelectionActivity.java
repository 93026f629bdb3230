/*
 * Home screen that lists the drawings from IconIds.iconIds in a two-column staggered grid and
 * offers share, rate, policy and saved-work actions. While an interstitial ad loads, a splash
 * image and loading view cover the screen. SplashHideTask removes them after 4 seconds, and
 * SplashAdListener removes them as soon as the ad has loaded. Leaving needs two back presses
 * within 2 seconds, and ResetBackPressTask clears the first press. Each creation reports a "Home
 * Screen" view through Controller's app tracker.
 */
package com.belleren.art.polycoloring;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.belleren.art.polycoloring.MyWork.MyWork;
import com.belleren.art.polycoloring.adapter.FrameAdapter;
import com.vicart.polycoloring.R;

public class DrawingSelectionActivity extends AppCompatActivity {

    private RecyclerView frameGrid;
    private FrameAdapter frameAdapter;
    private int[] frameIds;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    ImageView splashImage;
    LinearLayout loadingView;
    /**
     * Set by the first back press and cleared by ResetBackPressTask 2000 ms later; it is
     * package-visible so that task can write it.
     */
    boolean backPressedOnce=false;
    AdRequest adRequest;

    /**
     * Static, so it holds for every instance of this screen. When it is false, no ad is requested
     * and the splash and loading views are hidden at once.
     */
    public static boolean showAds = true;

    private void setupFrames(){
        //get frame images array
        frameIds= IconIds.iconIds;
        // A null or empty array leaves the grid without a layout manager or adapter, so nothing is
        // listed.
        if(frameIds!=null && frameIds.length>0){
            frameAdapter = new FrameAdapter(this, frameIds);
            //setup the grid
            frameGrid = (RecyclerView) findViewById(R.id.gridView_frames);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            frameGrid.setLayoutManager(layoutManager);
            frameGrid.setAdapter(frameAdapter);
        }
    }
    public void inviteCall(View view){
        //share via
        String message = "I just love " + getResources().getString(R.string.app_name)+" App and hope you will love it too. \n https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,message);
        startActivity(Intent.createChooser(sendIntent, "Share App Via"));


    }
    public void myWorkCall(View view){
        Intent intent = new Intent(getApplicationContext(),MyWork.class);
        startActivity(intent);

    }

    @Override
    public void onBackPressed(){
        // Example: a press at 0 s shows the toast and posts the reset. A second press at 1.5 s
        // ends the whole process through System.exit(0), while a press at 2.5 s finds the flag
        // cleared and only shows the toast again.
        if(!backPressedOnce){
            backPressedOnce=true;
            Toast.makeText(this, getResources().getString(R.string.pressback), Toast.LENGTH_SHORT).show();

            Handler handler=new Handler();
            handler.postDelayed(new ResetBackPressTask(this),2000);
        }else{
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_drawing_selection);

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interAds));

        adRequest = new AdRequest.Builder()
                .build();

        if(showAds) {
            interstitialAd.loadAd(adRequest);
        }
        splashImage=(ImageView)findViewById(R.id.iv_splashScreen);
        loadingView=(LinearLayout)findViewById(R.id.tv_loading);

        if(!showAds) {
            splashImage.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }

        Handler handler=new Handler();
        // Hides the overlay after 4000 ms even if the ad never loads, so the grid can't stay
        // covered.
        handler.postDelayed(new SplashHideTask(this),4000);
        interstitialAd.setAdListener(new SplashAdListener(this));


        setupFrames();

        // The cast only succeeds when the app's Application object is a Controller.
        Controller application = (Controller) getApplication();
        com.google.android.gms.analytics.Tracker mTracker = application.getTracker(TrackerType.APP_TRACKER);

        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("Home Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
    public void policyCall(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy.example/"));
        startActivity(browserIntent);
    }
    /**
     * Opens the store app's page for this package. If no app handles market: links, the
     * ActivityNotFoundException branch opens the same page on the web.
     */
    public void rateCall(View view){
        String playurl=getPackageName();
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + playurl));
            startActivity(rateIntent);

        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + playurl));
            startActivity(rateIntent);
        }
    }

}
