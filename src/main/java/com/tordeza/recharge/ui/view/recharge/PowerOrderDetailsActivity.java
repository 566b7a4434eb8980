/*
 * Shows an AppointSupplyVehicle passed in the intent extra "data", loads the user's wallet
 * balance, and lets the user pay the order's bail by one of three pay types. receiveData replaces
 * vehicle from the intent, initializeView copies its fields into the bound views, and
 * loadDataFromServer asks a WalletPresenter for the balance. The pay rows set payType and their
 * radio button; the start-charging click stores payType on vehicle and sends it through the
 * inherited PowerPresenter. Replies from both presenters arrive in onSuccess and onError, told
 * apart by tag, and payType then chooses AliPayUtil, WXPayUtil or a direct return to HomeActivity.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.BalanceModel;
import com.tordeza.recharge.model.WalletBalanceModel;
import com.tordeza.recharge.model.eventbus.WeXinPaySuccess;
import com.tordeza.recharge.model.request.AppointSupplyVehicle;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.recharge.PowerPresenter;
import com.tordeza.recharge.ui.presenter.wallet.WalletPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.alipay.AliPayUtil;
import com.tordeza.recharge.wxapi.WXPayUtil;

public class PowerOrderDetailsActivity extends BaseActivity<PowerPresenter> implements BaseView {
    /**
     * Starts as an empty request, so vehicle still holds an object when the intent has no "data"
     * extra. The same object is later sent for payment with bailPayType set on it.
     */
    AppointSupplyVehicle vehicle = new AppointSupplyVehicle();
    @Bind(R.id.tvTotalFee)
    TextView tvTotalFee;
    @Bind(R.id.tvStartCharging)
    TextView tvStartCharging;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvPayload)
    TextView tvPayload;
    @Bind(R.id.tvContact)
    TextView tvContact;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvMargin)
    TextView tvMargin;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.rb_balance)
    RadioButton rbBalance;
    @Bind(R.id.ll_balance)
    LinearLayout llBalance;
    @Bind(R.id.rb_wxzf)
    RadioButton rbWxzf;
    @Bind(R.id.ll_wxzf)
    LinearLayout llWxzf;
    @Bind(R.id.rb_zfb)
    RadioButton rbZfb;
    @Bind(R.id.ll_zfb)
    LinearLayout llZfb;
    private WalletPresenter walletPresenter;
    /**
     * 1 is handled by AliPayUtil, 2 is set by the ll_wxzf row and reaches the WXPayUtil branch,
     * and 3 is the balance path. It starts at 3 to match rbBalance being checked in
     * initializeView.
     */
    private int payType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("供电账单");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_power_order_details;
    }

    @Override
    protected void receiveData() {
        // getSerializableExtra can return null even when the key exists, which is why
        // initializeView checks vehicle for null.
        if (getIntent().hasExtra("data")) {
            vehicle = (AppointSupplyVehicle) getIntent().getSerializableExtra("data");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        rbBalance.setChecked(true);
        if (vehicle != null) {
            tvAddress.setText(vehicle.getSupplyPowerSite());
            // The start and end values are joined with " - ", so start "A" and end "B" show as "A
            // - B".
            tvTime.setText(vehicle.getStartTime() + " - " + vehicle.getEndTime());
            tvPayload.setText(vehicle.getLoadPower());
            tvContact.setText(vehicle.getLinkman());
            tvPhone.setText(vehicle.getTelphone());
            // tvMargin shows the bail with a currency sign before it and a unit after it.
            // tvTotalFee at the bottom shows the raw bail string.
            tvMargin.setText("￥" + vehicle.getBail() + "元");
            tvTotalFee.setText(vehicle.getBail());
        }
    }

    @Override
    protected void loadDataFromServer() {
        // This presenter is created beside the inherited presenter. Attaching this activity to it
        // is what lets its balance result reach onSuccess and onError here.
        walletPresenter = new WalletPresenter();
        walletPresenter.attachView(this, context);
        // The progress dialog is hidden again in onSuccess under the getUserBalance tag, or in
        // onError.
        showPd();
        walletPresenter.getUserBalance();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }


    /**
     * Goes back to HomeActivity the same way as the balance branch of onSuccess, but without a
     * toast. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing HomeActivity in the
     * task, and finish removes this one.
     */
    public void onEventMainThread(WeXinPaySuccess paySuccess) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // The model is cast to BalanceModel, so this tag must be delivered with that type.
        if (tag == Constant.appointSupplyVehicleAndPayMargin) {
            hidePd();
            BalanceModel balanceModel = (BalanceModel) model;
            // The branch is chosen from the activity's current payType. 1 hands the reply's order
            // info to AliPayUtil, 3 ends the flow here, and any other value, such as 2 from the
            // ll_wxzf row, starts WXPayUtil with the fields from the reply.
            if (payType == 1) {
                AliPayUtil aliPayUtil = AliPayUtil.getInstance(activity);
                aliPayUtil.setType(3);
                aliPayUtil.pay(balanceModel.getOrderInfo());
            } else if (payType == 3) {
                T.showToast(context, "支付成功");
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } else {
                WXPayUtil wxPayUtil = WXPayUtil.getInstance(activity);
                wxPayUtil.startWXPay(balanceModel.getAppid(), balanceModel.getPartnerid(), balanceModel.getPrepayid(), balanceModel.getNoncestr(), balanceModel.getTimestamp(), balanceModel.getPackageX(), balanceModel.getSign());
            }
        } else if (tag == Constant.getUserBalance) {
            hidePd();
            WalletBalanceModel walletBalanceModel = (WalletBalanceModel) model;
            // The balance is turned into a string, then a double, before StringUtil.cutToTwoDecimals formats it.
            tvBalance.setText(StringUtil.cutToTwoDecimals(StringUtil.String2Double(walletBalanceModel.getBalance().toString())));
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // The progress dialog is hidden for every tag, but only a failed payment shows a toast. A
        // failed balance load leaves tvBalance as it was.
        hidePd();
        if (tag == Constant.appointSupplyVehicleAndPayMargin) {
            T.showToast(context, "保证金支付失败");
        }
    }

    /**
     * Each pay row clears all three radio buttons through setPayShow and then checks only its own,
     * so the checked radio always matches payType.
     */
    @OnClick({R.id.ll_wxzf, R.id.ll_zfb, R.id.tvStartCharging, R.id.ll_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wxzf:
                payType = 2;
                setPayShow();
                rbWxzf.setChecked(true);
                break;
            case R.id.ll_zfb:
                payType = 1;
                setPayShow();
                rbZfb.setChecked(true);
                break;
            case R.id.tvStartCharging:
                if (payType == -1) {
                    T.showToast(context, "请选择支付方式");
                } else {
                    showPd();
                    // bailPayType is written onto the displayed vehicle, which is then sent as the
                    // request. Its reply comes back under the appointSupplyVehicleAndPayMargin
                    // tag.
                    vehicle.setBailPayType(payType);
                    presenter.appointSupplyVehicleAndPayMargin (vehicle);
                }
                break;
            case R.id.ll_balance:
                payType = 3;
                setPayShow();
                rbBalance.setChecked(true);
                break;
        }
    }

    /**
     * Unchecks every pay radio button. Each caller checks the selected one right after this call.
     */
    private void setPayShow() {
        rbBalance.setChecked(false);
        rbWxzf.setChecked(false);
        rbZfb.setChecked(false);
    }

}
