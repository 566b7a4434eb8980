/*
 * Shows the fee breakdown of one order record and pays it through the channel the user picks. On
 * load it requests the balance, the active discounts and the order detail. The detail's reply
 * triggers the coupon query, and every reply lands in onSuccess, keyed by tag. tvTotalFee is
 * recomputed from the detail total whenever a discount row is toggled or the coupon list returns,
 * and the pay button sends that text with the channel in tab to walletPresenter. Completion runs
 * through paySuccess, either straight away or later from EventBus events.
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
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.model.RecordDetailModel;
import com.tordeza.recharge.model.WalletBalanceModel;
import com.tordeza.recharge.model.eventbus.AlipaySuccess;
import com.tordeza.recharge.model.eventbus.PayThrowableSuccess;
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
 * 呼车支付页
 */
public class CallCarRechargeActivity extends BaseActivity<RechargePresenter> implements BaseView, View.OnClickListener {

    @Bind(R.id.tvRecharge)
    TextView tvRecharge;
    @Bind(R.id.tvElectricity)
    TextView tvElectricity;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.tvCallCarMoney)
    TextView tvCallCarMoney;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.btStartCharging)
    TextView btStartCharging;
    @Bind(R.id.rb_yue)
    RadioButton rbYue;
    @Bind(R.id.ll_yue)
    LinearLayout llYue;
    @Bind(R.id.rb_wxzf)
    RadioButton rbWxzf;
    @Bind(R.id.ll_wxzf)
    LinearLayout llWxzf;
    @Bind(R.id.rb_zfb)
    RadioButton rbZfb;
    @Bind(R.id.ll_zfb)
    LinearLayout llZfb;
    @Bind(R.id.tvTotalFee)
    TextView tvTotalFee;
    @Bind(R.id.tvOrderCode)
    TextView tvOrderCode;
    @Bind(R.id.llCharge)
    LinearLayout llCharge;
    @Bind(R.id.llElectricity)
    LinearLayout llElectricity;
    @Bind(R.id.llServiceCharge)
    LinearLayout llServiceCharge;
    @Bind(R.id.tvCreateTime)
    TextView tvCreateTime;
    @Bind(R.id.tvUpdataTime)
    TextView tvUpdataTime;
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
    @Bind(R.id.tvUsable) TextView tvUsable;
    @Bind(R.id.tvNoUse) TextView tvNoUse;
    @Bind(R.id.tvCorporateDiscount) TextView tvCorporateDiscount;
    @Bind(R.id.llCorporateDiscount) LinearLayout llCorporateDiscount;
    @Bind(R.id.tvDiscounts) TextView tvDiscounts;
    @Bind(R.id.llDiscounts) LinearLayout llDiscounts;
    @Bind(R.id.ivCorporateDiscount) ImageView ivCorporateDiscount;
    @Bind(R.id.ivDiscounts) ImageView ivDiscounts;
    @Bind(R.id.cvCoupon) CardView cvCoupon;
    @Bind(R.id.llTop) LinearLayout llTop;
    @Bind(R.id.lvDiscount) ListViewInScroll lvDiscount;
    /**
     * Holds the last calcChargingFee reply; when it arrives, its total replaces whatever
     * tvTotalFee showed.
     */
    CalcChargingFeeModel feeModel;
    CalcChargingFee chargingFee;
    /**
     * Maps each channel key to its radio button, and selectPayChannle walks these three entries so
     * at most one button stays checked.
     */
    HashMap<String, RadioButton> payways = new HashMap<String, RadioButton>(3);
    private WalletPresenter walletPresenter;
    private CallCarPresenter callCarPresenter;
    private RecordDetailModel detailModel;
    /**
     * These keys are compared with the clicked row's tag string in selectPayChannle.
     */
    private static final String CHANNEL_YUE = "yue";
    private static final String CHANNEL_ZFB = "zfb";
    private static final String CHANNEL_WX = "wxzf";
    /**
     * Holds the selected channel: 0 none, 1 CHANNEL_WX, 2 CHANNEL_ZFB, 3 CHANNEL_YUE. The pay
     * button maps these to request types 2, 1 and 3.
     */
    private int tab = 0;
    /**
     * Stays 0 unless the intent carries "type". A value of 1 prefills the total from money and
     * makes PayThrowable post its event.
     */
    private int type = 0;
    /**
     * Defaults to an empty string, which is sent as-is in the detail request when the intent has
     * no such extra.
     */
    private String orderRecordNum = "";
    private String money;
    private String stopReason;
    ActiveDiscountModel discountModel;
    private CouponPresenter couponPresenter;
    /**
     * couponIdentifierCode and cost are filled only by the 1001 result from CouponListActivity.
     * cost is subtracted from the total before any discount factor is applied.
     */
    private String couponIdentifierCode;
    private String cost;
    /**
     * Backs discountAdapter: activity discounts come first, then at most one bloc entry tagged
     * toObject "3". Item clicks index into this list by position.
     */
    private List<ActiveDiscountModel.DiscountListBean> discountData =new ArrayList<>();
    private DiscountAdapter discountAdapter;
    /**
     * selectDiscount is the applied row or null, and isSelectDiscount must agree with it, because
     * the pay request reads the row only when the flag is true.
     */
    private ActiveDiscountModel.DiscountListBean selectDiscount;
    private boolean isSelectDiscount = false;
    private boolean isSelectCoupon = false;
    /**
     * Set when the detail total is blank or parses to 0; while true, picking a discount or a
     * coupon is refused.
     */
    private boolean isZeroTotal = false;
    private boolean isHasUseCoupons = false;
    private CouponsModel couponsModel;

    /**
     * Starts on yue: its radio button is checked and tab is set to 3 to match, so paying without
     * touching a row uses that channel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("支付详情");
        setWhiteTitle();
        rbYue.setChecked(true);
        tab = 3;
        payways.put(CHANNEL_YUE, rbYue);
        payways.put(CHANNEL_WX, rbWxzf);
        payways.put(CHANNEL_ZFB, rbZfb);
        // The three rows route through onClick, which works from each row's tag rather than from
        // the radio buttons.
        llYue.setOnClickListener(this);
        llWxzf.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so the payment events reach this page
        // only while it is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setView() {
        return R.layout.activity_call_car_recharge;
    }

    /**
     * Needs the clicked row to carry a non-null tag, because the tag's string is the channel key
     * used for selection.
     */
    @Override
    public void onClick(View v) {
        selectPayChannle(v.getTag().toString());
    }

    /**
     * Behaves like a radio group that can be emptied: the matching button flips and every other
     * one is cleared. With yue checked (tab 3), a tap on the wxzf row sets tab 1, checks rbWxzf
     * and unchecks rbYue. A second tap on wxzf finds it checked, unchecks it and sets tab 0. A key
     * that matches no entry clears all buttons but leaves tab unchanged.
     */
    public void selectPayChannle(String paychannel) {
        for (Map.Entry<String, RadioButton> entry : payways.entrySet()) {
            RadioButton rb = entry.getValue();
            if (entry.getKey().equals(paychannel)) {
                if (CHANNEL_WX.equals(entry.getKey().toString())) {
                    tab = 1;
                } else if (CHANNEL_ZFB.equals(entry.getKey().toString())) {
                    tab = 2;
                } else if (CHANNEL_YUE.equals(entry.getKey().toString())) {
                    tab = 3;
                }
                // The state is read before it is flipped, so true here means this tap deselects
                // the channel.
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

    /**
     * Each extra is read only when present, so a missing one keeps its field default:
     * orderRecordNum "", type 0, money and stopReason null.
     */
    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("orderRecordNum")) {
            orderRecordNum = getIntent().getStringExtra("orderRecordNum");
        }
        if (getIntent().hasExtra("type")) {
            // The -1 default is returned only when the key exists but does not hold an int.
            type = getIntent().getIntExtra("type", -1);
        }
        if (getIntent().hasExtra("money")) {
            money = getIntent().getStringExtra("money");
        }
        if (getIntent().hasExtra("stopReason")) {
            stopReason = getIntent().getStringExtra("stopReason");
        }

    }

    @Override
    protected void initializeNavigation() {

    }

    /**
     * All three presenters attach to this same view, so their replies arrive through onSuccess and
     * onError and are told apart by tag. The prefill below needs type to have been set by
     * receiveData already.
     */
    @Override
    protected void initializeView() {
        walletPresenter = new WalletPresenter();
        walletPresenter.attachView(this, context);
        callCarPresenter = new CallCarPresenter();
        callCarPresenter.attachView(this, context);
        couponPresenter = new CouponPresenter();
        couponPresenter.attachView(this, context);
        if (type == 1) {
            // The passed money is shown only until the order detail reply overwrites tvTotalFee.
            tvTotalFee.setText(money);
        }
        // Recomputes the shown total from the detail total, the coupon cost and the tapped
        // discount factor. It always starts from detailModel, never from the text on screen, so
        // repeated toggles do not compound.
        lvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isZeroTotal){
                    T.showToast(context,"0元订单不能选择折扣");
                }else {
                    // Taps are ignored until the order detail has arrived, because every total
                    // below is derived from it.
                    if (detailModel != null){
                        selectDiscount = discountData.get(position);
                        // Tapping the applied row removes it. The total falls back to total minus
                        // coupon cost, clamped at 0, or to the raw detail total; for example,
                        // total 30 with cost 5 shows 25.
                        if (selectDiscount.isSelect()){
                            selectDiscount.setSelect(false);
                            selectDiscount = null;
                            isSelectDiscount = false;
                            if (isSelectCoupon){
                                if (!StringUtil.isBlank(detailModel.getTotalFee())){
                                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                                    total = total - StringUtil.String2Double(cost);
                                    if (total <=0){
                                        tvTotalFee.setText("0");
                                    }else {
                                        tvTotalFee.setText(StringUtil.cutToTwoDecimals(String.valueOf(total)));
                                    }

                                }
                            }else {
                                if (!StringUtil.isBlank(detailModel.getTotalFee())){
                                    tvTotalFee.setText(detailModel.getTotalFee());
                                }
                            }
                        }else {
                            // Clearing every row first keeps at most one discount selected, even
                            // when another row was already applied.
                            for (ActiveDiscountModel.DiscountListBean bean:discountData){
                                bean.setSelect(false);
                            }
                            selectDiscount.setSelect(true);
                            if (isSelectCoupon){
                                if (!StringUtil.isBlank(detailModel.getTotalFee())){
                                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                                    total = total - StringUtil.String2Double(cost);
                                    // The coupon is subtracted before the factor is applied: total
                                    // 30, cost 5 and discountNum 0.8 give (30 - 5) * 0.8 = 20. A
                                    // result of 0 or less shows "0".
                                    if ((total*StringUtil.String2Double(selectDiscount.getDiscountNum())) <=0){
                                        tvTotalFee.setText("0");
                                    }else {
                                        tvTotalFee.setText(""+StringUtil.cutToTwoDecimals(String.valueOf(total*StringUtil.String2Double(selectDiscount.getDiscountNum()))));
                                    }

                                }
                            }else {
                                if (!StringUtil.isBlank(detailModel.getTotalFee())){
                                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                                    if ((total*StringUtil.String2Double(selectDiscount.getDiscountNum())) <=0){
                                        tvTotalFee.setText("0");
                                    }else {
                                        tvTotalFee.setText(""+StringUtil.cutToTwoDecimals(String.valueOf(total*StringUtil.String2Double(selectDiscount.getDiscountNum()))));
                                    }

                                }
                            }
                            isSelectDiscount = true;
                        }
                        // Redraws the rows so their changed isSelect flags become visible.
                        discountAdapter.notifyDataSetChanged();
                    }

                }

            }
        });
    }

    /**
     * Sends three independent requests under one progress dialog, which the first reply to reach
     * onSuccess hides. The coupon query is not sent here, because it waits for the detail's total.
     */
    @Override
    protected void loadDataFromServer() {
        showPd();
        walletPresenter.getUserBalance();
        couponPresenter.getActiveDiscount();
        CallCarDetail detail = new CallCarDetail();
        detail.setOrderRecordNum(orderRecordNum);
        callCarPresenter.recordDetail(detail);
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    /**
     * A WeXinPaySuccess event finishes the order through paySuccess, and for exception orders it
     * also broadcasts PayThrowableSuccess.
     */
    public void onEventMainThread(WeXinPaySuccess paySuccess) {
        paySuccess();
        PayThrowable();
    }

    /**
     * An AlipaySuccess event only posts PayThrowableSuccess for exception orders; it does not call
     * paySuccess.
     */
    public void onEventMainThread(AlipaySuccess paySuccess) {
        PayThrowable();
    }

    /**
     * Posts PayThrowableSuccess only when type is 1, so other subscribers hear about a paid
     * exception order.
     */
    private void PayThrowable() {
        if (type == 1) {//异常订单支付
            PayThrowableSuccess success = new PayThrowableSuccess();
            EventBus.getDefault().post(success);
        }
    }

    /**
     * Dispatches on tag, and each branch casts model to the reply class of that request, so every
     * tag must always arrive with its matching model.
     */
    @Override
    public void onSuccess(Object model, int tag) {
        hidePd();
        if (tag == Constant.recordDetail) {
            detailModel = (RecordDetailModel) model;
            // The detail total replaces any total shown so far, including the money prefilled for
            // exception orders.
            tvTotalFee.setText(StringUtil.judgeIsNull(detailModel.getTotalFee()));
            // A blank total and a total that parses to 0 both count as a zero order.
            if (StringUtil.isBlank(detailModel.getTotalFee())){
                isZeroTotal = true;
            }else {
                if (StringUtil.String2Double(detailModel.getTotalFee()) == 0){
                    isZeroTotal = true;
                }
            }
            tvTip.setText(StringUtil.judgeIsNull(detailModel.getServiceFee())+"元");
            // Types 2 and 3 hide the charge, electricity and service-charge rows.
            if (detailModel.getType().equals("2")) {
                llCharge.setVisibility(View.GONE);
                llElectricity.setVisibility(View.GONE);
                llServiceCharge.setVisibility(View.GONE);
            } else if (detailModel.getType().equals("3")) {
                llCharge.setVisibility(View.GONE);
                llElectricity.setVisibility(View.GONE);
                llServiceCharge.setVisibility(View.GONE);
            }
            tvCreateTime.setText(detailModel.getCreateTime());
            tvUpdataTime.setText(detailModel.getModifyTime());
            // Types 2 and 4 show the call fee; every other type shows the reserver fee.
            if (detailModel.getType().equals("2") || detailModel.getType().equals("4")) {
                tvCallCarMoney.setText(StringUtil.judgeIsNull(detailModel.getCallFee())+"元");
            } else {
                tvCallCarMoney.setText(StringUtil.judgeIsNull(detailModel.getReserverFee())+"元");
            }

            // A blank value shows "0" with its unit instead of an empty label.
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
            tvOrderCode.setText(detailModel.getOrderRecordNum());
            // The coupon lookup is chained here because it needs the detail's total fee.
            couponPresenter.getAppUserCoupons(detailModel.getTotalFee());
        } else if (tag == Constant.payOrderRecord) {
            hidePd();
            BalanceModel balanceModel = (BalanceModel) model;
            // When isNeedPay is "0", the page finishes at once through paySuccess, whatever
            // channel was chosen.
            if (balanceModel.getIsNeedPay() != null && balanceModel.getIsNeedPay().equals("0")) {
                paySuccess();
                PayThrowable();
            } else {
                // tab 2 hands the reply's orderInfo to AliPayUtil, and tab 3 completes
                // immediately. Any other tab starts WXPayUtil with the fields from the reply, and
                // completion then comes back as a WeXinPaySuccess event.
                if (tab == 2) {
                    AliPayUtil aliPayUtil = AliPayUtil.getInstance(activity);
                    aliPayUtil.setType(0);
                    aliPayUtil.setRunCode(detailModel.getRunCode());
                    aliPayUtil.pay(balanceModel.getOrderInfo());
                } else if (tab == 3) {
                    paySuccess();
                    PayThrowable();
                } else {
                    WXPayUtil wxPayUtil = WXPayUtil.getInstance(activity);
                    wxPayUtil.startWXPay(balanceModel.getAppid(), balanceModel.getPartnerid(), balanceModel.getPrepayid(),
                            balanceModel.getNoncestr(), balanceModel.getTimestamp(), balanceModel.getPackageX(), balanceModel.getSign());
                }
            }

        } else if (tag == Constant.getUserBalance) {
            WalletBalanceModel walletBalanceModel = (WalletBalanceModel) model;
            // The balance is converted to a double and passed to cutToTwoDecimals before display.
            tvBalance.setText(StringUtil.cutToTwoDecimals(StringUtil.String2Double(walletBalanceModel.getBalance().toString())));
        }else if (tag == Constant.getAppUserCoupons){
            couponsModel = (CouponsModel) model;
            // A null coupon list leaves both labels and isHasUseCoupons unchanged.
            if (couponsModel.getCoupons() != null){
                if (couponsModel.getCoupons().size() != 0){
                    tvUsable.setVisibility(View.VISIBLE);
                    tvUsable.setText(couponsModel.getCoupons().size() +"张可用");
                    isHasUseCoupons = true;
                }else {
                    tvNoUse.setVisibility(View.VISIBLE);
                    tvNoUse.setText("无可用");
                    tvUsable.setVisibility(View.GONE);
                    isHasUseCoupons = false;
                }
            }
        } else if (tag == Constant.calcChargingFee){
            hidePd();
            feeModel = (CalcChargingFeeModel) model;
            tvTotalFee.setText(feeModel.getTotalFee());
        }else if (tag == Constant.getActiveDiscount){
            // The list is rebuilt on each reply. The bloc entry gets toObject "3", which the pay
            // button uses to send blocDiscount instead of an activity discount id. A fresh adapter
            // is set each time.
            discountModel = (ActiveDiscountModel) model;
            discountData.clear();
            discountData.addAll(discountModel.getDiscountList()); //添加活动折扣
            if (discountModel.getBloc() != null){
                ActiveDiscountModel.BlocBean bloc = discountModel.getBloc();
                ActiveDiscountModel.DiscountListBean bean = new ActiveDiscountModel.DiscountListBean();
                bean.setDiscountNum(bloc.getDiscount());
                bean.setDiscountName(bloc.getBlocName());
                bean.setToObject("3");
                discountData.add(bean);//添加企业折扣
            }
            discountAdapter = new DiscountAdapter(context,discountData);
            lvDiscount.setAdapter(discountAdapter);

        }else if (tag == Constant.getMultiCharge){
            MultiChargeModel multiChargeModel = (MultiChargeModel) model;
        }
    }

    /**
     * Needs detailModel to be loaded, since the runCode passed to EvaluateActivity comes from it.
     * finish then closes this page.
     */
    private void paySuccess() {
        T.showToast(context, "支付成功");
        Bundle bundle = new Bundle();
        bundle.putString("runCode", detailModel.getRunCode());
        openActivity(EvaluateActivity.class, bundle);
        finish();
    }

    /**
     * Only errorForService is reported. On the pay request the page stays open, so the user can
     * pay again; on any other request the page closes. Other error codes only hide the progress
     * dialog.
     */
    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        if (tag == Constant.payOrderRecord && errcode == Constant.errorForService) {
            hidePd();
            T.showToast(context, "服务器忙，支付失败");
        } else {
            if (errcode == Constant.errorForService) {
                T.showToast(context, "订单异常");
                finish();
            }
        }

    }

    @OnClick({R.id.btStartCharging, R.id.tvOrderCode,R.id.llCorporateDiscount,R.id.llDiscounts,R.id.cvCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cvCoupon:
                // Zero orders cannot take a coupon, and the list opens only after
                // getAppUserCoupons reported at least one coupon.
                if (isZeroTotal){
                    T.showToast(context,"0元订单不能选择优惠券");
                }else {
                    if (isHasUseCoupons){
                        Bundle bundle = new Bundle();
                        // couponsModel travels serialized and comes back in the 1001 result, which
                        // replaces the stored copy.
                        bundle.putSerializable("data",couponsModel);
                        Intent intent = new Intent(this, CouponListActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1001);
                    }else {
                        T.showToast(context,"没有可用优惠券");
                    }
                }
                break;
            // These two rows only swap indicator images; neither changes the total or the selected
            // discount.
            case R.id.llDiscounts:
                ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                ivDiscounts.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                ivDiscounts.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_push));
                break;
            case R.id.llCorporateDiscount:
                ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_push));
                ivDiscounts.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                break;
            case R.id.btStartCharging:
                // Does nothing until the order detail has loaded.
                if (detailModel != null) {
                    PayOrderRecord request = new PayOrderRecord();
                    request.setOrderRecordNum(detailModel.getOrderRecordNum());
                    // Coupon and discount are sent only when their flags are set. A discount whose
                    // toObject is "3" is the bloc entry and is sent by its factor; other discounts
                    // are sent by discountId.
                    if (isSelectCoupon){
                        request.setCouponCode(couponIdentifierCode);
                    }
                    if (isSelectDiscount){
                        if (selectDiscount.getToObject().equals("3")){
                            request.setBlocDiscount(selectDiscount.getDiscountNum());
                        }else {
                            request.setActivityDiscountId(selectDiscount.getDiscountId());
                        }
                    }
                    // totalFee is whatever tvTotalFee shows after coupon and discount, while
                    // payableFee keeps the detail's undiscounted total.
                    request.setTotalFee(tvTotalFee.getText().toString());
                    request.setPayableFee(detailModel.getTotalFee());
                    request.setChargingFee(detailModel.getChargingFee());
                    request.setServiceFee(detailModel.getServiceFee());
                    request.setStopReason(detailModel.getReason());
                    request.setChargingPower(detailModel.getChargingPower());
                    // Each channel maps to a request type: tab 1 sends 2, tab 2 sends 1 and tab 3
                    // sends 3. The progress dialog is shown after each request, and tab 0 only
                    // shows a prompt.
                    if (tab == 1) {// 微信
                        if (detailModel != null && detailModel.getOrderRecordNum() != null) {
                            request.setType(2);
                            walletPresenter.payOrderRecord(request);
                            showPd();
                        }
                    } else if (tab == 2) { //支付宝
                        if (detailModel != null && detailModel.getOrderRecordNum() != null) {
                            request.setType(1);
                            walletPresenter.payOrderRecord(request);
                            showPd();
                        }
                    } else if (tab == 3) { // 余额
                        if (detailModel != null && detailModel.getOrderRecordNum() != null) {
                            request.setType(3);
                            walletPresenter.payOrderRecord(request);
                            showPd();
                        }
                    } else {
                        T.showToast(context, "请选择支付方式");
                    }
                }
                break;
            // The order code tap is accepted but performs no action.
            case R.id.tvOrderCode:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1001, and data must then carry an extras bundle with the coupon
        // fields.
        if (requestCode == 1001 && resultCode == 1001){
            Bundle bundle = data.getExtras();
            couponIdentifierCode = bundle.getString("couponIdentifierCode");
            cost = bundle.getString("cost");
            couponsModel = (CouponsModel) bundle.getSerializable("data");
            // A non-blank cost means a coupon was picked, and the total is recomputed as in the
            // discount list. For example, total 30, cost 5 and factor 0.8 give 20; without a
            // discount they give 25, clamped at 0.
            if (!StringUtil.isBlank(cost)){
                tvNoUse.setVisibility(View.VISIBLE);
                tvNoUse.setText("-￥"+cost);
                if (isSelectDiscount){
                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                    total = total - StringUtil.String2Double(cost);
                    if ((total*StringUtil.String2Double(selectDiscount.getDiscountNum())) <=0){
                        tvTotalFee.setText("0");
                    }else {
                        tvTotalFee.setText(""+StringUtil.cutToTwoDecimals(String.valueOf(total*StringUtil.String2Double(selectDiscount.getDiscountNum()))));
                    }
                }else {
                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                    total = total - StringUtil.String2Double(cost);
                    if (total<=0){
                        tvTotalFee.setText("0");
                    }else {
                        tvTotalFee.setText(StringUtil.cutToTwoDecimals(String.valueOf(total)));
                    }

                }
                isSelectCoupon = true;
            }else {
                tvNoUse.setVisibility(View.GONE);
                isSelectCoupon = false;
                if (isSelectDiscount){
                    double total = StringUtil.String2Double(detailModel.getTotalFee());
                    if ((total*StringUtil.String2Double(selectDiscount.getDiscountNum())) <=0){
                        tvTotalFee.setText("0");
                    }else {
                        tvTotalFee.setText(""+StringUtil.cutToTwoDecimals(String.valueOf(total*StringUtil.String2Double(selectDiscount.getDiscountNum()))));
                    }
                }else {
                    tvTotalFee.setText(detailModel.getTotalFee());
                }
            }
        }
    }
}
