/*
 * Shows the user's invoice history in a list and lets an unpaid entry be paid again. The
 * presenter's getInvoiceList reply fills dataList, which the adapter shares, so the list is
 * changed in place and then refreshed. handler is handed to the adapter and takes a what 0 message
 * carrying an entry, which opens a repay popup. A what 1 message carries the chosen method in
 * arg1, and from it a RePayInvoice is built and sent. onSuccess then uses the saved payType to
 * start WXPayUtil or AliPayUtil, or just reloads; a WeXinPaySuccess event from EventBus also
 * reloads.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.InvoiceHistoryAdapter;
import com.tordeza.recharge.model.BalanceModel;
import com.tordeza.recharge.model.GetInvoiceList;
import com.tordeza.recharge.model.eventbus.WeXinPaySuccess;
import com.tordeza.recharge.model.request.RePayInvoice;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.invoice.InvoicePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.PopupWindowUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.alipay.AliPayUtil;
import com.tordeza.recharge.wxapi.WXPayUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票历史
 */
public class InvoiceHistoryActivity extends BaseActivity<InvoicePresenter> implements BaseView {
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
    @Bind(R.id.lvInvoice)
    ListView lvInvoice;
    @Bind(R.id.flBack)
    FrameLayout flBack;
    @Bind(R.id.tvNavLeftImg)
    TextView tvNavLeftImg;
    @Bind(R.id.tvNavLeftText)
    TextView tvNavLeftText;
    private InvoiceHistoryAdapter historyAdapter;
    /**
     * Shared with historyAdapter. Replace its contents, never the reference, or the adapter would
     * keep showing the old list.
     */
    private List<GetInvoiceList.ListBean> dataList = new ArrayList<>();
    @Bind(R.id.tvNoDataMessage)
    TextView tvNoDataMessage;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Popup choice (msg.arg1) from the last repay request, kept so onSuccess can pick the payment
     * route when the reply arrives.
     */
    private int payType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("开票历史");
        setWhiteTitle();
        // Paired with unregister in onDestroy. Without that, the bus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信回调方法
     *
     * @param weXinPaySuccess
     */
    public void onEventMainThread(WeXinPaySuccess weXinPaySuccess) {
        showPd();
        presenter.getInvoiceList();
    }

    @Override
    protected int setView() {
        return R.layout.activity_invoice_history;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

        // handler is a field initializer, so it already exists when the adapter receives it here.
        historyAdapter = new InvoiceHistoryAdapter(context, dataList, handler);
        lvInvoice.setAdapter(historyAdapter);

    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        presenter.getInvoiceList();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // tag tells which presenter request this reply answers; each branch hides the progress
        // dialog first.
        if (tag == Constant.getInvoiceList) {
            hidePd();
            GetInvoiceList getInvoiceList = (GetInvoiceList) model;
            // llNoData is shown only when both the reply and the current list are empty. A reply
            // with rows replaces the list, and an empty reply after earlier rows clears it without
            // showing llNoData.
            if (getInvoiceList.getList().size() == 0 && dataList.size() == 0) {
                ///无数据
                llNoData.setVisibility(View.VISIBLE);
            } else {
                dataList.clear();
                dataList.addAll(getInvoiceList.getList());
                historyAdapter.notifyDataSetChanged();
            }
        } else if (tag == Constant.rePayInvoiceOrderRecord) {///重新付款
            hidePd();
            BalanceModel recordModel = (BalanceModel) model;
            // A repay that needs no payment ends here with a reload. payType 4 (no payment method)
            // is worded as submitted rather than paid.
            if (recordModel.getIsNeedPay().equals("no")) {///无需付款
                if (payType == 4) {
                    T.showToast(context, "提交成功");
                } else {
                    T.showToast(context, "支付成功");
                }
                showPd();
                presenter.getInvoiceList();
                return;
            }
            // payType holds the popup choice, not the code sent to the server. Choice 1 goes to
            // WXPayUtil with the signed fields from the reply, and choice 2 goes to AliPayUtil
            // with its order string. Choice 3 and any other choice take no client payment step, so
            // only a toast and a reload follow.
            if (payType == 1) {///微信
                WXPayUtil wxPayUtil = WXPayUtil.getInstance(activity);
                wxPayUtil.startWXPay(recordModel.getAppid(), recordModel.getPartnerid(), recordModel.getPrepayid(), recordModel.getNoncestr(), recordModel.getTimestamp(), recordModel.getPackageX(), recordModel.getSign());
            } else if (payType == 2) {//支付宝
                AliPayUtil aliPayUtil = AliPayUtil.getInstance(activity);
                aliPayUtil.setType(2);
                aliPayUtil.pay(recordModel.getOrderInfo());
            } else if (payType == 3) {//余额

                T.showToast(context, "支付成功");
                showPd();
                presenter.getInvoiceList();
            } else {
                T.showToast(context, "提交成功");
                showPd();
                presenter.getInvoiceList();
            }
        }

    }

    @Override
    public void onError(int errcode, int tag) {
        // The progress dialog is hidden for every failed request, whatever its tag.
        hidePd();
        if (tag == Constant.getInvoiceList) {
        }
    }



    /**
     * Entry set by a what 0 message. Case 1 reads it, so a what 1 message that arrives before any
     * what 0 would fail on null.
     */
    GetInvoiceList.ListBean selectBean;
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, normally the
     * main thread, so handleMessage can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    selectBean = (GetInvoiceList.ListBean) msg.obj;
                    // The popup is anchored to rlNav and given this same handler.
                    PopupWindowUtil.getInstance(context).showRePay(rlNav, handler);
                    break;
                case 1:
                    RePayInvoice rePayInvoice = new RePayInvoice();
                    rePayInvoice.setId(selectBean.getId());


                    //1微信，2支付宝，3余额，其他不需要支付方式
                    if (msg.arg1 == 1) {
                        rePayInvoice.setPayType("2");
                    } else if (msg.arg1 == 2) {
                        rePayInvoice.setPayType("1");
                    } else if (msg.arg1 == 3) {
                        rePayInvoice.setPayType("3");
                    } else {
                        rePayInvoice.setPayType("4");
                    }

                    // Entries above 200 carry pay amount "0". Otherwise a paying choice (1 to 3)
                    // sends "8" and any other choice sends "10". Example: amount "150" with choice
                    // 2 gives pay type "1" and amount "8", while amount "250" gives "0" whatever
                    // the choice.
                    if (StringUtil.String2Double(selectBean.getAmount()) > 200) {
                        rePayInvoice.setPayAmount("0");
                    } else {
                        if (msg.arg1 == 1 || msg.arg1 == 2 || msg.arg1 == 3) {
                            rePayInvoice.setPayAmount("8");
                        } else {
                            rePayInvoice.setPayAmount("10");
                        }
                    }

                    // Saved before the request so the later onSuccess knows which route the user
                    // chose.
                    payType = msg.arg1;

                    showPd();
                    presenter.rePayInvoiceOrderRecord(rePayInvoice);

                    break;
            }
        }
    };
}
