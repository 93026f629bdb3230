package com.belleren.art.polycoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.belleren.art.polycoloring.MyWork.MyWork;
import com.google.android.gms.analytics.q;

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
        q app = controller.getTracker(TrackerType.APP_TRACKER);
        q global = controller.getTracker(TrackerType.GLOBAL_TRACKER);
        q ecommerce = controller.getTracker(TrackerType.ECOMMERCE_TRACKER);
        assertSame(app, controller.getTracker(TrackerType.APP_TRACKER));
        assertSame(global, controller.getTracker(TrackerType.GLOBAL_TRACKER));
        assertNotSame(global, ecommerce);
        assertEquals("UA-XXXXXXXXX-X", app.trackingId);
        assertEquals("UA-00000000-0", global.trackingId);
        assertEquals("UA-00000000-0", ecommerce.trackingId);

        Robolectric.buildActivity(DrawingSelectionActivity.class).setup();
        Robolectric.buildActivity(MyWork.class).setup();
        assertEquals(2, app.hits.size());
        assertEquals("Home Screen", app.hits.get(0).get("&cd"));
        assertEquals("My Folder Screen", app.hits.get(1).get("&cd"));
        assertEquals("screenview", app.hits.get(1).get("&t"));
    }
}
