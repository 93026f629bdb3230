/*
 * Checks PermissionActivity's storage-permission flow under Robolectric. With
 * READ_EXTERNAL_STORAGE already granted it forwards to DrawingSelectionActivity and finishes.
 * Otherwise it requests the permission with code 123, and the answer leads home, closes the
 * activity, or shows a rationale dialog. The reply helper plays the system's part by returning the
 * pending permission-request intent as an activity result, so each test drives the whole round
 * trip through the activity's own callbacks.
 */
package com.belleren.art.polycoloring;

import static com.belleren.art.polycoloring.TestSupport.answer;
import static com.belleren.art.polycoloring.TestSupport.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.vicart.polycoloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionActivity start() {
        // setup() runs create, start and resume, so the activity's permission check and request
        // have already happened when the test inspects it.
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    /** Answers the pending permission request as the system does. */
    private void reply(PermissionActivity activity, int result) {
        // Robolectric records requestPermissions as a started ACTION_REQUEST_PERMISSIONS intent.
        // Taking it here also removes it, so a later getNextStartedActivity sees only what the
        // activity starts afterwards.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The extras use the platform's keys for a permission result, so the activity gets STORAGE
        // and the single result code through onRequestPermissionsResult.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // Runs queued main-looper work, such as a dialog shown in response to the result.
        TestSupport.idle();
    }

    @Test
    public void grantedPermissionGoesStraightHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        PermissionActivity activity = start();
        started(activity, DrawingSelectionActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestsWithCode123AndAGrantOpensHome() {
        PermissionActivity activity = start();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        reply(activity, PackageManager.PERMISSION_GRANTED);
        started(activity, DrawingSelectionActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalWithNoRationaleClosesInsteadOfAskingAgain() {
        PermissionActivity activity = start();
        reply(activity, PackageManager.PERMISSION_DENIED);
        // Null means no further request and no screen was started after the denial.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleDialogYesRequestsAndNoFinishes() {
        PermissionActivity activity = start();
        // Set after the first request, so the flag is read only when the denial arrives.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        // The dialog message is the string resource plus a question mark, and answer compares it
        // exactly.
        String message = activity.getString(R.string.permission_message) + "?";

        reply(activity, PackageManager.PERMISSION_DENIED);
        answer(message, DialogInterface.BUTTON_POSITIVE);
        // Yes re-requests with the same code and leaves the activity open. The next denial shows
        // the dialog again, and No then finishes.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isFinishing());

        reply(activity, PackageManager.PERMISSION_DENIED);
        answer(message, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
