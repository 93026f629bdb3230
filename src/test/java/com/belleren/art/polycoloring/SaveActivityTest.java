/*
 * Drives SaveActivity by clicking its buttons by their text, over an 8x8 magenta bitmap placed in
 * ColorFillState.currentBitmap. It checks that the first save writes one file under "Poly
 * Coloring" in external storage and a second save writes nothing. It also checks that Wallpaper
 * needs a saved file, that wallpaper and share go out through choosers, and that the back key,
 * Back and Home all ask for confirmation first.
 */
package com.belleren.art.polycoloring;

import static com.belleren.art.polycoloring.TestSupport.answer;
import static com.belleren.art.polycoloring.TestSupport.chosen;
import static com.belleren.art.polycoloring.TestSupport.click;
import static com.belleren.art.polycoloring.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.belleren.art.polycoloring.colorfill.ColorFillState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {
    private SaveActivity start() {
        // The shared static is filled before the activity is built, so the bitmap is there
        // whenever the activity reads it.
        ColorFillState.currentBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ColorFillState.currentBitmap.eraseColor(Color.MAGENTA);
        return Robolectric.buildActivity(SaveActivity.class).setup().get();
    }

    @Test
    public void savesOnceThenSharesAndSetsTheWallpaper() {
        SaveActivity save = start();
        // Before any save, Wallpaper only shows a toast and starts nothing.
        click(save, "Wallpaper");
        assertEquals("Save the Image First", ShadowToast.getTextOfLatestToast());

        click(save, "Save");
        assertEquals("Picture saved!", ShadowToast.getTextOfLatestToast());
        File[] files = new File(Environment.getExternalStorageDirectory(), "Poly Coloring").listFiles();
        assertEquals(1, files.length);
        // Pixel (4, 4) lies inside the 8x8 bitmap, so a magenta result shows the file holds the
        // shared bitmap.
        assertEquals(Color.MAGENTA, BitmapFactory.decodeFile(files[0].getPath()).getPixel(4, 4));
        click(save, "Save");
        assertEquals("Already saved!", ShadowToast.getTextOfLatestToast());
        // The folder is listed again, so a second file written by the repeated save would show up
        // as a count of 2.
        assertEquals(1, files[0].getParentFile().listFiles().length);

        click(save, "Wallpaper");
        Intent wallpaper = chosen(save);
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        // The wallpaper intent points at the saved file by file URI, which is why saving has to
        // come first.
        assertEquals(Uri.fromFile(files[0]), wallpaper.getData());

        click(save, "Share");
        Intent share = chosen(save);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backAndHomeAskFirst() {
        SaveActivity save = start();
        // The back key and the Back button raise the same dialog. No leaves the activity open.
        save.onBackPressed();
        answer("Do you want to go Exit?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(save.isFinishing());
        click(save, "Back");
        answer("Do you want to go Exit?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(save.isFinishing());

        // A fresh activity is needed because the first one is finishing.
        SaveActivity other = start();
        click(other, "Home");
        answer("Do you want to go HomePage?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(other.isFinishing());
        click(other, "Home");
        answer("Do you want to go HomePage?", DialogInterface.BUTTON_POSITIVE);
        Intent home = started(other, DrawingSelectionActivity.class);
        // CLEAR_TOP is expected so that going home clears the screens above
        // DrawingSelectionActivity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(other.isFinishing());
    }
}
