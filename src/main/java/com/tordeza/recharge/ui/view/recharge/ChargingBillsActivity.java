/*
 * Shows the bill for one finished charging order and lets the user pay it with a chosen channel,
 * an optional coupon and an optional discount. Three presenters are given this activity as their
 * view; loadDataFromServer sends the balance, discount list and order detail requests, and every
 * reply comes back through onSuccess or onError, keyed by a Constant tag. The order detail reply
 * stores detailModel, fills the fee labels and then asks for coupons. Coupon results from
 * CouponListActivity, discount list clicks and the pay channel radio rows all change shared state:
 * tab, cost, selectDiscount and the isSelect flags. The pay button turns that state into a
 * PayOrderRecord request, and on success paySuccess opens EvaluateActivity.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.DiscountAdapter;
import com.tordeza.recharge.model.ActiveDiscountModel;
import com.tordeza.recharge.model.BalanceModel;
import com.tordeza.recharge.model.CalcChargingFeeModel;
import com.tordeza.recharge.model.CouponsModel;
import com.tordeza.recharge.model.RecordDetailModel;
import com.tordeza.recharge.model.WalletBalanceModel;
import com.tordeza.recharge.model.eventbus.WeXinPaySuccess;
import com.tordeza.recharge.model.request.CalcChargingFee;
import com.tordeza.recharge.model.request.CallCarDetail;
import com.tordeza.recharge.model.request.PayOrderRecord;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.callcar.CallCarPresenter;
import com.tordeza.recharge.ui.presenter.coupon.CouponPresenter;
import com.tordeza.recharge.ui.presenter.recharge.RechargePresenter;
import com.tordeza.recharge.ui.presenter.wallet.WalletPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.coupon.CouponListActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.alipay.AliPayUtil;
import com.tordeza.recharge.view.ListViewInScroll;
import com.tordeza.recharge.wxapi.WXPayUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电站充电账单页面
 */

public class ChargingBillsActivity extends BaseActivity<RechargePresenter> implements BaseView,View.OnClickListener {
    /**
     * These fields are filled by the generated ViewBinder through the matching ids and stay null
     * until binding has run.
     */
    @Bind(R.id.tvStartCharging)
    TextView tvStartCharging;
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
    @Bind(R.id.tvTotalFee)
    TextView tvTotalFee;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.tvRecharge)
    TextView tvRecharge;
    @Bind(R.id.tvElectricity)
    TextView tvElectricity;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.activity_charging_bills)
    LinearLayout activityChargingBills;
    @Bind(R.id.tvUsable)
    TextView tvUsable;
    @Bind(R.id.tvNoUse)
    TextView tvNoUse;
    @Bind(R.id.cvCoupon)
    CardView cvCoupon;
    @Bind(R.id.tvCorporateDiscount)
    TextView tvCorporateDiscount;
    @Bind(R.id.ivCorporateDiscount)
    ImageView ivCorporateDiscount;
    @Bind(R.id.llCorporateDiscount)
    LinearLayout llCorporateDiscount;
    @Bind(R.id.tvDiscounts)
    TextView tvDiscounts;
    @Bind(R.id.ivDiscounts)
    ImageView ivDiscounts;
    @Bind(R.id.llDiscounts)
    LinearLayout llDiscounts;
    @Bind(R.id.lvDiscount)
    ListViewInScroll lvDiscount;
    /**
     * Used only to fetch the order detail in loadDataFromServer.
     */
    CallCarPresenter callCarPresenter;
    /**
     * Maps each channel key to its radio button, so selectPayChannle can find the clicked one and
     * uncheck the rest; the three keys are the CHANNEL_* constants below.
     */
    HashMap<String, RadioButton> payways = new HashMap<String, RadioButton>(3);
    /**
     * tab selects the payment branch both when building the pay request and when handling its
     * reply; 0 means no channel is chosen, which only selectPayChannle produces.
     */
    private int tab = 3;// 1微信 2 支付宝 3 余额  默认余额
    private WalletPresenter walletPresenter;
    /**
     * Stays empty unless the starting intent carries an "orderRecordNum" extra; the empty value is
     * then sent as-is in the detail request.
     */
    private String orderRecordNum = "";
    /**
     * These keys must equal the tags set on the ll_balance, ll_wxzf and ll_zfb rows, because
     * onClick passes the clicked row's tag straight to selectPayChannle.
     */
    private static final String CHANNEL_WX = "wxzf";
    private static final String CHANNEL_ZFB = "zfb";
    private static final String CHANNEL_YUE = "yue";
    CalcChargingFee chargingFee;
    CalcChargingFeeModel feeModel;
    private CouponsModel     couponsModel;
    private CouponPresenter  couponPresenter;
    /**
     * Both come from the coupon list result: the code is sent with the payment, and cost is
     * subtracted from the order total whenever a total is recalculated.
     */
    private String  couponIdentifierCode;
    private String  cost;//减免费用
    /**
     * Null until the recordDetail reply arrives; discount clicks and the pay button check it and
     * do nothing before then.
     */
    private RecordDetailModel detailModel;//详情对象
    private DiscountAdapter discountAdapter;
    private ActiveDiscountModel.DiscountListBean selectDiscount;
    /**
     * The same list instance is handed to DiscountAdapter, so the selection flags set on its beans
     * show up after notifyDataSetChanged.
     */
    private List<ActiveDiscountModel.DiscountListBean> discountData = new ArrayList<>();
    ActiveDiscountModel discountModel;

    private String userType = "";//用户类型
    /**
     * The three flags track what the displayed total currently includes; each recalculation reads
     * the other flag to decide whether to apply the coupon, the discount or both to detailModel's
     * total.
     */
    private boolean isSelectDiscount = false;//是否选择折扣
    private boolean  isSelectCoupon = false;//是否使用优惠券
    /**
     * Set once from the order detail and never cleared, so a zero order blocks coupon and discount
     * selection for the life of this screen.
     */
    private boolean   isZeroTotal = false;//是否是0元订单
    private boolean  isHasUseCoupons = false;//是否有可用优惠券

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Balance is the starting channel, so tab = 3 and the checked rbBalance must agree; the
        // rows only get this activity as their listener after the bound views exist.
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("充电账单");
        setWhiteTitle();
        tab = 3;
        rbBalance.setChecked(true);
        payways.put(CHANNEL_YUE, rbBalance);
        payways.put(CHANNEL_WX, rbWxzf);
        payways.put(CHANNEL_ZFB, rbZfb);
        llBalance.setOnClickListener(this);
        llWxzf.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        // Registers for the WeXinPaySuccess event handled by onEventMainThread; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and could still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setView() {
        return R.layout.activity_charging_bills;
    }

    @Override
    public void onClick(View v) {
        // Only the three pay rows use this listener, and their tags must be non-null channel keys.
        selectPayChannle(v.getTag().toString());
    }

    /**
     * Toggles the channel whose key equals paychannel and unchecks every other button. If the
     * matching button was already checked, it is unchecked and tab becomes 0. Example: with
     * balance checked (tab 3), choosing "wxzf" sets tab 1, checks rbWxzf and unchecks the others;
     * choosing "wxzf" again unchecks it and sets tab 0, so paying then shows the "choose a payment
     * method" toast. A key that matches nothing unchecks all three buttons and leaves tab
     * unchanged.
     */
    public void selectPayChannle(String paychannel) {
        for (Map.Entry<String, RadioButton> entry : payways.entrySet()) {
            RadioButton rb = entry.getValue();
            if (entry.getKey().equals(paychannel)) {
                if (CHANNEL_WX.equals(entry.getKey() + "")) {
                    tab = 1;
                } else if (CHANNEL_ZFB.equals(entry.getKey() + "")) {
                    tab = 2;
                } else if (CHANNEL_YUE.equals(entry.getKey() + "")) {
                    tab = 3;
                }
                boolean isCheck = rb.isChecked();
                rb.setChecked(!isCheck);
                if (isCheck) {//再次点击取消选中，不再有支付方式
                    tab = 0;
                }
            } else {
                rb.setChecked(false);
            }
        }
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {
        // Only reads the order number; the detail request in loadDataFromServer relies on it.
        if (getIntent().hasExtra("orderRecordNum")) {
            orderRecordNum = getIntent().getStringExtra("orderRecordNum");
        }
    }

    @Override
    protected void initializeView() {
        // Each presenter is attached to this activity, so all of their replies come back through
        // onSuccess and onError, told apart by tag.
        walletPresenter = new WalletPresenter();
        walletPresenter.attachView(this, context);
        callCarPresenter = new CallCarPresenter();
        callCarPresenter.attachView(this, context);
        couponPresenter = new CouponPresenter();
        couponPresenter.attachView(this, context);
        //折扣listview的点击事件
        lvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(isZeroTotal){
                    T.showToast(context,"0元订单不能选择折扣");
                }else if(detailModel != null){//订单详情返回后才能选择折扣
                    selectDiscount = discountData.get(position);
                    if(selectDiscount.isSelect()){//折扣已经选中，选中状态更改

                        // Deselecting clears the stored discount, so the total goes back to the
                        // coupon-only amount or to the raw detail total.
                        selectDiscount.setSelect(false);
                        selectDiscount = null;
                        isSelectDiscount = false;
                        if(isSelectCoupon){//如果选择了优惠券
                            if(!StringUtil.isBlank(detailModel.getTotalFee())){
                                // Example: total "50" with coupon cost "10" shows 40 after
                                // cutToTwoDecimals; a cost of "60" gives -10 and shows "0".
                                double total = StringUtil.String2Double(detailModel.getTotalFee());
                                total = total - StringUtil.String2Double(cost);
                                if(total<=0){
                                    tvTotalFee.setText("0");
                                }else{
                                    tvTotalFee.setText(StringUtil.cutToTwoDecimals(total));
                                }
                            }
                        }else{
                            if(!StringUtil.isBlank(detailModel.getTotalFee())){
                                tvTotalFee.setText(detailModel.getTotalFee());
                            }
                        }

                    }else{//折扣未选中，选中状态更改
                        // Clearing every bean first keeps at most one discount selected at a time.
                        for (ActiveDiscountModel.DiscountListBean bean : discountData) {
                            bean.setSelect(false);
                        }
                        selectDiscount.setSelect(true);

                        if(isSelectCoupon){//已经选择了优惠券
                            if(!StringUtil.isBlank(detailModel.getTotalFee())){
                                double total = StringUtil.String2Double(detailModel.getTotalFee());
                                total = total - StringUtil.String2Double(cost);
                                // The discount number multiplies the amount left after the coupon.
                                // Example: total 50, cost 10, discount 0.8 gives 40 * 0.8 = 32
                                // before cutting to two decimals; any product at or below zero is
                                // shown as "0".
                                if(total*(StringUtil.String2Double(selectDiscount.getDiscountNum()))<=0){
                                    tvTotalFee.setText("0");
                                }else{
                                    tvTotalFee.setText(StringUtil.cutToTwoDecimals(total * (StringUtil.String2Double(selectDiscount.getDiscountNum())))+"");
                                }
                            }
                        }else{//未选择优惠券
                            if(!StringUtil.isBlank(detailModel.getTotalFee())){
                                double total = StringUtil.String2Double(detailModel.getTotalFee());
                                if(total*(StringUtil.String2Double(selectDiscount.getDiscountNum()))<=0){
                                    tvTotalFee.setText("0");
                                }else{
                                    tvTotalFee.setText(StringUtil.cutToTwoDecimals(total * (StringUtil.String2Double(selectDiscount.getDiscountNum())))+"");
                                }
                            }
                        }
                        isSelectDiscount = true;
                    }
                    // Redraws the list so the new select flags are shown.
                    discountAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Sends three requests without waiting for one another, so their replies can arrive in any
        // order. The progress dialog is hidden by the balance reply or by onError.
        showPd();
        walletPresenter.getUserBalance();
        couponPresenter.getActiveDiscount();
        //充电订单详情
        CallCarDetail detail = new CallCarDetail();
        detail.setOrderRecordNum(orderRecordNum);
        callCarPresenter.recordDetail(detail);
    }

    /**
     * By the EventBus naming rule, this is delivered on the main thread, so paySuccess can touch
     * views and start an activity directly.
     */
    public void onEventMainThread(WeXinPaySuccess paySuccess) {
        paySuccess();
    }

    /**
     * 支付完成后调用（包括通过EventBus收到的微信支付成功事件）
     */
    private void paySuccess() {
        T.showToast(context, "支付成功");
        // 跳转到评价页
        Bundle bundle = new Bundle();
        // Reads detailModel, so it needs the order detail to have arrived before any payment
        // completes.
        bundle.putString("runCode", detailModel.getRunCode());
        openActivity(EvaluateActivity.class, bundle);
        finish();
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Each branch casts model to the type its tag's request returns; a tag that matches no
        // branch is ignored.
        if (tag == Constant.getUserBalance) {
            WalletBalanceModel walletBalanceModel = (WalletBalanceModel) model;
            //保留两位小数
            tvBalance.setText(StringUtil.cutToTwoDecimals(StringUtil.String2Double(walletBalanceModel.getBalance().toString())));
            hidePd();
        } else if (tag == Constant.payOrderRecord) {
            // 订单支付接口回调
            BalanceModel balanceModel = (BalanceModel) model;
            // 无需继续支付则直接成功，否则按所选支付方式进行支付
            if (balanceModel.getIsNeedPay() != null && balanceModel.getIsNeedPay().equals("0")) {
                paySuccess();
            } else {
                // Alipay and WeChat payment are started with data from the server reply; balance
                // payment is already done by the server call itself. A tab of 0 never reaches this
                // point, because the pay button sends no request without a channel.
                if (tab == 2) {//2 支付宝
                    AliPayUtil aliPayUtil = AliPayUtil.getInstance(activity);
                    aliPayUtil.setType(0);
                    aliPayUtil.setRunCode(detailModel.getRunCode());
                    aliPayUtil.pay(balanceModel.getOrderInfo());
                } else if (tab == 3) {//3 余额支付
                    paySuccess();
                } else {//1微信支付
                    WXPayUtil wxPayUtil = WXPayUtil.getInstance(activity);
                    wxPayUtil.startWXPay(balanceModel.getAppid(), balanceModel.getPartnerid(), balanceModel.getPrepayid(),
                            balanceModel.getNoncestr(), balanceModel.getTimestamp(), balanceModel.getPackageX(), balanceModel.getSign());
                }
            }
            hidePd();
        } else if (tag == Constant.recordDetail) {
            // Storing detailModel unlocks discount clicks and the pay button. The labels fall back
            // to "0" values when a field is blank.
            detailModel = (RecordDetailModel) model;
            tvTip.setText(StringUtil.judgeIsNull(detailModel.getServiceFee()) + "元");
            // Only a blank total or the exact text "0" counts as a zero order.
            if(StringUtil.isBlank(detailModel.getTotalFee()) || detailModel.getTotalFee().equals("0")){//如果零元订单就不能使用优惠券和折扣
                isZeroTotal = true;
            }
            if (StringUtil.isBlank(detailModel.getChargingPower())) {
                tvRecharge.setText("0度");
            } else {
                tvRecharge.setText(detailModel.getChargingPower() + "度");
            }
            if (StringUtil.isBlank(detailModel.getChargingFee())) {
                tvElectricity.setText("0元");
            } else {
                tvElectricity.setText(detailModel.getChargingFee() + "元");
            }

            if (StringUtil.isBlank(detailModel.getTotalFee())) {
                tvTotalFee.setText("0");
            } else {
                tvTotalFee.setText(detailModel.getTotalFee());
            }

            //获取已登录用户的优惠券
            couponPresenter.getAppUserCoupons(detailModel.getTotalFee());

        } else if (tag == Constant.calcChargingFee) {
            //计算充电金额接口
            hidePd();
            // Replaces the displayed total with the server-calculated one.
            feeModel = (CalcChargingFeeModel) model;
            tvTotalFee.setText(feeModel.getTotalFee());


        }else if (tag == Constant.getAppUserCoupons) {
            //获取已登录用户的优惠券
            couponsModel = (CouponsModel) model;
            // A null coupon list leaves both labels and isHasUseCoupons untouched.
            if (couponsModel.getCoupons() != null) {
                if (couponsModel.getCoupons().size() != 0) {
                      tvUsable.setVisibility(View.VISIBLE);
                    tvUsable.setText(couponsModel.getCoupons().size() + "张可用");
                  isHasUseCoupons = true;
                } else {
                    tvNoUse.setVisibility(View.VISIBLE);
                    tvNoUse.setText("无可用");
                    tvUsable.setVisibility(View.GONE);
                    isHasUseCoupons = false;
                }
            }

        }else if(tag == Constant.getActiveDiscount){//获取基础折扣列表
            discountModel = (ActiveDiscountModel) model;
            // Rebuilding the list and the adapter drops any earlier discount selection.
            discountData.clear();
            discountData.addAll(discountModel.getDiscountList());
            discountAdapter = new DiscountAdapter(context,discountData);
            lvDiscount.setAdapter(discountAdapter);
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // The dialog is hidden for every failed request, but only a service error on payment
        // produces a toast.
        hidePd();
        if (errcode == Constant.errorForService && tag == Constant.payOrderRecord) {
            T.showToast(context, "订单支付失败");
        }
    }


    /**
     * Reached through the ViewBinder's debouncing listeners for the four ids named in the
     * annotation.
     */
    @OnClick({R.id.tvStartCharging,R.id.cvCoupon,R.id.llCorporateDiscount,R.id.llDiscounts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cvCoupon:
                // The coupon list is opened with request code 1001, and onActivityResult reads its
                // answer.
                if(isZeroTotal){
                    T.showToast(context,"0元订单不能选择优惠券");
                }else{
                    if(isHasUseCoupons){
                        //跳转优惠券列表
                        Intent intent = new Intent(this,CouponListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", couponsModel);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1001);
                    }else{
                        T.showToast(context,"没有可用优惠券");
                    }
                }
                break;
            case R.id.llCorporateDiscount:
                // The tapped row ends up showing rb_push and the other row shows oc2.
                ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_push));
                ivDiscounts.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                break;
            case R.id.llDiscounts:
                ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                ivDiscounts.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                ivDiscounts.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_push));
                break;
            case R.id.tvStartCharging://支付
                // A tap before the order detail arrives does nothing.
                if(detailModel !=null){
                    PayOrderRecord request = new PayOrderRecord();
                    request.setOrderRecordNum(detailModel.getOrderRecordNum());
                    if(isSelectCoupon){
                        request.setCouponCode(couponIdentifierCode);
                    }
                    if(isSelectDiscount){
                        // A toObject of "2" sends the id as a bloc discount; any other value sends
                        // it as an activity discount id.
                        if(selectDiscount.getToObject().equals("2")){
                            request.setBlocDiscount(selectDiscount.getDiscountId());
                        }else{
                            request.setActivityDiscountId(selectDiscount.getDiscountId());
                        }
                    }
                    // The total sent is the displayed text after coupon and discount, while
                    // payableFee is the original detail total; both must stay in step with
                    // tvTotalFee's recalculations.
                    request.setTotalFee(tvTotalFee.getText().toString());
                    request.setPayableFee(detailModel.getTotalFee());
                    request.setChargingFee(detailModel.getChargingFee());
                    request.setServiceFee(detailModel.getServiceFee());
                    request.setStopReason(detailModel.getReason());
                    request.setChargingPower(detailModel.getChargingPower());

                    // The request type is not equal to tab: tab 1 sends type 2, tab 2 sends type
                    // 1, and tab 3 sends type 3.
                    if (tab == 1) {//微信支付
                        request.setType(2);
                        walletPresenter.payOrderRecord(request);
                        showPd();
                    } else if (tab == 2) {
                        request.setType(1);
                        walletPresenter.payOrderRecord(request);
                        showPd();
                    } else if (tab == 3) {//余额支付
                        request.setType(3);
                        walletPresenter.payOrderRecord(request);
                        showPd();
                    } else {
                        T.showToast(context, "请选择支付方式");
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose request code and result code are both 1001 carries coupon data; the
        // bundle also returns an updated couponsModel for reopening the list.
        super.onActivityResult(requestCode, resultCode, data);
        //优惠券使用情况
        if (requestCode == 1001 && resultCode == 1001) {
            Bundle bundle = data.getExtras();
            couponIdentifierCode = bundle.getString("couponIdentifierCode");
            cost = bundle.getString("cost");//抵消费用
            couponsModel = (CouponsModel) bundle.getSerializable("data");

            // A non-blank cost means a coupon was chosen. Example: total 50, cost 10, and a 0.9
            // discount already chosen give (50 - 10) * 0.9 = 36; with no discount the total shows
            // 40.
            if(!StringUtil.isBlank(cost)){
                tvNoUse.setVisibility(View.VISIBLE);
                tvNoUse.setText("-￥"+cost);
                if(isSelectDiscount){
                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                    total = total - StringUtil.String2Double(cost);
                    if(total*(StringUtil.String2Double(selectDiscount.getDiscountNum()))<=0){
                        tvTotalFee.setText("0");
                    }else{
                        tvTotalFee.setText(StringUtil.cutToTwoDecimals(total * (StringUtil.String2Double(selectDiscount.getDiscountNum())))+"");
                    }
                }else{
                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                    total = total - StringUtil.String2Double(cost);
                    if(total<=0){
                        tvTotalFee.setText("0");
                    }else{
                        tvTotalFee.setText(StringUtil.cutToTwoDecimals(total));
                    }
                }
                isSelectCoupon = true;
            }else {

                // A blank cost means no coupon, so the total shows the discounted original or the
                // plain detail total.
                tvNoUse.setVisibility(View.GONE);
                isSelectCoupon = false;
                if(isSelectDiscount){
                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                    if(total*(StringUtil.String2Double(selectDiscount.getDiscountNum()))<=0){
                        tvTotalFee.setText("0");
                    }else{
                        tvTotalFee.setText(StringUtil.cutToTwoDecimals(total * (StringUtil.String2Double(selectDiscount.getDiscountNum())))+"");
                    }
                }else{
                    tvTotalFee.setText(detailModel.getTotalFee());
                }


            }
        }
    }


}
