/*
 * Robolectric tests for the connect-the-dots game in MainActivity. Each test starts a level from
 * its "pos" extra, reads that level's dots from its asset, and drives the game view with finger-up
 * events only. They check that the dots joined in order show the completion toast, and that the
 * completion runnable, a second later, opens the next level and finishes the current one. They
 * also check that the last level only finishes and that back asks before leaving.
 */
package com.belleren.art.polycoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.vicart.polycoloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConnectDotsTest {
    private MainActivity game;
    private List<PointF> dots;

    /** Starts a level and reads its dots from its asset. */
    private void start(int level) throws Exception {
        // setup() runs create, start and resume, so the game view exists and is laid out before
        // any touch is sent.
        game = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", level)).setup().get();
        dots = new ArrayList<>();
        // Each asset line is "x,y", e.g. "12.5,40" becomes PointF(12.5, 40); a line without a
        // comma would throw on xy[1].
        BufferedReader reader = new BufferedReader(new InputStreamReader(game.getAssets().open("first" + level + ".txt")));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] xy = line.split(",");
            dots.add(new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])));
        }
    }

    /** Lifts a finger on dot i, seen through the 6x zoom on dot "around" that locating a dot makes. */
    private void lift(int i, int around, float offset) {
        PointF dot = dots.get(i);
        PointF centre = dots.get(around);
        // The dot's distance from the centre dot is scaled by 6 and added to the centre, e.g. dot
        // (10,0) around centre (0,0) lands at (60,0); offset shifts x only.
        game.findViewById(R.id.connectdotView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                centre.x + 6 * (dot.x - centre.x) + offset, centre.y + 6 * (dot.y - centre.y), 0));
    }

    @Test
    public void joiningTheDotsInOrderCompletesAndOpensTheNextLevel() throws Exception {
        start(0);
        assertEquals(4, dots.size());
        // the level starts on the first dot
        lift(1, 0, 0);
        // A lift 100 pixels beside dot 2 and a lift on dot 3 out of order come before Next; the
        // null toast check below expects neither to have shown anything.
        lift(2, 0, 100);
        lift(3, 0, 0);
        // Next moves the zoom to the next dot, which is why the following lift is computed around
        // dot 2.
        TestSupport.click(game, "Next");
        lift(2, 2, 0);
        assertNull(ShadowToast.getTextOfLatestToast());
        TestSupport.click(game, "Current");
        lift(3, 2, 0);
        // The check compares the exact toast text, so any change to that string in the game breaks
        // it.
        assertEquals("Completed!!!!!!!!!!!", ShadowToast.getTextOfLatestToast());
        // a further tap and a look for a next dot after the end change nothing
        int toasts = ShadowToast.shownToastCount();
        // Counting toasts rather than reading the latest one shows no new toast appears, even one
        // with the same text.
        lift(3, 2, 0);
        assertEquals(toasts, ShadowToast.shownToastCount());
        TestSupport.click(game, "Next");
        // Drawing into a small off-screen bitmap runs the view's drawing after completion, so a
        // draw path that fails once every dot is joined throws here.
        game.findViewById(R.id.connectdotView).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        assertFalse(game.isFinishing());
        // The completion runnable is posted with a one-second delay: before idling the activity is
        // still running, after it level 1 has been started and the game is finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, TestSupport.started(game, MainActivity.class).getIntExtra("pos", -1));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(game.isFinishing());
    }

    @Test
    public void theLastLevelOnlyCloses() throws Exception {
        // tileIds sets the level count, so this starts the highest index, for which
        // GameCompletedRunnable opens nothing.
        int last = IconIds.tileIds.length - 1;
        start(last);
        for (int i = 1; i < dots.size(); i++) {
            lift(i, 0, 0);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(game.isFinishing());
    }

    @Test
    public void backAsksFirst() throws Exception {
        start(0);
        TestSupport.click(game, "Back");
        // A negative answer leaves the game running; only the positive answer finishes it.
        TestSupport.answer("Do you want to Exit?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        TestSupport.click(game, "Back");
        TestSupport.answer("Do you want to Exit?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }
}
