/*
 * Runs the sign-in screen: a phone number and password are checked locally and sent through the
 * presenter, or a QQ or WeChat account is authorized through the Umeng SDK and its profile sent as
 * a one-key login. Replies come back through onSuccess and onError, told apart by a tag, and
 * either successful login stores the returned profile and token with DataManager and opens the
 * home screen. The keyLogin field links the two paths: it keeps the last third-party profile so
 * that a reply saying no phone is bound can hand it to the phone-binding screen. Other buttons
 * open the register, code-login and password-recovery screens.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.tordeza.recharge.model.LoginModel;
import com.tordeza.recharge.model.request.OneKeyLogin;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity<UserPresenter> implements BaseView {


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
    @Bind(R.id.etUser)
    EditText etUser;
    @Bind(R.id.etPass)
    EditText etPass;
    @Bind(R.id.tvForPass)
    TextView tvForPass;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.nav_right_tv_img)
    TextView navRightTvImg;
    @Bind(R.id.nav_right_tv_text)
    TextView navRightTvText;
    @Bind(R.id.nav_right)
    LinearLayout navRight;
    @Bind(R.id.ivShowPass)
    ImageView ivShowPass;
    @Bind(R.id.llShowPass)
    LinearLayout llShowPass;
    @Bind(R.id.tvCodeLogin)
    TextView tvCodeLogin;
    @Bind(R.id.ivQQ)
    ImageView ivQQ;
    @Bind(R.id.ivWX)
    ImageView ivWX;

    /**
     * True while the password is shown as plain text; it starts false to match the masked field
     * and flips on each tap of llShowPass.
     */
    private boolean isOpne = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        //设置标题
        setTvTitle("登录");
        // nav_right_tv_text is inherited rather than one of this class's bound fields; here the
        // right slot of the title bar becomes a register link.
        nav_right_tv_text.setVisibility(View.VISIBLE);
        nav_right_tv_text.setText("注册");
        nav_right_tv_text.setTextSize(14);
        nav_right_tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RegisterActivity.class);
                // Finishing removes the login screen from the back stack, so leaving the register
                // screen does not return here.
                finish();
            }
        });

        // These run after initializeBaseView returns, so they replace any hint colour applied
        // during that call, such as the gray one set in initializeView.
        etUser.setHintTextColor(getResources().getColor(R.color.text_color));
        etPass.setHintTextColor(getResources().getColor(R.color.text_color));

        // Called in onCreate so mWxApi is set before the WeChat button's handler uses it.
        registToWX();
    }

    private void registToWX() {
        // The false argument turns off the SDK's signature check; registerApp then registers the
        // app id with the WeChat client.
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APPID, false);
        mWxApi.registerApp(Constant.WX_APPID);
    }

    @Override
    protected int setView() {
        return R.layout.activity_login;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        etUser.setHintTextColor(context.getResources().getColor(R.color.gray));
        etPass.setHintTextColor(context.getResources().getColor(R.color.gray));
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. An empty phone
     * field shows the empty message, a non-empty one such as 123 fails the mobile-format check,
     * and a valid number with an empty password asks for the password. The password is trimmed
     * only for this test, so one made of spaces alone is refused.
     */
    private Boolean judgeMobile() {
        if (StringUtil.isBlank(etUser.getText().toString().trim())) {
            T.showToast(context, "手机号不能为空");
            return false;
        } else if (!StringUtil.isMobile(etUser.getText().toString().trim())) {
            T.showToast(context, "手机号格式不正确");
            return false;
        } else if (TextUtils.isEmpty(etPass.getText().toString().trim())) {
            T.showToast(context, "请输入密码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.tvLogin, R.id.llShowPass, R.id.tvCodeLogin, R.id.tvForPass, R.id.ivQQ, R.id.ivWX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                if (judgeMobile()) {
                    // The progress dialog appears only once validation passes; onSuccess or
                    // onError hides it when the presenter replies.
                    showPd();
                    // The phone is sent trimmed, as validated; the password as typed.
                    presenter.login(etUser.getText().toString().trim(), etPass.getText().toString());
                }
                break;
            case R.id.llShowPass:
                if (isOpne) {
                    isOpne = false;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowPass.setImageResource(R.mipmap.biyanjing);
                    // Keeps the cursor at the end of the text after the transformation method
                    // changes.
                    etPass.setSelection(etPass.getText().toString().length());
                } else {
                    isOpne = true;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowPass.setImageResource(R.mipmap.zhengyangjing);
                    etPass.setSelection(etPass.getText().toString().length());
                }
                break;
            case R.id.tvCodeLogin:
                openActivity(CaptchaLoginActivity.class);
                break;
            case R.id.tvForPass:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.ivQQ:
                if (!isQQClientAvailable(context)) {
                    T.showToast(context, "您还未安装QQ客户端");
                    // Returning here skips the break; nothing follows the switch, so the effect is
                    // the same.
                    return;
                }
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.ivWX:
                if (!mWxApi.isWXAppInstalled()) {
                    T.showToast(context, "您还未安装微信客户端");
                    return;
                }
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }


    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {

        // Scans every installed package for either QQ package name, ignoring case, and returns
        // true on the first match; a null package list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set only when a QQ or WeChat authorization completes, so it holds the most recent
     * third-party profile, or null if none has completed in this activity.
     */
    OneKeyLogin keyLogin;
    IWXAPI mWxApi;

    private void authorization(SHARE_MEDIA platform) {
        // The Umeng SDK reports asynchronously to this listener, and it relies on onActivityResult
        // forwarding the returning intent.
        UMShareAPI.get(context).getPlatformInfo(this, platform, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                KLog.d("1111", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                KLog.d("1111", "onComplete 授权完成");
                // The platform's openid is sent as the uid; any key missing from the map becomes
                // null in the request.
                String uid = data.get("openid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                keyLogin = new OneKeyLogin();
                keyLogin.setUid(uid);
                keyLogin.setName(name);
                keyLogin.setGender(gender);
                keyLogin.setIconurl(iconurl);
                // The reply arrives in onSuccess with tag oneKeyLogin, or in onError, where a
                // missing phone binding sends this object on to BindingPhoneActivity.
                presenter.oneKeyLogin(keyLogin);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                KLog.d("1111", "onError 授权失败");
                // No progress dialog was shown for third-party login, so a toast is enough; a
                // cancel does nothing at all.
                T.showToast(context, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK needs this forward to finish the authorization started in authorization and to
        // call its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A field the reply lacks, such as an email, is stored as nothing, not as the text "null".
     */
    private void saveInfo(LoginModel bean) {
        KLog.e("1111", "token received");
        // Each value is stored under a fixed key, so any code that reads them back must use the
        // same spelling.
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
    public void onSuccess(Object model, int tag) {
        // Both tags are handled the same way: hide the dialog, save the profile, then open the
        // home screen.
        if (tag == Constant.login) {
            hidePd();
            T.showToast(context, "登录成功");
            saveInfo((LoginModel) model);
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP closes any activities above an existing HomeActivity in the task, and
            // finish removes this screen, so back does not return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (tag == Constant.oneKeyLogin) {
            hidePd();
            T.showToast(context, "登录成功");
            saveInfo((LoginModel) model);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // The dialog is hidden for every error, but only two codes give feedback: 203 shows the
        // wrong-credentials toast and noBindingPhone opens phone binding, while any other code
        // shows nothing.
        hidePd();
        if (errcode == 203) {
            T.showToast(context, "用户名或密码错误");
        } else if (errcode == Constant.noBindingPhone) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("keyLogin", keyLogin);
            openActivity(BindingPhoneActivity.class, bundle);
        }
    }
}
