/*
 * Shows the user's wallet: balance, coupon count, score and a short list of balance entries
 * grouped by week, with links to further wallet screens. Each time the screen resumes it shows a
 * progress indicator and asks the presenter for the balance and for the details. Both answers come
 * back through onSuccess, told apart by tag, and failures come through onError. changeDetailsData
 * regroups the detail answer into showDetailsModel, which is handed to a fresh
 * RechargeDetailsAdapter for lvDetail.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.RechargeDetailsAdapter;
import com.tordeza.recharge.model.WalletBalanceDetailsModel;
import com.tordeza.recharge.model.WalletBalanceModel;
import com.tordeza.recharge.model.WalletShowDetailsModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.wallet.WalletPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.invoice.ApplyInvoiceListActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.view.ListViewInScroll;

import java.util.ArrayList;
import java.util.List;

public class MyWalletNoDetailsActivity extends BaseActivity<WalletPresenter> implements BaseView{
    @Bind(R.id.btRecharging)
    TextView btRecharging;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.lvDetail)
    ListViewInScroll lvDetail;
    @Bind(R.id.llList)
    LinearLayout llList;
    @Bind(R.id.cdNoDetail)
    CardView cdNoDetail;
    @Bind(R.id.tvInvoice)
    TextView tvInvoice;
    @Bind(R.id.llCoupon)
    LinearLayout llCoupon;
    @Bind(R.id.llIntegral)
    LinearLayout llIntegral;
    @Bind(R.id.tvCoupon)
    TextView tvCoupon;
    @Bind(R.id.tvIntegral)
    TextView tvIntegral;
    private RechargeDetailsAdapter adapter;

    private WalletBalanceModel walletBalanceModel;
    private WalletBalanceDetailsModel detailsModel;
    /**
     * Holds the display items built from the last details answer, and the adapter receives this
     * same list instance.
     */
    private List<WalletShowDetailsModel> showDetailsModel = new ArrayList<>();

    @Override
    protected void receiveData() {

    }

    @Override
    protected int setView() {
        return R.layout.activity_my_wallet_no_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("我的钱包");
        setWhiteTitle();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void initializeView() {

    }

    /**
     * Left empty because the requests are issued in onResume, so they repeat each time the screen
     * comes back to the foreground.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        showPd();
        presenter.getUserBalance();
        // Each answer calls hidePd in onSuccess or onError, so the indicator closes on whichever
        // answer arrives first.
        presenter.getUserBalanceDetails(1,5);
        // changeDetailsData only appends, so the list is emptied on every resume, and again before
        // each details response is grouped.
        showDetailsModel.clear();

    }

    @Override
    public void onSuccess(Object model, int tag) {
        hidePd();
        if (tag == Constant.getUserBalance) {
            walletBalanceModel = (WalletBalanceModel) model;
            // The balance is rendered through its string form, parsed to a double and cut to two
            // decimals.
            tvBalance.setText(StringUtil.cutToTwoDecimals(StringUtil.String2Double(
                    walletBalanceModel.getBalance().toString())));
            // A blank coupon count or score is shown as 0 rather than left empty.
            if (StringUtil.isBlank(walletBalanceModel.getCouponCount()))
                tvCoupon.setText("0");
            else
                tvCoupon.setText(walletBalanceModel.getCouponCount());
            if (StringUtil.isBlank(walletBalanceModel.getScore()))
                tvIntegral.setText("0");
            else
                tvIntegral.setText(walletBalanceModel.getScore());
        } else if (tag == Constant.getUserBalanceDetails) {
            detailsModel = (WalletBalanceDetailsModel) model;
            // An empty list or a total of zero hides the list and shows the cdNoDetail card
            // instead, and otherwise the card is hidden.
            if (detailsModel.getList().size() == 0 || detailsModel.getTotal() == 0) {
                llList.setVisibility(View.GONE);
                cdNoDetail.setVisibility(View.VISIBLE);
            } else {
                llList.setVisibility(View.VISIBLE);
                cdNoDetail.setVisibility(View.GONE);
                // Two responses (a return before the first answered) must not both append.
                showDetailsModel.clear();
                changeDetailsData();
                // A new adapter is built on each answer, over the same showDetailsModel list.
                adapter = new RechargeDetailsAdapter(context, showDetailsModel);
                lvDetail.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        // The same message is shown for a failure of either request, because errcode and tag are
        // not read.
        T.showToast(context, "获取失败");
    }

    /**
     * Groups consecutive detail entries of the same year, month and week into one display item.
     */
    private void changeDetailsData() {
        // Any exception, for instance from substring when getTime is shorter than ten characters,
        // is printed and stops the loop, which leaves the items added so far in showDetailsModel.
        try {
            List<WalletBalanceDetailsModel.ListBean> list = detailsModel.getList();
            WalletBalanceDetailsModel.ListBean dataBean;
            String lastStr = "";
            WalletShowDetailsModel model;
            // These initial values are replaced at the first entry, and they exist only so the
            // compiler accepts the locals before the else branch reads listBeen.
            model = new WalletShowDetailsModel();
            List<WalletShowDetailsModel.ListBean> listBeen = new ArrayList<>();
            WalletShowDetailsModel.ListBean bean = new WalletShowDetailsModel.ListBean();
            // Only neighbouring entries merge. For entries A, B and C with keys k1, k1 and k2, A
            // opens item one, B is added to its list and C opens item two. A later entry with key
            // k1 would open a third item, not rejoin the first.
            for (int i = 0; i < list.size(); i++) {
                dataBean = list.get(i);
                if (lastStr.equals("")) {
                    model = new WalletShowDetailsModel();
                    listBeen = new ArrayList<>();
                    bean = new WalletShowDetailsModel.ListBean();
                    bean.setMoney(dataBean.getMoney());
                    bean.setType(dataBean.getType());
                    bean.setWay(dataBean.getWay());
                    listBeen.add(bean);
                    model.setList(listBeen);
                    model.setWeek(dataBean.getWeek());
                    // The item's time is characters five through nine of its first entry's time,
                    // and later entries in the group contribute only money, type and way.
                    model.setTime(dataBean.getTime().substring(5, 10));
                    showDetailsModel.add(model);
                } else {
                    String str = dataBean.getYear() + dataBean.getMonth() + dataBean.getWeek();
                    if (str.equals(lastStr)) {
                        bean = new WalletShowDetailsModel.ListBean();
                        bean.setMoney(dataBean.getMoney());
                        bean.setType(dataBean.getType());
                        bean.setWay(dataBean.getWay());
                        listBeen.add(bean);
                    } else {
                        model = new WalletShowDetailsModel();
                        listBeen = new ArrayList<>();
                        bean = new WalletShowDetailsModel.ListBean();
                        bean.setMoney(dataBean.getMoney());
                        bean.setType(dataBean.getType());
                        bean.setWay(dataBean.getWay());
                        listBeen.add(bean);
                        model.setList(listBeen);
                        model.setWeek(dataBean.getWeek());
                        model.setTime(dataBean.getTime().substring(5, 10));
                        showDetailsModel.add(model);
                    }
                }
                // The key is recomputed after either branch, so the next entry is always compared
                // with this one.
                lastStr = dataBean.getYear() + dataBean.getMonth() + dataBean.getWeek();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tvMore, R.id.btRecharging, R.id.tvInvoice, R.id.llCoupon, R.id.llIntegral})
    public void onViewClicked(View view) {
        // Each listed id opens its own screen, and only the recharge screen is started with a
        // Bundle, which is empty. Ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tvMore:
                openActivity(MyWalletListActivity.class);
                break;
            case R.id.btRecharging:
                openActivity(MyWalletRechargeActivity.class, new Bundle());
                break;
            case R.id.tvInvoice:
                openActivity(ApplyInvoiceListActivity.class);
                break;
            case R.id.llCoupon:
                openActivity(MyCouponListActivity.class);
                break;
            case R.id.llIntegral:
                openActivity(MyIntegralListActivity.class);
                break;
            default:
                break;
        }
    }
}
