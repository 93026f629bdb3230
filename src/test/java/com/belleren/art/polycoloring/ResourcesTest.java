/*
 * Checks that the packaged pictures and levels load. Every resource id in IconIds' three arrays
 * must decode to a bitmap. Each level index below the tile count must get through MainActivity
 * creation.
 */
package com.belleren.art.polycoloring;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyPinnedPictureDecodes() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (int[] ids : new int[][]{IconIds.iconIds, IconIds.tileIds, IconIds.thumbIds}) {
            for (int id : ids) {
                // The resource name is the failure message, so a null decode names the picture at
                // fault.
                assertNotNull(resources.getResourceName(id), BitmapFactory.decodeResource(resources, id));
            }
        }
    }

    @Test
    public void everyLevelLoadsItsDots() {
        // a level whose dots file is missing or unreadable fails to start
        for (int level = 0; level < IconIds.tileIds.length; level++) {
            // The level goes in as the "pos" extra. Any exception during create fails the test,
            // and destroy releases the activity before the next level.
            Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", level)).create().destroy();
        }
    }
}
