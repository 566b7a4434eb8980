/*
 * Logs in three ways against the test backend: by password (wrong, then right), by captcha
 * (including the send button's countdown) and through QQ. QQ is refused while no client is
 * installed and, once one is faked, goes through phone binding. loggedInAndHome checks the saved
 * session and the jump home after each success. Opened screens are read through the
 * started-activity queue, which next() takes from.
 */
package com.tordeza.recharge.ui.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.DataManager;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with a password, with a captcha, and through a bound QQ/WeChat account. */
public class LoginTest extends MineTest {

    /** The session is saved and home opened on top of what was there. */
    private void loggedInAndHome(Activity screen, String phone) {
        // next() takes the started intent off the queue, so each screen's home start can be
        // checked only once.
        Intent home = next(screen, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes home replace the screens above it rather than stack a
        // second copy.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
        DataManager data = DataManager.getInstance(app);
        assertEquals(phone, data.readTempData("phone_number"));
        // The default nickname is 用户 plus the phone from index 7; for 13800000000 that is 用户0000.
        // phone must have at least 7 characters.
        assertEquals("用户" + phone.substring(7), data.readTempData("nickname"));
        assertEquals(32, data.getAccessToken().length());
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etUser, "13800000000");
        // A seven-character password gets past the form but the backend answers with the
        // wrong-credentials toast.
        type(login, R.id.etPass, "1234567");
        click(login, R.id.tvLogin);
        waitForToast("用户名或密码错误");
        type(login, R.id.etPass, "12345678");
        click(login, R.id.tvLogin);
        // The latest toast then reads the error, so waiting for 登录成功 cannot pass too early.
        waitForToast("登录成功");
        loggedInAndHome(login, "13800000000");
    }

    @Test
    public void captchaLoginWithCountdown() throws Exception {
        CaptchaLoginActivity screen = Robolectric.buildActivity(CaptchaLoginActivity.class).setup().get();
        type(screen, R.id.etPhone, "13800000000");
        // sendCode taps the button and returns the code the server recorded for this phone.
        String code = sendCode(screen, R.id.tvCheck, "13800000000");
        assertTrue(text(screen, R.id.tvCheck).startsWith("剩余"));
        assertFalse(screen.findViewById(R.id.tvCheck).isEnabled());
        // Sixty seconds of looper time runs the countdown to its end, after which the button is
        // enabled again with new text.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", text(screen, R.id.tvCheck));
        assertTrue(screen.findViewById(R.id.tvCheck).isEnabled());
        type(screen, R.id.etCaptcha, code);
        click(screen, R.id.tvLogin);
        waitForToast("登录成功");
        loggedInAndHome(screen, "13800000000");
    }

    @Test
    public void qqAndWeChatAreNotInstalled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No QQ or WeChat package is installed in the test's package manager, so both icons refuse
        // with a toast.
        refused(login, R.id.ivQQ, "您还未安装QQ客户端");
        refused(login, R.id.ivWX, "您还未安装微信客户端");
    }

    /** A QQ account the backend knows no phone for (noBindingPhone) is bound, then logs straight in. */
    @Test
    public void qqSignInBindsAPhoneThenLogsIn() throws Exception {
        // A package carrying QQ's package name is registered with the shadow package manager so
        // the not-installed check passes.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(app.getPackageManager()).installPackage(qq);
        // The property holds the faked QQ profile as comma-separated fields; the 小明 asserted below
        // comes from it. The finally clears it so other tests see no profile.
        System.setProperty(UMShareAPI.PROFILE_SETTING, "qq-openid-1,小明,男,");
        try {
            final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.ivQQ);
            waitFor("the binding screen", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // peek leaves the intent queued, so next() below can still take and check it.
                    return shadowOf(login).peekNextStartedActivity() != null;
                }
            });
            Intent intent = next(login, BindingPhoneActivity.class);
            BindingPhoneActivity screen = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
            type(screen, R.id.etPhone, "13900000002");
            type(screen, R.id.etCaptcha, sendCode(screen, R.id.tvCheck, "13900000002"));
            click(screen, R.id.tvBinding);
            waitForToast("登录成功");
            assertNotNull(next(screen, HomeActivity.class));
            assertEquals("13900000002", DataManager.getInstance(app).readTempData("phone_number"));
            // The nickname is the QQ profile's, not the 用户-plus-digits default.
            assertEquals("小明", DataManager.getInstance(app).readTempData("nickname"));

            // The latest toast already reads 登录成功, so without a reset the next wait would pass at
            // once.
            ShadowToast.reset();
            // The same QQ account now has a bound phone, so a second sign-in goes straight home
            // without the binding screen.
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(again, R.id.ivQQ);
            waitForToast("登录成功");
            assertNotNull(next(again, HomeActivity.class));
        } finally {
            System.clearProperty(UMShareAPI.PROFILE_SETTING);
        }
    }
}
