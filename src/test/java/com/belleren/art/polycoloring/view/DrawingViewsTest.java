/*
 * Checks GlowDrawingView's undo and redo bookkeeping and ZoomView's two-finger zoom. Strokes are
 * horizontal lines from x 10 to 90 at a chosen y on a 100x100 view, drawn with texture off so
 * their pixels hold the plain colour. The zoom test drives pointer events through ZoomView and
 * reads the child's scale and the static drawingEnabled flag.
 */
package com.belleren.art.polycoloring.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewsTest {

    /**
     * Down, move and up complete one stroke, so each call adds exactly one entry to the stroke
     * history.
     */
    private static void stroke(GlowDrawingView view, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, y, 0));
    }

    @Test
    public void aNewStrokeDropsTheUndoneStrokes() {
        GlowDrawingView view = new GlowDrawingView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 100);
        // With the default texture off, painted pixels equal the set colour, which the Color.GREEN
        // check relies on.
        view.useDefaultTexture = false;
        view.setcolor(Color.GREEN);
        stroke(view, 20);
        stroke(view, 50);
        stroke(view, 80);
        // Two undos remove the strokes at y 80 and 50. undoneCount is 2 and the pixel at (50, 50)
        // is cleared.
        view.undo();
        view.undo();
        assertEquals(2, view.undoneCount);
        assertEquals(0, view.canvasBitmap.getPixel(50, 50));

        // A new stroke discards the redo history: undoneCount drops to 0, leaving two strokes, at
        // y 20 and 35.
        stroke(view, 35);
        assertEquals(0, view.undoneCount);
        assertEquals(2, view.strokeStartPoints.size());
        // Redo has nothing to restore, so y 50 and 80 stay empty.
        view.redo();
        assertEquals(0, view.canvasBitmap.getPixel(50, 50));
        assertEquals(0, view.canvasBitmap.getPixel(50, 80));
        // Undo now removes the y 35 stroke, while the y 20 stroke stays green.
        view.undo();
        assertEquals(0, view.canvasBitmap.getPixel(50, 35));
        assertEquals(Color.GREEN, view.canvasBitmap.getPixel(50, 20));
        // each stroke keeps the textures of its own segments only
        assertEquals(1, ((java.util.List) view.strokeBitmaps.get(1)).size());
    }

    /**
     * Builds a two-pointer event centred at (300, 300), with the fingers 2×spread apart. The event
     * time equals spread, so later moves come later in time.
     */
    private static MotionEvent twoFingers(int action, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 300 + (i == 0 ? -spread : spread);
            coords[i].y = 300;
        }
        // The trailing arguments are metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(0, (long) spread, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersZoomTheContentAndStopPainting() {
        ZoomView zoom = new ZoomView(RuntimeEnvironment.getApplication(), null);
        View content = new View(RuntimeEnvironment.getApplication());
        zoom.addView(content);
        zoom.layout(0, 0, 600, 600);

        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        // Pointer index 1 in the action bits marks a second finger going down, which switches
        // drawing off.
        zoom.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        assertFalse(ZoomView.drawingEnabled);
        // The finger distance grows from 200 to 480, a 2.4× spread, and the test asks only for a
        // scale above 1.5.
        for (int spread = 120; spread <= 240; spread += 20) {
            zoom.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, spread));
        }
        assertTrue(content.getScaleX() > 1.5f);
        zoom.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 240));
        // Drawing is enabled again only once the last finger lifts. drawingEnabled is static, so
        // it is shared by every ZoomView.
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 60, 300, 0));
        assertTrue(ZoomView.drawingEnabled);
    }
}
