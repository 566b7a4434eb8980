/*
 * Checks UpdateAppUtil.updateDiy against a loopback server that answers the version path with a
 * reply whose version code each test sets. With code 2 the flag app_has_new_version is saved true
 * and a dialog appears; its positive button starts a VIEW intent for the served download URL. With
 * code 1 the flag is cleared and no dialog is created. The check finishes asynchronously, so the
 * tests poll the stored flag while draining the main looper before asserting.
 */
package com.tordeza.recharge.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tordeza.recharge.utils.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check asks the backend set in "server_url", stores whether a newer version exists
 * and offers its download.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppUtilTest {

    private HttpServer server;
    /**
     * This is volatile because the server's handler thread reads it while the test thread writes
     * it before each check.
     */
    private volatile int newestVersion;
    private Activity activity;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version/getNewVersion", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only versionCode varies between tests; url is the address that the download
                // intent must carry.
                byte[] body = ("{\"errcode\":0,\"data\":{\"versionCode\":" + newestVersion
                        + ",\"versionName\":\"1.1\",\"url\":\"http://127.0.0.1/app.apk\",\"content\":\"新功能\"}}")
                        .getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // A started activity is needed because the dialog is shown on it and its started intents
        // are inspected.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The check reads its backend from this saved URL, so the URL must be stored before
        // updateDiy runs.
        DataManager.getInstance(activity).saveTempData("server_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Runs the check and the main looper until the stored flag reads as expected (5 s at most).
     */
    private void check(boolean expectedFlag) throws InterruptedException {
        UpdateAppUtil.updateDiy(activity, true);
        DataManager data = DataManager.getInstance(activity);
        // 250 rounds of 20 ms give the 5 s bound, and idling the main looper each round lets the
        // reply's posted callbacks run. A timeout ends the loop without failing, so the caller's
        // own assertion reports it.
        for (int i = 0; i < 250 && data.readBooleanTempData("app_has_new_version") != expectedFlag; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newerVersionIsStoredAndOffered() throws InterruptedException {
        newestVersion = 2;
        check(true);
        assertTrue(DataManager.getInstance(activity).readBooleanTempData("app_has_new_version"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The click is followed by idling so the intent it starts is recorded on the activity's
        // shadow before being read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/app.apk", download.getDataString());
    }

    @Test
    public void sameVersionClearsTheFlagAndShowsNothing() throws InterruptedException {
        // The flag is set true first, so the test shows that the check clears it rather than just
        // leaving it unset.
        DataManager.getInstance(activity).saveBooleanTempData("app_has_new_version", true);
        newestVersion = 1;
        check(false);
        assertFalse(DataManager.getInstance(activity).readBooleanTempData("app_has_new_version"));
        // Null means no alert dialog was created at all during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
