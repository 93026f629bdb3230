/*
 * Created by the coloring fragment's apply button with a snapshot of the drawing; doInBackground
 * and onPostExecute only forward to saveBitmap and finishSave. The worker thread sets filePath and
 * saved, and onPostExecute reads them afterwards on the UI thread. On success the picture reaches
 * SaveActivity in two ways: its path as the FILE_NAME extra and a copy in the static
 * ColorFillState.currentBitmap.
 */
package com.belleren.art.polycoloring;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.belleren.art.polycoloring.colorfill.ColorFillState;
import com.vicart.polycoloring.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the bitmap as a PNG under <external storage>/<app name>/Temp on a worker thread, then
 * opens SaveActivity with the path, or shows a toast if the write failed. The constructor shows a
 * dialog, so the task must be built on the UI thread.
 */
class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
    final ColoringFragment owner;
    boolean saved = false;
    Bitmap bitmap = null;
    boolean withCopy = false;
    String filePath = null;
    private ProgressDialog progressDialog;

    public SaveBitmapTask(ColoringFragment fragment, Bitmap bmData, boolean isResult) {
        super();
        owner = fragment;
        progressDialog = ProgressDialog.show(owner.getActivity(), "Please Wait", "Saving your picture", true);
        withCopy = isResult;
        // Keeps its own mutable copy, so later changes to the caller's bitmap do not alter what
        // gets written.
        this.bitmap = bmData.copy(Bitmap.Config.ARGB_8888, true);
    }

    protected Void saveBitmap(Void... args) {
        File outFile = new File(Environment.getExternalStorageDirectory().toString()
                + "/" + owner.getResources().getString(R.string.app_name) + "/Temp");
        if (!outFile.exists()) {
            outFile.mkdirs();
        }
        try {
            // Names the file from the current time down to the second, so two saves within the
            // same second share a name and the later write replaces the earlier file.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            Date date = new Date();
            filePath = outFile.getAbsolutePath() + "/" + dateFormat.format(date) + ".png";
        } catch (Exception exception) {
        }
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(filePath);
                // saved becomes true only when compress reports success; an exception while
                // opening or writing leaves it false. PNG is lossless, so the quality value of 100
                // has no effect.
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // The stream is closed whether or not the write succeeded, and a failure to close is
            // ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                }
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after the write, and the progress dialog is dismissed before either
     * outcome.
     */
    protected void finishSave(Void result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // A failed write stays on the drawing, so the user can apply again.
        if (!saved) {
            Toast.makeText(owner.getActivity(), "Picture not saved!", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.scanFile(filePath);
        // Stores a further copy for the next screen, separate from the bitmap the task holds.
        ColorFillState.currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Intent i = new Intent(owner.getActivity(), SaveActivity.class);
        i.putExtra("FILE_NAME", filePath);
        owner.startActivity(i);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveBitmap(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishSave(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
