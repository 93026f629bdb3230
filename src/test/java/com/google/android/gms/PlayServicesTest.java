/*
 * Checks two Play-services helpers through their observable results only. Handing a
 * LogEventParcelable to zy with a q client must complete within five seconds and leave the record
 * and bytes shown. b.a is checked against a package installed with FLAG_STOPPED, one installed
 * without it, and one never installed.
 */
package com.google.android.gms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.b.zy;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.util.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    @Test
    public void aLogEventIsFilledSerialisedAndItsTaskCompleted() throws Exception {
        LogEventParcelable event = new LogEventParcelable();
        event.j = () -> new int[]{7, 8};
        event.k = () -> new int[]{9};
        event.i_3.r = new int[]{5};

        // await returns false if the task has not completed within five seconds, so the test fails
        // instead of hanging.
        assertTrue(new zy().a(new q(), event).await(5, TimeUnit.SECONDS));
        // The record's k takes the array from source j. Source k's {9} appears nowhere, and r
        // keeps the {5} set before.
        assertArrayEquals(new int[]{7, 8}, event.i_3.k);
        assertArrayEquals(new int[]{5}, event.i_3.r);
        // be.a writes each array as an int count then its ids, big-endian, 4 bytes each: count 2,
        // ids 7 and 8, count 1, id 5, giving 20 bytes.
        assertArrayEquals(new byte[]{0, 0, 0, 2, 0, 0, 0, 7, 0, 0, 0, 8, 0, 0, 0, 1, 0, 0, 0, 5}, event.c);
    }

    @Test
    public void tellsWhetherAPackageIsStopped() {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"stopped.app", "running.app"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // Only the name starting with "stopped" gets FLAG_STOPPED.
            info.applicationInfo.flags = name.startsWith("stopped") ? ApplicationInfo.FLAG_STOPPED : 0;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        assertTrue(b.a(context, "stopped.app"));
        assertFalse(b.a(context, "running.app"));
        // A package that is not installed is expected to give false rather than throw.
        assertFalse(b.a(context, "not.installed"));
    }
}
