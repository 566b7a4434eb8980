/*
 * Registers a new phone and resets a known phone's password, each through a captcha from the test
 * backend. Each flow then checks that the finished screen opened login and that the new
 * credentials log in. Registration also opens the agreement page, and the reset checks the
 * show-password toggle. logsIn is the common ending and takes the login intent off the finished
 * screen's queue.
 */
package com.tordeza.recharge.ui.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;

import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering (with the agreement) and resetting a forgotten password, then logging in. */
public class RegisterTest extends MineTest {

    /** The login screen the finished screen opened accepts phone and password. */
    private void logsIn(Activity finished, String phone, String password) throws Exception {
        // The finished screen must both start login and close itself.
        Intent intent = next(finished, LoginActivity.class);
        assertTrue(finished.isFinishing());
        // Login is built from the very intent the finished screen started, so any extras it set
        // reach it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.etUser, phone);
        type(login, R.id.etPass, password);
        click(login, R.id.tvLogin);
        waitForToast("登录成功");
        next(login, HomeActivity.class);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.tvAgreement);
        final AppAgreementActivity agreement = Robolectric.buildActivity(AppAgreementActivity.class,
                next(register, AppAgreementActivity.class)).setup().get();
        // The title is set once the agreement screen has finished its set-up; the wait covers
        // loading done off the main thread.
        waitFor("the agreement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "用户注册协议".equals(text(agreement, R.id.nav_title));
            }
        });
        // The agreement's WebView must load the server's agreement page.
        assertEquals(server.getBaseUrl() + "page/agreement",
                shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());

        type(register, R.id.etPhone, "13900000001");
        type(register, R.id.etCaptcha, sendCode(register, R.id.tvCheck, "13900000001"));
        // Eight characters meet the register form's 8-character minimum.
        type(register, R.id.etPass, "abcd1234");
        click(register, R.id.tvRegist);
        waitForToast("注册成功");
        logsIn(register, "13900000001", "abcd1234");
    }

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.etPhone, "13800000000");
        type(forget, R.id.etCaptcha, sendCode(forget, R.id.tvCheck, "13800000000"));
        type(forget, R.id.etPass, "newpass88");
        type(forget, R.id.etConfirmPass, "newpass88");
        // Tapping the toggle turns the password field to plain text, which
        // HideReturnsTransformationMethod means here.
        click(forget, R.id.llShowPass);
        assertTrue(((EditText) forget.findViewById(R.id.etPass)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
        click(forget, R.id.tvRegist);
        waitForToast("密码修改成功");
        // Only the new password is tried, which shows the reset took effect.
        logsIn(forget, "13800000000", "newpass88");
    }
}
