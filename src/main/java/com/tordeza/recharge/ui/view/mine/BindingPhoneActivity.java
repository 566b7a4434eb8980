/*
 * Binds a phone number to a one-key login account: the user requests an SMS code, enters it, and
 * the account is registered with that phone and then logged in. The OneKeyLogin from the
 * "keyLogin" extra supplies the profile fields for the register request and is sent again for the
 * login. Presenter replies arrive in onSuccess and onError, keyed by request tag. A successful
 * register triggers oneKeyLogin, whose result saveInfo stores before HomeActivity opens. A
 * 60-second countdown in downTimer locks the send button after each code request.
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
import com.tordeza.recharge.model.request.OneKeyLogin;
import com.tordeza.recharge.model.request.OneKeyRegister;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

public class BindingPhoneActivity extends BaseActivity<UserPresenter> implements BaseView {
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvCheck)
    TextView tvCheck;
    @Bind(R.id.etCaptcha)
    EditText etCaptcha;
    @Bind(R.id.tvBinding)
    TextView tvBinding;

    /**
     * Must be supplied through the extra before the bind button is used, because its icon, gender,
     * name and uid are copied into the register request.
     */
    OneKeyLogin keyLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("绑定手机号码");
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("keyLogin")) {
            keyLogin = (OneKeyLogin) getIntent().getSerializableExtra("keyLogin");
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick({R.id.tvCheck, R.id.tvBinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCheck:
                // The trimmed phone must be non-blank and pass isMobile before a code is
                // requested; both failures give the same toast.
                if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
                    T.showToast(context, "输入有误");
                } else if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
                    T.showToast(context, "输入有误");
                } else {
                    showPd();
                    presenter.oneKeyCaptcha(etPhone.getText().toString().trim(), 1);

                    // Counts down 60 seconds in one-second ticks. With 42,500 ms left, integer
                    // division shows 42 seconds. The timer starts without waiting for the server,
                    // so onError cancels it when the request fails. The null checks keep a tick
                    // from touching tvCheck after its field has been cleared.
                    downTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (tvCheck != null) {
                                tvCheck.setEnabled(false);
                                tvCheck.setText("剩余" + millisUntilFinished / 1000 + "秒");
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (tvCheck != null) {
                                tvCheck.setText("重新发送");
                                tvCheck.setEnabled(true);
                            }
                        }
                    };
                    downTimer.start();
                }
                break;
            case R.id.tvBinding:
                // Validation happens first. The register request then combines the stored profile
                // with the untrimmed captcha and the trimmed phone.
                if (judgeMobile()) {
                    showPd();
                    OneKeyRegister register = new OneKeyRegister();
                    register.setIconurl(keyLogin.getIconurl());
                    register.setGender(keyLogin.getGender());
                    register.setName(keyLogin.getName());
                    register.setUid(keyLogin.getUid());
                    register.setCaptcha(etCaptcha.getText().toString());
                    register.setPhone(etPhone.getText().toString().trim());
                    presenter.oneKeyRegister(register);
                }
                break;
        }
    }

    /**
     * Checks run in order: blank phone, blank captcha, phone format, then captcha length. The
     * first failing check shows its toast and returns false. The length test uses untrimmed text,
     * so " 12345" counts as six characters and passes.
     */
    private Boolean judgeMobile() {
        if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
            T.showToast(context, "手机号不能为空");
            return false;
        } else if (StringUtil.isBlank(etCaptcha.getText().toString().trim())) {
            T.showToast(context, "验证码不能为空");
            return false;
        } else if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
            T.showToast(context, "手机号格式不正确");
            return false;
        } else if (etCaptcha.getText().toString().length() != 6) {
            T.showToast(context, "请输入6位验证码");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // The dialog is closed for every reply. The login that follows a successful register runs
        // without a dialog being shown again.
        hidePd();
        if (tag == Constant.oneKeyRegister) {
            T.showToast(context, "绑定成功");
            presenter.oneKeyLogin(keyLogin);
        } else if (tag == Constant.oneKeyLogin) {
            hidePd();
            T.showToast(context, "登录成功");
            saveInfo((LoginModel) model);
            // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
            // removed. This screen is then finished as well.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A field the reply lacks is stored as nothing, not as the text "null".
     */
    private void saveInfo(LoginModel bean) {
        // Each login field is written to DataManager's temp data under its own key, including the
        // access token.
        DataManager.getInstance(context).saveTempData("phone_number", bean.getPhone());
        DataManager.getInstance(context).saveTempData("username", bean.getName());
        DataManager.getInstance(context).saveTempData("nickname", bean.getNickName());
        DataManager.getInstance(context).saveTempData("sex", bean.getSex());
        DataManager.getInstance(context).saveTempData("email", bean.getEmail());
        DataManager.getInstance(context).saveTempData("access_token", bean.getToken());
        DataManager.getInstance(context).saveTempData("headurl", bean.getPhotoUrl());
        DataManager.getInstance(context).saveTempData("userType", bean.getType());
        DataManager.getInstance(context).saveTempData("blocName", bean.getBlocName());
    }
    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        // Error codes are checked before the tag. A wrong captcha (202), an already registered
        // phone or an SMS send failure each cancels the countdown, re-enables the send button and
        // shows its own toast. Any other failure of the register request resets the button without
        // a toast. Any remaining failure only closes the dialog and leaves the countdown running.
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
        } else if (tag == Constant.oneKeyRegister) {
            if (downTimer != null) {
                downTimer.cancel();
            }
            tvCheck.setText("重新发送");
            tvCheck.setEnabled(true);
        }
    }

    /**
     * Stays null until the first code request and is replaced by a new timer on each later
     * request.
     */
    CountDownTimer downTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here so that no ticks keep running after the activity is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
