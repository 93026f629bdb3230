/*
 * Checks that the Controller application keeps one Google Analytics tracker per TrackerType,
 * returning the same instance on later calls, and that the home and My Work screens write their
 * screen names to the app tracker as they start.
 */
package com.belleren.art.polycoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.belleren.art.polycoloring.MyWork.MyWork;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
    @Test
    public void oneTrackerPerTypeIsKeptAndScreensReportTheirNames() {
        Controller controller = (Controller) RuntimeEnvironment.getApplication();
        Tracker app = controller.getTracker(TrackerType.APP_TRACKER);
        Tracker global = controller.getTracker(TrackerType.GLOBAL_TRACKER);
        Tracker ecommerce = controller.getTracker(TrackerType.ECOMMERCE_TRACKER);
        assertSame(app, controller.getTracker(TrackerType.APP_TRACKER));
        assertSame(global, controller.getTracker(TrackerType.GLOBAL_TRACKER));
        assertNotSame(global, ecommerce);
        // The app tracker has its own "&tid" value while the global and e-commerce trackers share
        // another, although they are still distinct objects.
        assertEquals("UA-XXXXXXXXX-X", app.get("&tid"));
        assertEquals("UA-00000000-0", global.get("&tid"));
        assertEquals("UA-00000000-0", ecommerce.get("&tid"));

        // setup() runs each activity's creation, which is where the "&cd" screen name gets
        // written.
        Robolectric.buildActivity(DrawingSelectionActivity.class).setup();
        assertEquals("Home Screen", app.get("&cd"));
        Robolectric.buildActivity(MyWork.class).setup();
        assertEquals("My Folder Screen", app.get("&cd"));
    }
}
