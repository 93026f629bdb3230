/*
 * Checks FloodFillActivity on picture 4. Picking palette entry 5 and tapping the view centre
 * recolours the touched region of the activity's bitmap and leaves a corner transparent. Apply
 * then opens SaveActivity and hands over the same bitmap object through ColorFillState. It also
 * checks that createImagePath makes the folder and returns a time-stamped file name in it.
 */
package com.belleren.art.polycoloring.colorfill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;

import com.belleren.art.polycoloring.SaveActivity;
import com.belleren.art.polycoloring.TestSupport;
import com.vicart.polycoloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloodFillActivityTest {

    private static void tap(FloodFillActivity activity, float x, float y) {
        // A down and an up at the same point, 10 ms apart, arrive as a single tap on fillImage.
        activity.fillImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.fillImage.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTapFillsTheTouchedRegionAndApplyOpensTheSaveScreen() {
        FloodFillActivity activity = Robolectric.buildActivity(FloodFillActivity.class,
                new Intent().putExtra("mpos", 4)).setup().get();
        int width = activity.bitmap.getWidth();
        // The colour before filling is kept to show later that the fill really changed it.
        int shapeColour = activity.bitmap.getPixel(width / 2, width / 2);
        ((TwoWayView) activity.findViewById(R.id.fillColors)).performItemClick(null, 5, 5);
        int picked = Color.parseColor(activity.colorAdapter.colors[5]);

        // The tap hits the view centre, while the checks sample the bitmap around its middle.
        tap(activity, activity.fillImage.getWidth() / 2f, activity.fillImage.getHeight() / 2f);
        assertEquals(picked, activity.bitmap.getPixel(width / 2, width / 2));
        // A second point higher in the same shape also changed, so the fill spread beyond the
        // tapped pixel.
        assertEquals(picked, activity.bitmap.getPixel(width / 2, width / 5));
        // 0 is fully transparent: the corner outside the shape keeps its original value.
        assertEquals(0, activity.bitmap.getPixel(2, 2));
        assertNotEquals(picked, shapeColour);

        TestSupport.click(activity, "Apply");
        assertEquals(SaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The bitmap is shared by reference, not copied, with the save screen.
        assertSame(activity.bitmap, ColorFillState.currentBitmap);
    }

    @Test
    public void imagePathIsATimeNamedFileInTheMadeFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Some Root");
        // Creating the path also creates the folder. The name is four digits and five two-digit
        // groups joined by underscores, then the given extension.
        String path = FloodFillActivity.createImagePath("Some Root", "png");
        assertTrue(folder.isDirectory());
        assertEquals(folder, new File(path).getParentFile());
        assertTrue(new File(path).getName().matches("\\d{4}_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.png"));
    }
}
