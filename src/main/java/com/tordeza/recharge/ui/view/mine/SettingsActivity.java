/*
 * Runs the settings screen. It shows the app version and a new-version marker, keeps the
 * push-notification switch in a stored flag and applies it through JPush, and lets the user switch
 * the global power type, call customer support, open help and suggestion pages, or log out.
 * loadDataFromServer creates two presenters beside the base PowerPresenter. Their replies arrive
 * in onSuccess, told apart by tag, and fill the phone number and the isGoingChargin flag that the
 * click handlers read later. The power-type switch updates Constant.powerType, posts a
 * ChangeCharOrPower event on the default EventBus and reports the choice through the base
 * presenter. Logout is refused while isGoingChargin is set.
 */
package com.tordeza.recharge.ui.view.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetAboutUs;
import com.tordeza.recharge.model.IsGoingOn;
import com.tordeza.recharge.model.eventbus.ChangeCharOrPower;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.net.UpdateAppUtil;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.presenter.mine.AboutUsActivity;
import com.tordeza.recharge.ui.presenter.mine.SettingPresenter;
import com.tordeza.recharge.ui.presenter.recharge.PowerPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.widget.iosbutton.ToggleButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 设置界面
 */
public class SettingsActivity extends BaseActivity<PowerPresenter> implements BaseView{

    @Bind(R.id.ll_customer_support)
    LinearLayout llCustomerSupport;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @Bind(R.id.ll_suggesstions)
    LinearLayout llSuggesstions;
    @Bind(R.id.ll_use_help)
    LinearLayout llUseHelp;
    @Bind(R.id.ll_logout)
    LinearLayout llLogout;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    @Bind(R.id.ivNew)
    ImageView ivNew;
    @Bind(R.id.tvInternational)
    TextView tvInternational;
    @Bind(R.id.tvBrand)
    TextView tvBrand;
    @Bind(R.id.checkVersion)
    LinearLayout llCheckVersion;

    /**
     * Customer-support number from the about-us reply; while it is empty or blank, tapping the
     * support row does nothing.
     */
    private String phone = "";

    private ToggleButton mToggleButton01;

    /**
     * Set true by the ischarging reply and never cleared in this class; it blocks logout.
     */
    private boolean isGoingChargin = false;

    /**
     * Both extra presenters stay null until loadDataFromServer creates and attaches them.
     */
    private SettingPresenter settingPresenter;

    private HomePresenter homePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("设置");
        setWhiteTitle();
        // The marker shows only when the stored app_has_new_version flag is true.
        if (DataManager.instance.readBooleanTempData("app_has_new_version")) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }

        mToggleButton01 = (ToggleButton) this.findViewById(R.id.mToggleButton01);
        // The switch starts from the stored openOrclosePush flag, and each change writes the flag
        // back before resuming or stopping JPush, so the choice carries over to the next visit.
        if (DataManager.getInstance(context).readBooleanTempDataTrue("openOrclosePush")) {
            mToggleButton01.toggleOn();
        } else {
            mToggleButton01.toggleOff();
        }
        // 设置手动改变监听
        mToggleButton01.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    DataManager.getInstance(context).saveBooleanTempData("openOrclosePush", true);
                    // 开启极光推送
                    JPushInterface.resumePush(context.getApplicationContext());
                } else {
                    DataManager.getInstance(context).saveBooleanTempData("openOrclosePush", false);
                    // 关闭极光推送
                    JPushInterface.stopPush(context.getApplicationContext());
                }
            }
        });

        llCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateAppUtil.updateDiy(SettingsActivity.this, true);
            }
        });
    }

    @Override
    protected int setView() {
        return R.layout.activity_settings;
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
        tvVersion.setText(StringUtil.getVersionName(context));
        // Power type 0 highlights tvInternational and any other value highlights tvBrand: the
        // selected view gets the blue border and blue text, the other the gray border and normal
        // text color. onViewClicked uses the same pairing.
        if (Constant.powerType == 0) {
            tvInternational.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
            tvBrand.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
            tvBrand.setTextColor(context.getResources().getColor(R.color.text_color));
            tvInternational.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            tvBrand.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
            tvInternational.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
            tvBrand.setTextColor(context.getResources().getColor(R.color.blue));
            tvInternational.setTextColor(context.getResources().getColor(R.color.text_color));
        }
    }

    @Override
    protected void loadDataFromServer() {
        settingPresenter = new SettingPresenter();
        settingPresenter.attachView(this, context);
        homePresenter = new HomePresenter();
        homePresenter.attachView(this, context);
        // One progress dialog covers both requests; only the about-us reply or an error hides it,
        // and the ischarging reply leaves it showing.
        showPd();
        settingPresenter.getAboutUs();
        homePresenter.ischarging();
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Replies are routed by tag: the power-type change only closes the dialog, the about-us
        // reply supplies the support phone, and the ischarging reply may set isGoingChargin.
        if (tag == Constant.modifyUsePowerType) {
            hidePd();
        } else if (tag == Constant.getAboutUs) {
            hidePd();
            GetAboutUs getAboutUs = (GetAboutUs) model;
            phone = getAboutUs.getTelphone();
        } else if (tag == Constant.ischarging) {
            IsGoingOn isGoingOn = (IsGoingOn) model;
            // Type values 1, 4 and 5 set the flag; any other value leaves it as it was, so a true
            // flag stays true.
            if (isGoingOn.getType().equals("1") || isGoingOn.getType().equals("4") || isGoingOn.getType().equals("5")) {
                isGoingChargin = true;
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Any failed request, whatever its tag, only hides the progress dialog; phone, the flag
        // and the power type keep their current values.
        hidePd();
    }

    @OnClick({R.id.ll_customer_support, R.id.ll_about_us, R.id.ll_suggesstions, R.id.ll_use_help, R.id.ll_logout, R
            .id.tvInternational, R.id.tvBrand})
    public void onViewClicked(View view) {
        // Every view bound to onViewClicked lands here; checkVersion is not in the list and uses
        // its own listener.
        switch (view.getId()) {
            case R.id.ll_customer_support:
                if (!StringUtil.isBlank(phone)) {
                    new AlertDialog.Builder(context).setTitle("客服电话").setMessage
                            (phone).setPositiveButton("拨打", new
                            DialogInterface.OnClickListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer with the number filled in.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                            phone));
                                    context.startActivity(intent);
                                }
                            }).setNegativeButton("取消", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();

                }
                break;
            case R.id.ll_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.ll_suggesstions:
                // Suggestions require a login; a blank token (logged out, or cleared by a 403)
                // sends the user to the login screen instead.
                if (!StringUtil.isBlank(DataManager.getInstance(context).getAccessToken())) {
                    openActivity(SuggestionsActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.ll_use_help:
                openActivity(USingHelpActivity.class);
                break;
            case R.id.tvInternational:
                // The tvInternational background is set twice, first gray then blue, so it ends
                // blue. The restyle runs on every tap, even when type 0 is already selected.
                tvInternational.setBackground(context.getResources().getDrawable(R.drawable
                        .shape_arc_gray1_border));
                tvInternational.setTextColor(context.getResources().getColor(R.color.blue));
                tvBrand.setBackground(context.getResources().getDrawable(R.drawable
                        .shape_arc_gray1_border));
                tvBrand.setTextColor(context.getResources().getColor(R.color.text_color));
                tvInternational.setBackground(context.getResources().getDrawable(R.drawable
                        .shape_arc_blue_border1));
                // Only a real change from 1 to 0 updates Constant.powerType, posts the event and
                // calls the server. The global value and the event change before the server
                // replies, and the reply only hides the dialog.
                if (Constant.powerType == 1) {
                    Constant.powerType = 0;
                    ChangeCharOrPower changeCharOrPower = new ChangeCharOrPower();
                    changeCharOrPower.setPowerType(0);
                    EventBus.getDefault().post(changeCharOrPower);
                    showPd();
                    presenter.modifyUsePowerType("0");
                }

                break;
            case R.id.tvBrand:
                tvInternational.setBackground(context.getResources().getDrawable(R.drawable
                        .shape_arc_gray1_border));
                tvBrand.setBackground(context.getResources().getDrawable(R.drawable
                        .shape_arc_gray1_border));
                tvInternational.setTextColor(context.getResources().getColor(R.color.text_color));
                tvBrand.setBackground(context.getResources().getDrawable(R.drawable
                        .shape_arc_blue_border1));
                tvBrand.setTextColor(context.getResources().getColor(R.color.blue));
                // Mirror of the tvInternational case: a change from 0 to 1 is stored, broadcast
                // and sent as "1".
                if (Constant.powerType == 0) {
                    Constant.powerType = 1;
                    ChangeCharOrPower changeCharOrPower = new ChangeCharOrPower();
                    changeCharOrPower.setPowerType(1);
                    EventBus.getDefault().post(changeCharOrPower);
                    showPd();
                    presenter.modifyUsePowerType("1");
                }
                break;
            case R.id.ll_logout:
                // A blank access token means nobody is logged in, so this row opens the login
                // screen instead of logging out.
                if (!StringUtil.isBlank(DataManager.getInstance(context).getAccessToken())) {
                    if (isGoingChargin) {
                        T.showToast(context, "有一个充电订单正在进行中，不允许退出");
                    } else {
                        T.showShort(this, "成功退出！");
                        // Logout clears the stored token and drops the QQ authorization. It then
                        // starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes
                        // activities above an existing HomeActivity in the task, and finishes this
                        // screen.
                        DataManager.getInstance(context).saveTempData("access_token", null);
                        removeQQOrWXSso();
                        Intent intent = new Intent(SettingsActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        SettingsActivity.this.startActivity(intent);
                        SettingsActivity.this.finish();
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 删除登录的qq授权
     */
    private void removeQQOrWXSso() {
        // Only the QQ authorization is deleted, and every callback is empty, so success or failure
        // of the deletion does not affect logout.
        UMShareAPI.get(context).deleteOauth(activity, SHARE_MEDIA.QQ, new
                UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String>
                            map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
    }
}
