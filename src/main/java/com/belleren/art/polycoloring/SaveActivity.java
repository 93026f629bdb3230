/*
 * Result screen for a finished picture: it previews ColorFillState.currentBitmap and lets the user
 * save it as a PNG file, share it, or pass the saved file to a "Set as" chooser. The saved flag
 * ties callSave to setWall: setWall works only after a successful save, and a second save is
 * refused. The back and home actions both ask for confirmation in dialogs whose buttons are
 * handled by separate listener classes. Creation also requests an interstitial ad and reports a
 * "Save Screen" view.
 */
package com.belleren.art.polycoloring;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.belleren.art.polycoloring.colorfill.ColorFillState;
import com.belleren.art.polycoloring.colorfill.FloodFillActivity;
import com.vicart.polycoloring.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveActivity extends AppCompatActivity {

    ImageView previewImage;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdRequest adRequest;

    private String savedPath;
    private String lastPath = null;

    /**
     * Becomes true only after the file is written and scanned. It then stays true for this
     * activity, refusing further saves and enabling setWall.
     */
    public boolean saved = false;
    private void showHomeDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SaveActivity.this);
        builder.setMessage("Do you want to go HomePage?")
                .setCancelable(false)
                .setPositiveButton("Yes", new SaveExitListener(this))
                .setNegativeButton("No", new SaveCancelListener(this));
        builder.create().show();
    }

    public void callSave(View view) {
        if (saved) {
            Toast.makeText(getApplicationContext(), "Already saved!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Works on a mutable ARGB_8888 copy of the shared bitmap, so the write uses a separate
        // bitmap object.
        Bitmap bitmap = ColorFillState.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The app name is the root passed to createImagePath, along with the png extension.
        String root = getApplicationContext().getString(R.string.app_name);
        // savedPath is assigned before the write, so it stays set even when writing fails; setWall
        // goes by saved instead.
        this.savedPath = FloodFillActivity.createImagePath(root, "png");

        OutputStream fOutputStream = null;
        try {


            fOutputStream = new FileOutputStream(savedPath);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);


            fOutputStream.flush();
            fOutputStream.close();
            // Asks the media scanner to index the new file so gallery apps can list it; this runs
            // only after the stream is flushed and closed.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.savedPath))));
            Toast.makeText(getApplicationContext(), "Picture saved!", Toast.LENGTH_SHORT).show();
            // Set last, so any exception above leaves saved false and the user can try again.
            saved = true;

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            Toast.makeText(getApplicationContext(), "Picture not saved!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Picture not saved!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each call inserts a new MediaStore entry, independent of callSave and the saved flag. If the
     * entry can't be made or written, a toast shows and no chooser opens.
     */
    public void callShare(View view) {


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        String message = "I love " + getApplicationContext().getString(R.string.app_name) + " App. Try it \n https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.TITLE, "title");
        v.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // The returned Uri names the new image row; its stream is written below before the Uri is
        // shared.
        Uri u = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);

        try {
            OutputStream outstream = getContentResolver().openOutputStream(u);
            Bitmap bitmap = ColorFillState.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstream);
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
            Toast.makeText(getApplicationContext(), "Picture not shared!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when the write succeeded, so the chooser gets a written image.
        shareIntent.putExtra(Intent.EXTRA_STREAM, u);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));

    }

    public void gotoBack(View view) {
        onBackPressed();
    }

    public void gotoHome(View view) {
        showHomeDialog();
    }

    /**
     * Replaces the default back behavior with a non-cancelable dialog; Yes and No are handled by
     * SaveConfirmListener and SaveBackCancelListener.
     */
    @Override
    public void onBackPressed() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SaveActivity.this);

        builder.setMessage("Do you want to go Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new SaveConfirmListener(this))

                .setNegativeButton("No", new SaveBackCancelListener(this));
        builder.create().show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_save);

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interAds));

        adRequest = new AdRequest.Builder()
                .build();

        // Unlike the home screen, this screen requests the ad regardless of
        // DrawingSelectionActivity.showAds.
        interstitialAd.loadAd(adRequest);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.previewImage = (ImageView) findViewById(R.id.savepic);
        // The preview shows the shared bitmap itself, not a copy.
        this.previewImage.setImageBitmap(ColorFillState.currentBitmap);


        Controller application = (Controller) getApplication();
        com.google.android.gms.analytics.Tracker mTracker = application.getTracker(TrackerType.APP_TRACKER);

        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("Save Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }


    public void setWall(View view) {

        // Requires a save that callSave completed. The file is passed as a file Uri.
        if (!saved) {

            Toast.makeText(getApplicationContext(), "Save the Image First", Toast.LENGTH_LONG).show();
        } else {
            // savedPath was set by the same callSave that set saved, so this points at that
            // written PNG.
            Uri myUri = Uri.fromFile(new File(savedPath));

            Log.e("uriPath", "" + myUri.toString());

            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(myUri, "image/png");
            intent.putExtra("mimeType", "image/png");
            startActivity(Intent.createChooser(intent, "Set as:"));
        }
    }
}
