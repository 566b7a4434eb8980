/*
 * Runs the phone sign-up screen: the user asks for an SMS code, types the code and a password, and
 * submits. onViewClicked handles the four bound click targets by view id. The code button calls
 * the presenter and starts a sixty-second countdown held in downTimer, and the register button
 * calls the presenter only after judgeMobile passes. The presenter answers through onSuccess and
 * onError, and three handled error codes cancel downTimer and reset the code button. A successful
 * registration stores the returned token and moves on to the login screen.
 */
package com.tordeza.recharge.ui.view.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.tordeza.recharge.model.LoginModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

/*
 * 注册界面
 * */
public class RegisterActivity extends BaseActivity<UserPresenter> implements BaseView {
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
    @Bind(R.id.tvRegist)
    TextView tvRegist;
    @Bind(R.id.ivShowPass)
    ImageView ivShowPass;
    @Bind(R.id.llShowPass)
    LinearLayout llShowPass;
    @Bind(R.id.tvAgreement)
    TextView tvAgreement;
    /**
     * True while the password is shown as plain text; it starts false and only the show-password
     * click toggles it.
     */
    private boolean isOpne = false;
    /**
     * Holds the latest code countdown so onError and onDestroy can stop it; it stays null until a
     * code request passes the phone checks.
     */
    CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("注册");

        // The right-hand navigation text becomes a link to the login screen, and this screen
        // finishes so it is not left underneath.
        nav_right_tv_text.setVisibility(View.VISIBLE);
        nav_right_tv_text.setText("登录");
        nav_right_tv_text.setTextSize(14);
        nav_right_tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(LoginActivity.class);  // 登录界面
                finish();
            }
        });
        etPhone.setHintTextColor(getResources().getColor(R.color.text_color));
        etCaptcha.setHintTextColor(getResources().getColor(R.color.text_color));
        etPass.setHintTextColor(getResources().getColor(R.color.text_color));
    }

    @Override
    protected int setView() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }
    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }
    @Override
    protected void initializeView() {
        setTvTitle("注册");
        etPhone.setHintTextColor(context.getResources().getColor(R.color.gray));
        etCaptcha.setHintTextColor(context.getResources().getColor(R.color.gray));
        etPass.setHintTextColor(context.getResources().getColor(R.color.gray));
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing a single toast and
     * returning false. For example, a valid phone with the 5-character code "12345" fails the
     * length check and never reaches the password checks. The phone and blank checks trim spaces
     * but the length checks use the raw text, so a code of six spaces passes the length check and
     * is then rejected as blank.
     */
    private Boolean judgeMobile() {
        Boolean result = true;
        if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
            T.showToast(context, "输入有误");
            result = false;
        } else if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
            T.showToast(context, "输入有误");
            result = false;
        } else if (etCaptcha.getText().toString().length() != 6) {
            T.showToast(context, "请输入6位验证码");
            result = false;
        } else if (StringUtil.isBlank(etCaptcha.getText().toString().trim())) {
            T.showToast(context, "验证码不能为空");
            result = false;
        } else if (TextUtils.isEmpty(etPass.getText().toString().trim())) {
            T.showToast(context, "请输入密码");
            result = false;
        } else if (etPass.getText().toString().length() < 8) {
            T.showToast(context, "密码最小为8位");
            result = false;
        } else if (etPass.getText().toString().length() < 6) {
            T.showToast(context, "密码长度在6-18位之间");
            result = false;
        }
        return result;
    }

    @OnClick({R.id.tvCheck, R.id.llShowPass, R.id.tvRegist, R.id.tvAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCheck:
                if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
                    T.showToast(context, "输入有误");
                } else if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
                    T.showToast(context, "输入有误");
                } else {
                    // The countdown starts as soon as the request is sent, not when it succeeds;
                    // an error handled in onError stops it early.
                    presenter.captcha(etPhone.getText().toString().trim(), 1); // 请求验证码，1注册
                    //倒计时
                    downTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvCheck.setEnabled(false);
                            tvCheck.setText("剩余" + (millisUntilFinished / 1000) + "秒");
                        }
                        @Override
                        public void onFinish() {
                            tvCheck.setText("重新发送");
                            tvCheck.setEnabled(true);
                        }
                    }.start();
                }
                break;

            case R.id.llShowPass:
                if (isOpne) {
                    isOpne = false;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowPass.setImageResource(R.mipmap.biyanjing);
                    // Both branches put the cursor back at the end of the text after the display
                    // mode changes.
                    etPass.setSelection(etPass.getText().toString().length());
                } else {
                    isOpne = true;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowPass.setImageResource(R.mipmap.zhengyangjing);
                    etPass.setSelection(etPass.getText().toString().length());
                }
                break;
            case R.id.tvRegist:
                if (judgeMobile()) {
                    // Only the phone number is trimmed here; the password and the code go to the
                    // presenter exactly as typed.
                    presenter.register(etPhone.getText().toString().trim(), etPass.getText().toString(), etCaptcha.getText().toString());
                }
                break;
            case R.id.tvAgreement:
                openActivity(AppAgreementActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Nothing happens when the code is sent, because the countdown already started at the
        // click.
        if (tag == Constant.captcha) {
            // 验证码获取成功
        } else if (tag == Constant.register) {
            T.showToast(context, "注册成功");
            openActivity(LoginActivity.class);
            // The login screen is opened before the model is read, and the token is stored under
            // "access_token" through DataManager before this screen finishes.
            LoginModel login = (LoginModel) model;
            DataManager.getInstance(context).saveTempData("access_token", login.getToken());
            finish();
        }

    }

    @Override
    public void onError(int errcode, int tag) {
        // Each of the three handled codes, 202 included, cancels any running countdown and puts
        // the button back in its resend state so a new code can be requested. Any other error code
        // changes nothing on screen.
        if (errcode == 202) {
            if (downTimer != null) {
                downTimer.cancel();
            }
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
            T.showToast(context, "验证码有误");
        } else if (errcode == Constant.phoneRegistered) {
            T.showToast(context, "手机已注册");
            if (downTimer != null) {
                downTimer.cancel();
            }
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
        } else if (errcode == Constant.captchaError) {
            T.showToast(context, "短信平台获取验证码失败");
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
        // Stops the countdown so its ticks do not keep updating tvCheck after the activity is
        // gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
