/*
 * A screen for resetting a password with an SMS code. Tapping tvCheck checks the phone number,
 * starts a 60-second countdown on that button and asks the presenter for a code. Tapping tvRegist
 * runs judgeMobile over all four inputs, then sends the phone, code and new password through the
 * presenter and shows a progress dialog. Replies arrive in onSuccess and onError, told apart by
 * request tag: a successful reset opens the login screen and closes this one. downTimer is the
 * state shared by the click handler, onError and onDestroy.
 */
package com.tordeza.recharge.ui.view.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

/**
 * @describe 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<UserPresenter> implements BaseView {
    @Bind(R.id.tvNavLeftImg)
    TextView tvNavLeftImg;
    @Bind(R.id.tvNavLeftText)
    TextView tvNavLeftText;
    @Bind(R.id.flBack)
    FrameLayout flBack;
    @Bind(R.id.nav_left)
    LinearLayout navLeft;
    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.nav_subhead)
    TextView navSubhead;
    @Bind(R.id.nav_subheadImg)
    TextView navSubheadImg;
    @Bind(R.id.rlNav)
    RelativeLayout rlNav;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvCheck)
    TextView tvCheck;
    @Bind(R.id.etCaptcha)
    EditText etCaptcha;
    @Bind(R.id.etPass)
    EditText etPass;
    @Bind(R.id.ivShowPass)
    ImageView ivShowPass;
    @Bind(R.id.llShowPass)
    LinearLayout llShowPass;
    @Bind(R.id.tvRegist)
    TextView tvRegist;
    @Bind(R.id.etConfirmPass)
    EditText etConfirmPass;
    /**
     * This holds whether the password is shown as plain text. It starts false, so the first tap on
     * the row switches to plain text.
     */
    private boolean isOpne = false;
    /**
     * This stays null until the first code request, and each later request replaces it.
     */
    CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("忘记密码");
        // These are the hint colors for the four inputs. initializeView sets the same hints to
        // gray, so the color that shows depends on when the base class calls it.
        etPhone.setHintTextColor(getResources().getColor(R.color.text_color));
        etCaptcha.setHintTextColor(getResources().getColor(R.color.text_color));
        etPass.setHintTextColor(getResources().getColor(R.color.text_color));
        etConfirmPass.setHintTextColor(getResources().getColor(R.color.text_color));

    }

    @Override
    protected int setView() {
        // The binder looks up its ids in this layout.
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        etPhone.setHintTextColor(context.getResources().getColor(R.color.gray));
        etCaptcha.setHintTextColor(context.getResources().getColor(R.color.gray));
        etPass.setHintTextColor(context.getResources().getColor(R.color.gray));
        etConfirmPass.setHintTextColor(context.getResources().getColor(R.color.gray));
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @OnClick({R.id.tvCheck, R.id.llShowPass, R.id.tvRegist})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // The number is checked before the timer is created, so an empty or malformed number
            // leaves the button enabled and sends nothing.
            case R.id.tvCheck:
                if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
                    T.showToast(context, "手机号不能为空");
                    return;
                } else if(!StringUtil.isMobile(etPhone.getText().toString().trim())) {
                    T.showToast(context, "手机号格式不正确");
                    return;
                }

                // The timer runs for 60000 ms and ticks every 1000 ms. With 59500 ms left, integer
                // division gives 59, so the label reads 剩余59秒. Each tick keeps the button
                // disabled, which stops a second timer from starting.
                downTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvCheck.setEnabled(false);
                        tvCheck.setText("剩余" + millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        tvCheck.setText("重新发送");
                        tvCheck.setEnabled(true);
                    }
                }.start();
                // The phone is sent trimmed. The countdown is already running when the request
                // goes out, and onError unlocks the button again if the code request fails.
                presenter.captcha(etPhone.getText().toString().trim(), 2);

                break;
            case R.id.llShowPass:
                isOpne = !isOpne;
                // The row toggles between plain and masked text on etPass only, while
                // etConfirmPass keeps its own input mode.
                etPass.setTransformationMethod(isOpne ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                ivShowPass.setImageResource(isOpne ? R.mipmap.zhengyangjing : R.mipmap.biyanjing);
                // This puts the cursor back at the end of the text after the display changes.
                etPass.setSelection(etPass.getText().toString().length());
                break;
            case R.id.tvRegist:
                // The request goes out only when every check passes. The phone is trimmed, but the
                // code and password are sent as typed.
                if (judgeMobile()) {
                    //forget password
                    presenter.forgetPass(etPhone.getText().toString().trim(), etCaptcha.getText().toString(), etPass.getText().toString());
                    // The dialog is shown here and hidden in both onSuccess and onError under the
                    // forgetPass tag.
                    showPd();

                }
                break;
        }
    }

    /**
     * Checks run in order, and the first failing one shows its toast and returns false. The
     * captcha must be exactly 6 characters, counted without trimming. The password must be at
     * least 8 characters, and both password fields must be non-blank and equal as typed, which is
     * how the password is sent.
     */
    private Boolean judgeMobile() {
        if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
            T.showToast(context, "手机号不能为空");
            return false;
        } else if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
            T.showToast(context, "手机号格式不正确");
            return false;
        } else if (StringUtil.isBlank(etCaptcha.getText().toString().trim())) {
            T.showToast(context, "验证码不能为空");
            return false;
        } else if (etCaptcha.getText().toString().length() != 6) {
            T.showToast(context, "请输入6位验证码");
            return false;
        } else if (etPass.getText().toString().length() < 8) {
            T.showToast(context, "密码最小为8位");
            return false;
        } else if ((!TextUtils.isEmpty(etPass.getText().toString().trim())) && (!TextUtils.isEmpty(etConfirmPass.getText().toString().trim()))) {
            if (!etPass.getText().toString().equals(etConfirmPass.getText().toString())) {
                T.showToast(context, "两次密码输入的不一致");
                return false;
            } else if (etPass.getText().toString().length() < 6) {
                T.showToast(context, "密码长度在6-18位之间");
                return false;
            } else {
                return true;
            }
        } else {
            T.showToast(context, "请输入密码");
            return false;
        }

    }

    @Override
    public void onSuccess(Object model, int tag) {
        // The tag says which request finished. The returned model is not read.
        if (tag == Constant.forgetPass) {
            hidePd();
            T.showToast(context, "密码修改成功");
            // After a reset, the user goes to login and this screen is finished, so Back does not
            // return to the form.
            openActivity(LoginActivity.class);
            finish();
        } else if (tag == Constant.captcha){
            T.showToast(context, "获取验证码成功");
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // A failed code request stops the countdown and unlocks the button straight away.
        if (tag == Constant.captcha){
            downTimer.cancel();
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
        }

        // Any failed reset shows the same code-error toast, whatever errcode it carries.
        if (tag == Constant.forgetPass) {
            hidePd();
            T.showToast(context, "验证码出错");
        }
        // This branch checks errcode, not the tag. A reset that fails with captchaError therefore
        // also stops the countdown and unlocks the button.
        if (errcode == Constant.captchaError){
            // the timer only exists once a code has been requested
            if (downTimer != null) {
                downTimer.cancel();
            }
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops a running countdown so it no longer updates the button after the activity is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
