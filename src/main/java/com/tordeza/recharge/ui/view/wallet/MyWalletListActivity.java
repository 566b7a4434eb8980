/*
 * Shows the wallet balance history as a paged list grouped into display rows. loadDataFromServer
 * opens the progress dialog and calls the base's resetRefresh rather than the presenter, and
 * refreshOrLoadmore is the one place that requests getUserBalanceDetails. onSuccess keeps every
 * record loaded since the last refresh in detailsModel. It then rebuilds showDetailsModel, the
 * list the adapter reads, through changeDetailsData.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.RechargeDetailsAdapter;
import com.tordeza.recharge.model.WalletBalanceDetailsModel;
import com.tordeza.recharge.model.WalletShowDetailsModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.wallet.WalletPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */

public class MyWalletListActivity extends BaseActivity<WalletPresenter> implements BaseView {

    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    private RechargeDetailsAdapter adapter;
    /**
     * Rows per request; ifNeedRefresh receives Constant.pageSize instead of this field.
     */
    private int pageSize = 10;

    /**
     * Raw records from every page since the last refresh, created up front so it is not null
     * before the first result.
     */
    private WalletBalanceDetailsModel detailsModel = new WalletBalanceDetailsModel();
    /**
     * Grouped rows read by the adapter, cleared and rebuilt on each non-empty result.
     */
    private List<WalletShowDetailsModel> showDetailsModel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("我的钱包");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_walletlist;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        adapter = new RechargeDetailsAdapter(context, showDetailsModel);
        data_listview.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        resetRefresh();
    }

    @Override
    protected boolean isShowList() {
        return true;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getUserBalanceDetails) {
            hidePd();
            WalletBalanceDetailsModel balanceDetailsModel = (WalletBalanceDetailsModel) model;
            // The no-data view appears when this page and the accumulated rows are both empty, or
            // when a refresh leaves no rows; rows hide it again.
            if (balanceDetailsModel.getList().size() == 0 && showDetailsModel.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
                stopRefreshOrLoadmore();
            } else {
                // Cleared because changeDetailsData regroups the whole accumulated list, not only
                // the new page.
                showDetailsModel.clear();
                if (scrollState == STATE.REFRESH) {
                    this.detailsModel = balanceDetailsModel;
                } else {
                    // A load-more appends this page's records to the kept model, whose total stays
                    // as it was.
                    this.detailsModel.getList().addAll(balanceDetailsModel.getList());
                }
                changeDetailsData();
                llNoData.setVisibility(showDetailsModel.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                stopRefreshOrLoadmore();
                // The total is used directly as a number here, while the points screen parses a
                // string total.
                ifNeedRefresh(balanceDetailsModel.getTotal(), currentPageIndex, Constant.pageSize);
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Unlike the points screen, every failure, whatever its tag, stops the indicators and
        // marks the load-more as failed.
        hidePd();
        stopRefreshOrLoadmore();
        loadMoreFailed();
    }

    @Override
    protected void refreshOrLoadmore(int currentPageIndex, STATE state) {
        super.refreshOrLoadmore(currentPageIndex, state);
        // Sends the page index and pageSize straight to the presenter; the reply reaches onSuccess
        // under the getUserBalanceDetails tag.
        presenter.getUserBalanceDetails(currentPageIndex, pageSize);
    }

    /**
     * Groups consecutive records that share the key built from year, month and week into one
     * WalletShowDetailsModel, starting a new group whenever the key changes. Keys A, A, B, A give
     * three groups holding two, one and one entries, because only neighbours are compared.
     */
    private void changeDetailsData() {
        // Any exception, such as a time string shorter than ten characters, is printed and ends
        // grouping, keeping the groups built so far.
        try {
            List<WalletBalanceDetailsModel.ListBean> list = detailsModel.getList();
            String dt = "";
            //处理数据
            WalletShowDetailsModel model = new WalletShowDetailsModel();
            List<WalletShowDetailsModel.ListBean> Listbeen = new ArrayList<>();
            WalletShowDetailsModel.ListBean listbeen = new WalletShowDetailsModel.ListBean();
            for (WalletBalanceDetailsModel.ListBean dataBean : list) {
                // An empty dt marks the first record, which always opens a group.
                if (dt.equals("")) {
                    model = new WalletShowDetailsModel();
                    Listbeen = new ArrayList<>();
                    listbeen = new WalletShowDetailsModel.ListBean();
                    listbeen.setMoney(dataBean.getMoney());
                    listbeen.setType(dataBean.getType());
                    listbeen.setWay(dataBean.getWay());
                    Listbeen.add(listbeen);
                    model.setList(Listbeen);
                    // week is copied from the record, and time keeps the five characters after the
                    // first five of the record's time string.
                    model.setWeek(dataBean.getWeek());
                    model.setTime(dataBean.getTime().substring(5, 10));
                    showDetailsModel.add(model);
                } else {
                    String dt1 = dataBean.getYear() + dataBean.getMonth() + dataBean.getWeek();
                    if (dt1.equals(dt)) {
                        listbeen = new WalletShowDetailsModel.ListBean();
                        listbeen.setMoney(dataBean.getMoney());
                        listbeen.setType(dataBean.getType());
                        listbeen.setWay(dataBean.getWay());
                        Listbeen.add(listbeen);
                    } else {
                        model = new WalletShowDetailsModel();
                        Listbeen = new ArrayList<>();
                        listbeen = new WalletShowDetailsModel.ListBean();
                        listbeen.setMoney(dataBean.getMoney());
                        listbeen.setType(dataBean.getType());
                        listbeen.setWay(dataBean.getWay());
                        Listbeen.add(listbeen);
                        model.setList(Listbeen);
                        model.setWeek(dataBean.getWeek());
                        model.setTime(dataBean.getTime().substring(5, 10));
                        showDetailsModel.add(model);
                    }
                }
                // The key is stored after each record so the next one is compared only with its
                // direct predecessor.
                dt = dataBean.getYear() + dataBean.getMonth() + dataBean.getWeek();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
