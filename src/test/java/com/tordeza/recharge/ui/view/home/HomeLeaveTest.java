/*
 * Builds HomeActivity directly with Robolectric instead of through HomeTest. It checks the
 * permission hand-off, that order polling ends on destroy, and the back-press warning. The
 * permission test gives the home's intent to a real PermissionsActivity and feeds that screen's
 * result back to the home, as the framework would.
 */
package com.tordeza.recharge.ui.view.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.utils.permissions.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home asks for missing permissions on resume and closes when they are refused; back twice exits. */
public class HomeLeaveTest extends AppTest {

    @Test
    public void refusedPermissionsCloseTheHome() {
        // Only the camera permission is denied, so the home must ask for it when it resumes.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());

        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        // the user refuses
        int[] results = new int[asked.length];
        // Each requested permission gets a denied result, one entry per name and in the same
        // order.
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        permissions.onRequestPermissionsResult(shadowOf(permissions).getLastRequestedPermission().requestCode, asked, results);
        assertTrue(permissions.isFinishing());
        // The result code that the permissions screen set is handed back to the home, which must
        // then finish.
        shadowOf(home).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), null);
        assertTrue(home.isFinishing());
    }

    /** A logged-in user's home stops asking for an ongoing order once it is gone. */
    @Test
    public void aClosedHomeStopsPolling() {
        loggedIn("13900007777");
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the work posted during setup, so whatever polling it schedules exists before the
        // screen is torn down.
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();
        // After destroy, no message with what 0 may be left queued on abnormalHandler.
        assertFalse(screen.get().abnormalHandler.hasMessages(0));
    }

    @Test
    public void backOnceOnlyWarns() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        // a second press within 2 s ends the process (System.exit), so only the window's end is tried
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds have passed, so the exit window is over: this press warns again instead of
        // exiting. That gives two toasts and an activity that is not finishing.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
    }
}
