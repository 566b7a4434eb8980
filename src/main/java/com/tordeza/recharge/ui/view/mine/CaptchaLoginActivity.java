/*
 * Logs a user in with a phone number and a verification code. Taps on the send-code and login
 * buttons reach onViewClicked, which validates the input and passes it to the presenter. The
 * presenter's answers come back through onSuccess and onError, told apart by a tag. A sixty-second
 * CountDownTimer, shared through downTimer, keeps the send-code button disabled while a code is
 * pending; it is cancelled on code-related errors and when the screen is destroyed. A successful
 * login stores the returned profile and token in DataManager and opens the home screen.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.LoginModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.socks.library.KLog;

public class CaptchaLoginActivity extends BaseActivity<UserPresenter> implements BaseView{

    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvCheck)
    TextView tvCheck;
    @Bind(R.id.etCaptcha)
    EditText etCaptcha;
    @Bind(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Null until the first valid send-code tap, so every place that cancels it checks for null
     * first.
     */
    CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("验证码登录");
        // The title bar's right text becomes a link to registration; finish() takes this screen
        // off the back stack, so Back from registration does not return here.
        nav_right_tv_text.setVisibility(View.VISIBLE);
        nav_right_tv_text.setText("注册");
        nav_right_tv_text.setTextSize(14);
        nav_right_tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RegisterActivity.class);
                finish();
            }
        });
        etPhone.setHintTextColor(getResources().getColor(R.color.text_color));
        etCaptcha.setHintTextColor(getResources().getColor(R.color.text_color));
    }

    @Override
    protected int setView() {
        return R.layout.activity_captcha_login;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeView() {
        // Pre-fills the phone number that saveInfo stored after an earlier successful login, so a
        // returning user only needs a new code.
        etPhone.setHintTextColor(context.getResources().getColor(R.color.gray));
        etCaptcha.setHintTextColor(context.getResources().getColor(R.color.gray));
        //内存中是否有用户名存在
        etPhone.setText(dataManager.readTempData("phone_number"));
    }

    @Override
    protected void loadDataFromServer() {

    }

    //登录成功执行的方法
    private void saveInfo(LoginModel bean) {
        //保存账号名到临时内存
        KLog.e("1111", "token received");
        // A field the reply lacks is stored as nothing, not as the text "null".
        DataManager.getInstance(context).saveTempData("phone_number", bean.getPhone());
        DataManager.getInstance(context).saveTempData("username", bean.getName());
        DataManager.getInstance(context).saveTempData("nickname", bean.getNickName());
        DataManager.getInstance(context).saveTempData("sex", bean.getSex());
        DataManager.getInstance(context).saveTempData("email", bean.getEmail());
        DataManager.getInstance(context).saveTempData("access_token", bean.getToken());
        DataManager.getInstance(context).saveTempData("headurl", bean.getPhotoUrl());
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Only the login tag is acted on, and this is the only place where the progress dialog
        // opened by the login tap is hidden on success.
        if (tag == Constant.login) {
            hidePd();
            T.showToast(context, "登录成功");
            saveInfo((LoginModel) model);
            Intent intent = new Intent(this, HomeActivity.class);
            // With CLEAR_TOP, if HomeActivity is already on the back stack, the activities above
            // it are cleared and the stack returns to it; finish() removes this screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        // Code 202 and captchaError both stop the countdown and re-enable the button as 重新发送 so a
        // new code can be requested; 202 also shows a wrong-code toast.
        if (errcode == 202) {
            if (downTimer != null) {
                downTimer.cancel();
            }
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
            T.showToast(context, "验证码有误");
        } else if (errcode == Constant.phoneRegistered) {
            T.showToast(context, "手机已注册");
        } else if (errcode == Constant.noRegister) {
            if (downTimer != null) {
                downTimer.cancel();
            }
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
        } else if (errcode == Constant.captchaError) {
            if (downTimer != null) {
                downTimer.cancel();
            }
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
        }
    }

    @OnClick({R.id.tvCheck, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCheck:
                // Blank and malformed numbers get the same toast. Trimming drops surrounding
                // spaces before both checks and before the number is sent.
                if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
                    T.showToast(context, "输入有误");
                } else if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
                    T.showToast(context, "输入有误");
                } else {
                    presenter.captcha(etPhone.getText().toString().trim(), 3);
                    // Counts 60 000 ms in 1 000 ms steps. Each tick keeps the button disabled, so
                    // it cannot be tapped again until onFinish or an error handler enables it.
                    downTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvCheck.setEnabled(false);
                            // Shows whole seconds left, truncated: 59 400 ms appears as 剩余59秒.
                            tvCheck.setText("剩余" + millisUntilFinished / 1000 + "秒");
                        }

                        @Override
                        public void onFinish() {
                            tvCheck.setText("重新发送");
                            tvCheck.setEnabled(true);
                        }
                    }
                            .start();
                }
                break;
            case R.id.tvLogin:
                // showPd follows the request; onSuccess for the login tag or any onError hides it.
                if (judgeMobile()) {
                    presenter.Captchalogin(etPhone.getText().toString().trim(), etCaptcha.getText().toString());
                    showPd();
                }
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows its own toast: blank
     * phone, malformed phone, blank code, code not six characters long. Returns true only when all
     * of them pass.
     */
    private Boolean judgeMobile() {
        Boolean flag = null;
        if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
            T.showToast(context, "手机号不能为空");
            flag = false;
        } else if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
            T.showToast(context, "手机号格式不正确");
            flag = false;
        } else if (StringUtil.isBlank(etCaptcha.getText().toString().trim())) {
            T.showToast(context, "验证码不能为空");
            flag = false;
        } else if (etCaptcha.getText().toString().length() != 6) {
            T.showToast(context, "请输入6位验证码");
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write to tvCheck after the screen is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
