/*
 * Checks the settings screen and the screens its rows open, and logging out. settingsRows walks
 * the version check, the push switch, the customer phone dialog, the about and help web pages and
 * the suggestion form. logOutUnlessAnOrderGoesOn logs out, then checks what a logged-out settings
 * screen does, then checks that logout is refused while the backend reports a charge in progress.
 * settings() builds a fresh screen each time, and showsPage opens a row's screen from the started
 * intent and polls its web view until the expected URL has loaded.
 */
package com.tordeza.recharge.ui.view.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.presenter.mine.AboutUsActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the screens it opens; logging out. */
public class SettingsTest extends MineTest {

    /**
     * Each call goes through create, start and resume on a new instance, so what the screen shows
     * comes from saved state and not from an earlier screen.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Opens the row's screen and waits until its web view loads the backend's page. */
    private <A extends Activity> void showsPage(Activity from, int row, Class<A> screen, final String page)
            throws Exception {
        click(from, row);
        // The new screen is built from the intent the row started, so it gets whatever extras the
        // settings screen put in.
        final A shown = Robolectric.buildActivity(screen, next(from, screen)).setup().get();
        waitFor(page, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The expected URL is the test server's base URL plus page, for example the base
                // URL followed by "page/about".
                return (server.getBaseUrl() + page).equals(
                        shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl());
            }
        });
    }

    @Test
    public void settingsRows() throws Exception {
        loggedIn("13900000005");
        // Sets the new-version flag so the "new" badge shows; the version check is expected to
        // clear it again.
        DataManager.getInstance(app).saveBooleanTempData("app_has_new_version", true);
        final SettingsActivity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ivNew).getVisibility());
        click(settings, R.id.checkVersion);
        waitFor("the version check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !DataManager.getInstance(app).readBooleanTempData("app_has_new_version");
            }
        });
        // The version check clears the flag without raising any alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // push is on at first; the switch is remembered by the next settings screen
        click(settings, R.id.mToggleButton01);
        assertTrue(JPushInterface.isPushStopped(app));
        // A second, fresh settings screen must show push as stopped, so clicking its switch starts
        // push again.
        click(settings(), R.id.mToggleButton01);
        assertFalse(JPushInterface.isPushStopped(app));

        waitFor("the customer phone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The click is repeated inside the poll until the customer phone number has
                // arrived and a dialog appears.
                click(settings, R.id.ll_customer_support);
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-000-0000", shadowOf(phone).getMessage().toString());
        phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button click so the call intent has been started before it
        // is read.
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        showsPage(settings, R.id.ll_about_us, AboutUsActivity.class, "page/about");
        showsPage(settings, R.id.ll_use_help, USingHelpActivity.class, "page/help");

        click(settings, R.id.ll_suggesstions);
        SuggestionsActivity suggestions = Robolectric.buildActivity(SuggestionsActivity.class,
                next(settings, SuggestionsActivity.class)).setup().get();
        refused(suggestions, R.id.tvCommit, "请输入您的意见或建议");
        type(suggestions, R.id.etContent, "希望多建几个充电站");
        click(suggestions, R.id.tvCommit);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(suggestions.isFinishing());
    }

    @Test
    public void logOutUnlessAnOrderGoesOn() throws Exception {
        loggedIn("13900000006");
        SettingsActivity settings = settings();
        click(settings, R.id.ll_logout);
        // Logout clears the token to null and sends the user home with FLAG_ACTIVITY_CLEAR_TOP
        // set.
        assertEquals("成功退出！", toast());
        assertNull(DataManager.getInstance(app).getAccessToken());
        assertTrue((next(settings, HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // logged out, the order check answers 403, which clears the token and opens login
        settings = settings();
        waitForToast("请重新登录");
        next(settings, LoginActivity.class);
        // After the 403 the token is stored as an empty string, unlike logout, which left it null.
        assertEquals("", DataManager.getInstance(app).getAccessToken());
        // then the rows that need a session open login too
        click(settings, R.id.ll_suggesstions);
        next(settings, LoginActivity.class);
        click(settings, R.id.ll_logout);
        next(settings, LoginActivity.class);

        String token = loggedIn("13900000007");
        // The test server now reports a charge in progress for this user.
        server.orderGoingOn("13900000007", "1");
        final SettingsActivity charging = settings();
        // The screen's private flag, read by reflection, shows when its order check has answered;
        // waiting for it keeps the logout click from racing the check.
        final Field goingOn = SettingsActivity.class.getDeclaredField("isGoingChargin");
        goingOn.setAccessible(true);
        waitFor("the order going on", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return goingOn.getBoolean(charging);
            }
        });
        click(charging, R.id.ll_logout);
        assertEquals("有一个充电订单正在进行中，不允许退出", toast());
        // A refused logout keeps the token and leaves the screen open.
        assertEquals(token, DataManager.getInstance(app).getAccessToken());
        assertFalse(charging.isFinishing());
    }
}
