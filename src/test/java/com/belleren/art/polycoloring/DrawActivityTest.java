/*
 * Robolectric tests of brush coloring: DrawActivity opens with picture 2 and the tests drive
 * ColoringFragment's static views directly. Strokes are checked by drawing the canvas view into a
 * bitmap and reading one pixel, which is why native graphics mode is on. Apply is checked both for
 * a successful write into the Temp folder, which opens SaveActivity with the file name and fills
 * ColorFillState, and for a failed write, which only shows a toast. A third test walks the tool
 * buttons, size bar, palette dialog and back dialog.
 */
package com.belleren.art.polycoloring;

import static com.belleren.art.polycoloring.TestSupport.answer;
import static com.belleren.art.polycoloring.TestSupport.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.belleren.art.polycoloring.colorfill.ColorFillState;
import com.belleren.art.polycoloring.colorfill.DrawActivity;
import com.belleren.art.polycoloring.view.GlowDrawingView;
import com.vicart.polycoloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {
    private DrawActivity activity;

    private ColoringFragment start() {
        // DrawActivity looks up position 2 in IconIds.thumbIds and puts the decoded picture in
        // BitmapHolder before it adds the fragment.
        activity = Robolectric.buildActivity(DrawActivity.class, new Intent().putExtra("mpos", 2)).setup().get();
        // The fragment was added in place of android.R.id.content, so that id finds it.
        return (ColoringFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A finger drawn across the canvas at height y, above the picture's shape. */
    static void stroke(View view, float y) {
        // The stroke runs from x 20 to x 120 at one height, so x 70 used by the checks lies on its
        // middle; the times 0, 10 and 20 just keep the events in order.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, y, 0));
    }

    static int pixel(View view, int x, int y) {
        // The bitmap has the view's size, so x and y are view pixels; a view with zero width or
        // height would make createBitmap throw.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown.getPixel(x, y);
    }

    @Test
    public void strokesUndoRedoAndApplyReachTheSaveScreen() {
        ColoringFragment fragment = start();
        // canvas and the tool views are static fields of ColoringFragment, filled by the fragment
        // just created.
        GlowDrawingView canvas = ColoringFragment.canvas;
        Bitmap picture = BitmapHolder.getBitmap();
        assertSame(picture, ((BitmapDrawable) ColoringFragment.overlayImage.getDrawable()).getBitmap());
        // The canvas has the picture's width, so view pixels line up with the picture pixels read
        // from ColorFillState below.
        assertEquals(picture.getWidth(), canvas.getWidth());

        // Draw mode first, then the shade at index 9 of palette 0 becomes the brush colour checked
        // below.
        ColoringFragment.drawLayout.performClick();
        fragment.shadeList.performItemClick(null, 9, 9);
        int shade = Color.parseColor(fragment.colorPalettes[0][9]);
        stroke(canvas, 15);
        assertEquals(shade, pixel(canvas, 70, 15));
        ColoringFragment.undoLayout.performClick();
        // Undo leaves a fully transparent pixel (0) where the stroke was, and redo brings the
        // stroke's colour back.
        assertEquals(0, pixel(canvas, 70, 15));
        ColoringFragment.redoLayout.performClick();
        assertEquals(shade, pixel(canvas, 70, 15));

        // Running AsyncTasks inline makes the save finish within idle(), so the started activity
        // can be read at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ColoringFragment.applyLayout.performClick();
        TestSupport.idle();
        File saved = new File(started(activity, SaveActivity.class).getStringExtra("FILE_NAME"));
        // The file must sit in Poly Coloring/Temp under external storage and be a non-empty .png.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Poly Coloring/Temp"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
        // The stroke pixel in ColorFillState shows the handed-over picture includes the stroke.
        assertEquals(shade, ColorFillState.currentBitmap.getPixel(70, 15));
    }

    @Test
    public void aFailedWriteStaysOnTheDrawing() throws Exception {
        start();
        File folder = new File(Environment.getExternalStorageDirectory(), "Poly Coloring");
        folder.mkdirs();
        // a file where the Temp folder should be
        assertTrue(new File(folder, "Temp").createNewFile());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ColoringFragment.applyLayout.performClick();
        TestSupport.idle();
        assertEquals("Picture not saved!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toolsSetTheBrush() {
        ColoringFragment fragment = start();
        GlowDrawingView canvas = ColoringFragment.canvas;

        // the size bar: eraser follows the value, the stroke is value / 10 but at least 1
        ColoringFragment.sizeSeekBar.setProgress(4);
        assertEquals(1f, canvas.strokePaint.getStrokeWidth(), 0f);
        assertEquals(4f, canvas.eraserPaint.getStrokeWidth(), 0f);
        ColoringFragment.sizeSeekBar.setProgress(55);
        assertEquals(5f, canvas.strokePaint.getStrokeWidth(), 0f);
        assertEquals(55f, canvas.eraserPaint.getStrokeWidth(), 0f);

        ColoringFragment.eraseLayout.performClick();
        assertTrue(canvas.eraserMode);
        ColoringFragment.eraseLayout.performClick();
        assertFalse(canvas.eraserMode);
        // a pencil turns the eraser off, so the next tap on the eraser turns it on
        ColoringFragment.eraseLayout.performClick();
        fragment.rootView.findViewById(R.id.pencilLayout).performClick();
        assertFalse(canvas.eraserMode);
        // Choosing a pencil resets the eraser button's background to colour 0.
        assertEquals(0, ((ColorDrawable) ColoringFragment.eraseLayout.getBackground()).getColor());
        ColoringFragment.eraseLayout.performClick();
        assertTrue(canvas.eraserMode);

        ((org.lucasr.twowayview.TwoWayView) fragment.rootView.findViewById(R.id.colorcat)).performItemClick(null, 2, 2);
        // Category 2 loads palette 2 into the shade adapter.
        assertArrayEquals(fragment.colorPalettes[2], fragment.shadeAdapter.colors);

        canvas.setcolor(Color.RED);
        // Red is set first so that reading blue after the dialog's positive button shows the
        // dialog set the colour.
        fragment.rootView.findViewById(R.id.palette).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(Color.BLUE, canvas.strokePaint.getColor());

        fragment.rootView.findViewById(R.id.done).performClick();
        // done hides the editing tools, ok then hides the canvas itself, and draw brings both
        // back.
        assertEquals(View.INVISIBLE, ColoringFragment.undoLayout.getVisibility());
        assertEquals(View.INVISIBLE, ColoringFragment.sizeSeekBar.getVisibility());
        ColoringFragment.okLayout.performClick();
        assertEquals(View.GONE, canvas.getVisibility());
        ColoringFragment.drawLayout.performClick();
        assertEquals(View.VISIBLE, ColoringFragment.undoLayout.getVisibility());
        assertEquals(View.VISIBLE, canvas.getVisibility());

        ColoringFragment.backLayout.performClick();
        // Negative goes through ColoringCancelListener and only cancels; positive goes through
        // ColoringExitListener, so the activity finishes through its own back handling.
        answer("Do you want to Exit?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        ColoringFragment.backLayout.performClick();
        answer("Do you want to Exit?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
