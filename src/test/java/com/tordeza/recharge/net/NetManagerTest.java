/*
 * Checks how NetManager reports each kind of reply to a screen. Each test sends one request, waits
 * until the BaseView callback has been recorded in calls, and then checks the recorded calls, the
 * model, the latest toast, the saved token and any activity the screen started. Most requests go
 * to AppTest's backend; one test starts its own HTTP server that always answers errcode 220 and
 * points server_url at it. The last test checks DownLoadImageService's file naming and its failure
 * to save.
 */
package com.tordeza.recharge.net;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.model.UserInfoModel;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.view.mine.LoginActivity;
import com.tordeza.recharge.utils.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How requestDate answers a screen for each kind of reply envelope. */
public class NetManagerTest extends AppTest {

    /**
     * A plain Activity that hosts the manager, so toasts and started activities can be read from
     * its shadow.
     */
    private Activity screen;
    private NetManager manager;
    /** The view's callbacks: "success <tag>" or "error <code> <tag>". */
    private final List<String> calls = new ArrayList<String>();
    /**
     * The model passed to the latest onSuccess.
     */
    private Object data;

    @Before
    public void attach() {
        // setup() brings the activity to the resumed state before any request is made.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new NetManager(screen);
        manager.setView(new BaseView() {
            @Override
            public void onSuccess(Object model, int tag) {
                data = model;
                calls.add("success " + tag);
            }

            @Override
            public void onError(int errcode, int tag) {
                calls.add("error " + errcode + " " + tag);
            }
        });
    }

    /**
     * Returns on the first callback, so the assertions that follow expect exactly one entry in
     * calls.
     */
    private void answered() throws Exception {
        waitFor("the view's callback", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !calls.isEmpty();
            }
        });
    }

    @Test
    public void successHandsTheDataToTheView() throws Exception {
        // Signs the user up and saves a valid token; the expected nickname ends in the phone's
        // last four digits.
        loggedIn("13900000009");
        manager.getuserInfo();
        answered();
        assertEquals("[success " + Constant.userInfo + "]", calls.toString());
        assertEquals("用户0009", ((UserInfoModel) data).getNickName());
    }

    @Test
    public void expiredTokenIsClearedAndLoginOpenedExceptForTheBalance() throws Exception {
        // A token the backend does not accept, which comes back as 403.
        DataManager.getInstance(app).saveTempData("access_token", "expired");
        manager.getuserInfo();
        answered();
        assertEquals("[error 403 " + Constant.userInfo + "]", calls.toString());
        // The saved token is reset to an empty string.
        assertEquals("", DataManager.getInstance(app).getAccessToken());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_SINGLE_TOP.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // Resets the recorded calls, the toast and the token before the balance request.
        calls.clear();
        ShadowToast.reset();
        DataManager.getInstance(app).saveTempData("access_token", "expired");
        // The same 403 reaches the view and clears the token, but for the balance request there is
        // no toast and no login screen.
        manager.geyUserBalance();
        answered();
        assertEquals("[error 403 " + Constant.getUserBalance + "]", calls.toString());
        assertEquals("", DataManager.getInstance(app).getAccessToken());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void mappedCodeShowsItsMessageAndReachesTheView() throws Exception {
        // This number was never signed up, so the reply's error code goes to the view under the
        // login tag, along with its toast.
        manager.login("13911111111", "12345678");
        answered();
        assertEquals("[error " + Constant.noRegister + " " + Constant.login + "]", calls.toString());
        assertEquals("手机号码未注册", ShadowToast.getTextOfLatestToast());
    }

    /** 220 (an unpaid order) is a success under the tag hasException, whatever was asked. */
    @Test
    public void unpaidOrderIsASuccessUnderItsOwnTag() throws Exception {
        // Port 0 lets the system choose a free port on loopback.
        HttpServer unpaid = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        unpaid.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Every path gets this same reply.
                byte[] body = "{\"errcode\":220,\"data\":{\"info\":\"1\"}}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        unpaid.start();
        try {
            // Replaces the URL that AppTest saved, so the request goes to this server.
            DataManager.getInstance(app).saveTempData("server_url",
                    "http://127.0.0.1:" + unpaid.getAddress().getPort() + "/");
            manager.isException();
            answered();
        } finally {
            // Stopped in finally, so the server closes even if the wait times out.
            unpaid.stop(0);
        }
        // Checked after the server stops; the reply has already been handled by then.
        assertEquals("[success " + Constant.hasException + "]", calls.toString());
        assertEquals("有未支付异常订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLogoIsNamedAfterItsPathAndIsNoFileWhenItCannotBeSaved() throws Exception {
        DownLoadImageService logos = new DownLoadImageService(app, null, null);
        // The name is the last path segment with any extension removed, so both URLs give op1.
        assertEquals("op1", logos.getFileName("http://127.0.0.1:8080/img/op1"));
        assertEquals("op1", logos.getFileName("http://127.0.0.1:8080/img/op1.png"));
        // a plain file where the cache folder belongs
        assertTrue(new File(app.getFilesDir(), Constant.CACHE_IMG_LOGO).createNewFile());
        // With a file taking the cache folder's name, the image can't be saved, and the method
        // returns null instead of a file.
        assertNull(logos.saveImageToGallery(app, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "op1"));
    }
}
