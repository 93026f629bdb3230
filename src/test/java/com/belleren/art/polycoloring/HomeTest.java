/*
 * Robolectric tests of the home screen, DrawingSelectionActivity. With ads on, the splash and
 * loading view hide on a four-second timer; with ads off they hide at once. The grid of 52
 * pictures opens SelectionActivity with the tapped position as "mpos", and the Invite, My Work,
 * Policy and Rate buttons each send their intent, Rate with a web fallback. A last test checks the
 * two-second double-back rule, catching the process exit through a security manager.
 */
package com.belleren.art.polycoloring;

import static com.belleren.art.polycoloring.TestSupport.chosen;
import static com.belleren.art.polycoloring.TestSupport.click;
import static com.belleren.art.polycoloring.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belleren.art.polycoloring.MyWork.MyWork;
import com.vicart.polycoloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private DrawingSelectionActivity start() {
        return Robolectric.buildActivity(DrawingSelectionActivity.class).setup().get();
    }

    @Test
    public void splashHidesAfterFourSecondsAndATapOpensThePicture() {
        DrawingSelectionActivity home = start();
        assertEquals(View.VISIBLE, home.splashImage.getVisibility());
        // At 3.9 seconds the loading view is still shown; the remaining 100 ms reach the
        // four-second mark where both views hide.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, home.loadingView.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, home.splashImage.getVisibility());
        assertEquals(View.GONE, home.loadingView.getVisibility());

        RecyclerView grid = home.findViewById(R.id.gridView_frames);
        assertEquals(52, grid.getAdapter().getItemCount());
        // A view holder exists only for a laid-out position; setup() gives the grid its layout.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_photo).performClick();
        assertEquals(3, started(home, SelectionActivity.class).getIntExtra("mpos", -1));
    }

    @Test
    public void withoutAdsTheSplashHidesAtOnce() {
        // showAds is static, so finally restores it; otherwise later tests in the same run would
        // start without ads.
        DrawingSelectionActivity.showAds = false;
        try {
            DrawingSelectionActivity home = start();
            assertEquals(View.GONE, home.splashImage.getVisibility());
            assertEquals(View.GONE, home.loadingView.getVisibility());
        } finally {
            DrawingSelectionActivity.showAds = true;
        }
    }

    @Test
    public void buttonsSendTheirIntents() {
        DrawingSelectionActivity home = start();
        click(home, "Invite");
        Intent invite = chosen(home);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        // Invite goes through a chooser, and the shared text must contain the store details path
        // for the app's package.
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.vicart.polycoloring"));

        click(home, "My Work");
        started(home, MyWork.class);

        click(home, "Policy");
        // Policy opens its page directly, without a chooser.
        assertEquals(Uri.parse("http://policy.example/"), shadowOf(home).getNextStartedActivity().getData());

        click(home, "Rate");
        assertEquals(Uri.parse("market://details?id=com.vicart.polycoloring"),
                shadowOf(home).getNextStartedActivity().getData());

        // with no market app, the web store opens
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.vicart.polycoloring"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store intent has a handler, and with activity checks on, starting an intent
        // nothing handles throws; the test expects Rate to fall back to the web link then.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(home, "Rate");
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        DrawingSelectionActivity home = start();
        String pressBack = home.getString(R.string.pressback);
        home.onBackPressed();
        assertEquals(pressBack, ShadowToast.getTextOfLatestToast());
        // Waiting two seconds ends the window, so the second press shows the toast again instead
        // of exiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());

        // The manager permits everything but turns System.exit into a SecurityException carrying
        // the status, so the exit can be asserted without ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onBackPressed();
            fail("a second press within 2 s exits");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removing the manager in finally keeps later tests from having their exits blocked.
            System.setSecurityManager(null);
        }
    }
}
