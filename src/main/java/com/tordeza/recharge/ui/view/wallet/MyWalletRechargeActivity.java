/*
 * Runs the balance top-up screen: it loads recharge tiers through the presenter into a grid, lets
 * the user pick one tier and a payment channel, then sends a BalancePay request. onSuccess sorts
 * presenter results by tag, either refilling the tier list or handing the returned order data to
 * AliPayUtil or WXPayUtil. A WeXinPaySuccess event posted on EventBus opens
 * MyWalletNoDetailsActivity and closes this screen. The shared state is the selection flags on the
 * beans in dataList and the channel code in tab.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.UserGivesAdapter;
import com.tordeza.recharge.model.BalanceModel;
import com.tordeza.recharge.model.RechargeDiscounts;
import com.tordeza.recharge.model.eventbus.WeXinPaySuccess;
import com.tordeza.recharge.model.request.BalancePay;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.wallet.WalletPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.alipay.AliPayUtil;
import com.tordeza.recharge.view.GridViewInScroll;
import com.tordeza.recharge.wxapi.WXPayUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWalletRechargeActivity extends BaseActivity<WalletPresenter> implements BaseView, View.OnClickListener {
    /**
     * These keys must equal the tags set on llWxzf and llZfb, because onClick passes the row's tag
     * text to selectPayChannle.
     */
    private static final String CHANNEL_WX = "wxzf";
    private static final String CHANNEL_ZFB = "zfb";
    @Bind(R.id.btStartCharging)
    TextView btStartCharging;
    @Bind(R.id.activity_my_wallet_recharge)
    LinearLayout activityMyWalletRecharge;
    @Bind(R.id.rb_wxzf)
    RadioButton rbWxzf;
    @Bind(R.id.ll_wxzf)
    LinearLayout llWxzf;
    @Bind(R.id.rb_zfb)
    RadioButton rbZfb;
    @Bind(R.id.ll_zfb)
    LinearLayout llZfb;
    @Bind(R.id.etMoneyAccount)
    EditText etMoneyAccount;
    @Bind(R.id.tvExceptionMoney)
    TextView tvExceptionMoney;
    @Bind(R.id.llException)
    LinearLayout llException;
    @Bind(R.id.cdMoneyAccount)
    CardView cdMoneyAccount;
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
    @Bind(R.id.nav_right_tv_img)
    TextView navRightTvImg;
    @Bind(R.id.nav_right_tv_text)
    TextView navRightTvText;
    @Bind(R.id.nav_right)
    LinearLayout navRight;
    @Bind(R.id.rlNav)
    RelativeLayout rlNav;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.gl)
    GridViewInScroll gl;
    @Bind(R.id.cvHandover2)
    CardView cvHandover2;
    /**
     * Maps each channel key to its radio button so selectPayChannle can check one button and clear
     * the others in a single loop.
     */
    HashMap<String, RadioButton> payways = new HashMap<>(2);
    private UserGivesAdapter adapter;
    /**
     * 0 means no channel is chosen, and onViewClicked refuses to build a request in that state.
     */
    private int tab = 0;//1支付宝  2微信
    /**
     * Changed only in place (clear, addAll, flag updates), each change followed by
     * notifyDataSetChanged on the adapter that was given this list.
     */
    private List<RechargeDiscounts.ListBean> dataList = new ArrayList<RechargeDiscounts.ListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("余额充值");
        setWhiteTitle();
        payways.put(CHANNEL_WX, rbWxzf);
        payways.put(CHANNEL_ZFB, rbZfb);

        llWxzf.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        // Registration lets onEventMainThread receive WeXinPaySuccess. The unregister in onDestroy
        // keeps the bus from holding on to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Greenrobot EventBus calls this on the main thread. FLAG_ACTIVITY_CLEAR_TOP removes any
     * activities stacked above an existing MyWalletNoDetailsActivity, and finish closes this
     * screen as well.
     */
    public void onEventMainThread(WeXinPaySuccess paySuccess) {
        Intent intent = new Intent(activity, MyWalletNoDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_wallet_recharge;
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
        adapter = new UserGivesAdapter(context, dataList);
        gl.setAdapter(adapter);
        gl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, so the grid must show the list in order.
                RechargeDiscounts.ListBean selectBean = dataList.get(position);
                // Clearing every flag before setting one keeps at most one tier selected, which
                // getSelectBean depends on.
                changeSelectNo();
                selectBean.setSelect(true);
                adapter.notifyDataSetChanged();
                if (StringUtil.isBlank(selectBean.getGiveId())) {
                    tvExceptionMoney.setText(selectBean.getQuota());
                } else {
                    tvExceptionMoney.setText(selectBean.getQuota());
                }
            }
        });
    }

    private void changeSelectNo() {
        for (RechargeDiscounts.ListBean bean : dataList) {
            bean.setSelect(false);
        }
    }

    /**
     * Returns the first flagged bean, or null when nothing is flagged or the list is empty.
     */
    private RechargeDiscounts.ListBean getSelectBean() {
        for (RechargeDiscounts.ListBean bean : dataList) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void loadDataFromServer() {
        // The tier list comes back through onSuccess with tag Constant.getAppUserGives.
        presenter.getAppUserGives();
    }


    @Override
    public void onSuccess(Object model, int tag) {
        // The tag says which presenter call finished. Each branch casts model to the type that
        // call returns.
        if (tag == Constant.recharge) {
            BalanceModel balanceModel = ((BalanceModel) model);
            // tab 1 sends the order string to AliPayUtil. Any other value, including 0 if the
            // channel was cleared after the request went out, takes the WXPayUtil path with the
            // signed fields.
            if (tab == 1) {
                AliPayUtil aliPayUtil = AliPayUtil.getInstance(activity);
                aliPayUtil.setType(1);
                aliPayUtil.pay(balanceModel.getOrderInfo());
            } else {
                WXPayUtil wxPayUtil = WXPayUtil.getInstance(activity);
                wxPayUtil.startWXPay(balanceModel.getAppid(), balanceModel.getPartnerid(),
                        balanceModel.getPrepayid(), balanceModel.getNoncestr(), balanceModel.getTimestamp(),
                        balanceModel.getPackageX(), balanceModel.getSign());
            }
            // Closes the progress dialog that onViewClicked opened before sending the request.
            hidePd();
        } else if (tag == Constant.getAppUserGives) {
            RechargeDiscounts userGives = (RechargeDiscounts) model;
            // Swapping in fresh beans drops any earlier selection, so the user must pick a tier
            // again.
            dataList.clear();
            dataList.addAll(userGives.getList());
            adapter.notifyDataSetChanged();
        } else if (tag == Constant.balancePay) {
            BalanceModel balanceModel = ((BalanceModel) model);
            if (tab == 1) {
                AliPayUtil aliPayUtil = AliPayUtil.getInstance(activity);
                aliPayUtil.setType(1);
                aliPayUtil.pay(balanceModel.getOrderInfo());
            } else {
                WXPayUtil wxPayUtil = WXPayUtil.getInstance(activity);
                wxPayUtil.startWXPay(balanceModel.getAppid(), balanceModel.getPartnerid(),
                        balanceModel.getPrepayid(), balanceModel.getNoncestr(), balanceModel.getTimestamp(),
                        balanceModel.getPackageX(), balanceModel.getSign());
            }
            hidePd();
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Every failure, whatever its tag or errcode, ends the same way: dialog closed and a
        // generic toast.
        hidePd();
        T.showToast(context, "服务器忙");
    }

    @OnClick(R.id.btStartCharging)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btStartCharging:
                // A tier must be chosen before the channel is checked, so a missing tier is
                // reported first.
                if (getSelectBean() == null) {
                    T.showToast(context, "请选择充值");
                    return;
                }
                RechargeDiscounts.ListBean selectBean = getSelectBean();

                BalancePay pay = new BalancePay();
                if (tab == 1) {//zfb
                    pay.setType("1");
                } else if (tab == 2) {//wx
                    pay.setType("2");
                } else {
                    T.showShort(context, "请选择支付方式");
                    return;
                }
                // Gift id and count are sent only for tiers that have a non-blank giveId. The
                // quota is always sent.
                if (!StringUtil.isBlank(selectBean.getGiveId())) {
                    pay.setGiveId(selectBean.getGiveId());
                    pay.setGiveNum(selectBean.getGiveNum());
                }
                pay.setQuoto(selectBean.getQuota());

                // The dialog stays up until onSuccess or onError calls hidePd.
                showPd();
                presenter.balancePay(pay);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The row's tag must be set. A null tag would make toString throw a NullPointerException.
        selectPayChannle(v.getTag().toString());
    }

    /**
     * Clicking the chosen row again unchecks its radio button and sets tab back to 0. A tag
     * matching no key unchecks both and leaves tab unchanged.
     */
    public void selectPayChannle(String paychannel) {
        // Only the matching entry changes tab, so HashMap order does not matter. Example: with
        // wxzf checked and tab 2, a zfb tap clears wxzf, sets tab to 1 and checks zfb because it
        // was unchecked, so tab stays 1.
        for (Map.Entry<String, RadioButton> entry : payways.entrySet()) {
            RadioButton rb = entry.getValue();
            if (entry.getKey().equals(paychannel)) {
                if (CHANNEL_ZFB.equals(entry.getKey().toString())) {
                    tab = 1;
                } else {
                    tab = 2;
                }
                boolean isCheck = rb.isChecked();
                rb.setChecked(!isCheck);
                if (isCheck)
                    tab = 0;
            } else {
                rb.setChecked(false);
            }
        }
    }
}
