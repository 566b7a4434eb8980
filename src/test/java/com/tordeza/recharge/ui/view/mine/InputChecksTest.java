/*
 * Drives each account form through bad inputs, one at a time, and checks the toast its submit
 * button gives. Fields keep their text from step to step, so each step leaves the earlier fields
 * valid and uncovers the next check. The message that comes back therefore shows the order in
 * which the form runs its checks.
 */
package com.tordeza.recharge.ui.view.mine;

import android.app.Activity;
import android.content.Intent;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.request.OneKeyLogin;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The account forms' input checks, each refusing with its own message, in the order they run. */
public class InputChecksTest extends MineTest {

    /** Steps of (field id, text, message the submit button then shows). */
    private static void checks(Activity screen, int submit, Object... steps) {
        // Steps are read three at a time, so their count must be a multiple of three, and each
        // triple must hold an Integer, a String and a String or the casts throw.
        for (int i = 0; i < steps.length; i += 3) {
            type(screen, (Integer) steps[i], (String) steps[i + 1]);
            refused(screen, submit, (String) steps[i + 2]);
        }
    }

    @Test
    public void loginForms() {
        // Text of only spaces counts as empty. An eleven-digit number beginning with 2 fails the
        // format check, and a valid phone with no password reaches the password check.
        checks(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tvLogin,
                R.id.etUser, " ", "手机号不能为空",
                R.id.etUser, "23800000000", "手机号格式不正确",
                R.id.etUser, "13800000000", "请输入密码");
        CaptchaLoginActivity captcha = Robolectric.buildActivity(CaptchaLoginActivity.class).setup().get();
        // The send-code button checks the phone on its own; a ten-digit number gets this message
        // rather than the format message the login button gives.
        checks(captcha, R.id.tvCheck, R.id.etPhone, "1380000000", "输入有误");
        checks(captcha, R.id.tvLogin,
                R.id.etPhone, "", "手机号不能为空",
                R.id.etPhone, "1380000000", "手机号格式不正确",
                R.id.etPhone, "13800000000", "验证码不能为空",
                R.id.etCaptcha, "12345", "请输入6位验证码");
        // An empty OneKeyLogin is enough to build the binding screen's intent for these checks.
        OneKeyLogin account = new OneKeyLogin();
        Intent intent = new Intent(app, BindingPhoneActivity.class).putExtra("keyLogin", account);
        // the captcha is looked at before the phone's format
        checks(Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get(), R.id.tvBinding,
                R.id.etPhone, "", "手机号不能为空",
                R.id.etPhone, "1380000000", "验证码不能为空",
                R.id.etCaptcha, "12345", "手机号格式不正确",
                R.id.etPhone, "13800000000", "请输入6位验证码");
    }

    @Test
    public void registerAndResetForms() {
        // the captcha's length is looked at before its blankness
        checks(Robolectric.buildActivity(RegisterActivity.class).setup().get(), R.id.tvRegist,
                R.id.etPhone, "", "输入有误",
                R.id.etPhone, "13900000001", "请输入6位验证码",
                R.id.etCaptcha, "      ", "验证码不能为空",
                R.id.etCaptcha, "123456", "请输入密码",
                R.id.etPass, "1234567", "密码最小为8位");
        // After a valid captcha, the empty password fails the length check first. Once the
        // password has eight characters, the empty confirm field gives 请输入密码, and 12345679 against
        // 12345678 gives the mismatch.
        checks(Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get(), R.id.tvRegist,
                R.id.etPhone, "", "手机号不能为空",
                R.id.etPhone, "12", "手机号格式不正确",
                R.id.etPhone, "13800000000", "验证码不能为空",
                R.id.etCaptcha, "12345", "请输入6位验证码",
                R.id.etCaptcha, "123456", "密码最小为8位",
                R.id.etPass, "12345678", "请输入密码",
                R.id.etConfirmPass, "12345679", "两次密码输入的不一致");
    }
}
