/*
 * Robolectric tests of the My Work screen, which lists pictures saved in the Poly Coloring folder
 * of external storage. A tap on a card shares that file through a chooser, while a long press
 * enters delete mode and shows the floating button, which deletes the marked file and then hides.
 * Back leaves delete mode first and finishes only on a second press, and an empty folder shows a
 * toast. GridSpacingDecoration's offsets are checked for both edge settings.
 */
package com.belleren.art.polycoloring.MyWork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belleren.art.polycoloring.TestSupport;
import com.vicart.polycoloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    private MyWork start() {
        return Robolectric.buildActivity(MyWork.class).setup().get();
    }

    private static View card(MyWork activity, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so this
        // throws for such a card.
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.parentLayout);
    }

    @Test
    public void listsSharesAndDeletesSavedPictures() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Poly Coloring");
        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            // Empty files are enough here, since the list counts files and never decodes them.
            new FileOutputStream(new File(folder, name)).close();
        }
        MyWork activity = start();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // The order comes from the adapter's own array, so the test uses it instead of assuming
        // a.png is first.
        File[] files = activity.adapter.getFiles();

        card(activity, 1).performClick();
        Intent share = TestSupport.chosen(activity);
        assertEquals(Uri.fromFile(files[1]), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A long press marks card 1; idle() lets the delete and the list update finish before the
        // checks.
        card(activity, 1).performLongClick();
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
        activity.fab.performClick();
        TestSupport.idle();
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, activity.fab.getVisibility());
    }

    @Test
    public void backLeavesDeleteModeFirst() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Poly Coloring");
        folder.mkdirs();
        new FileOutputStream(new File(folder, "a.png")).close();
        MyWork activity = start();
        card(activity, 0).performLongClick();
        // In delete mode a tap no longer shares, so no activity is started.
        card(activity, 0).performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());

        TestSupport.click(activity, "Back");
        assertEquals(View.INVISIBLE, activity.fab.getVisibility());
        assertFalse(activity.isFinishing());
        TestSupport.click(activity, "Back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFolderSaysSo() {
        MyWork activity = start();
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        // Nothing was written to the folder in this test, so the list is empty and the toast
        // appears.
        assertEquals(" No Saved Files! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridSpacingSplitsTheGapsEvenly() {
        // Positions come from each view's tag, so one View can take any grid position without an
        // adapter.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        View item = new View(RuntimeEnvironment.getApplication());
        // With 2 columns and spacing 20 and edges on, column 0 gets 20 left and 10 right and
        // column 1 the reverse, so every column has 30 in all and each gap is 20; only the first
        // row gets a top. Without edges the columns get 0 and 10, then 10 and 0, and only later
        // rows get a top.
        int[][] expected = {
                // with edges: position 0, then 3 (second column, second row): left, top, right, bottom
                {20, 20, 10, 20}, {10, 0, 20, 20},
                // without edges
                {0, 0, 10, 0}, {10, 20, 0, 0}};
        for (int i = 0; i < 4; i++) {
            // i below 2 turns edges on; even i uses position 0 and odd i position 3.
            GridSpacingDecoration decoration = new GridSpacingDecoration(null, 2, 20, i < 2);
            item.setTag(i % 2 == 0 ? 0 : 3);
            Rect offsets = new Rect();
            decoration.getItemOffsets(offsets, item, parent, null);
            assertArrayEquals(expected[i], new int[]{offsets.left, offsets.top, offsets.right, offsets.bottom});
        }
    }
}
