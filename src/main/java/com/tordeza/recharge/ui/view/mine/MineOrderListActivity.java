/*
 * Shows the user's charging orders as a paged list and sends a tapped order to the screen that
 * matches its state. Every onResume shows the dialog and restarts loading through resetRefresh.
 * refreshOrLoadmore asks the presenter for each page. onSuccess, under Constant.getAll, either
 * clears dataList on refresh or appends to it on load-more, then notifies the adapter. The click
 * listener picks the target screen from the order's status, type and pay flag.
 */
package com.tordeza.recharge.ui.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.MineOrderAdapter;
import com.tordeza.recharge.model.MyOrderListModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserInfoPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.RechargeCarOrderActivity;
import com.tordeza.recharge.ui.view.recharge.CallCarRechargeActivity;
import com.tordeza.recharge.ui.view.recharge.ChargingBillsActivity;
import com.tordeza.recharge.ui.view.recharge.ChargingStatusActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */

public class MineOrderListActivity extends BaseActivity<UserInfoPresenter> implements BaseView {

    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    private MineOrderAdapter adapter;

    /**
     * Orders backing the adapter. The list is changed in place and never reassigned, because the
     * adapter holds this instance.
     */
    private List<MyOrderListModel.ListBean> dataList = new ArrayList<>();

    /**
     * Page size sent with each request in refreshOrLoadmore.
     */
    private int pageSize = 10;

    MyOrderListModel myOrderListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("我的订单");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_mine_order_list;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        adapter = new MineOrderAdapter(context, dataList);
        data_listview.setAdapter(adapter);
        data_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of dataList, so position 1 is the first order.
                MyOrderListModel.ListBean bean = dataList.get(position - 1);
                // Status 0 opens the live screen for the order's type. Types 4 and 5 go to
                // ChargingStatusActivity with rechargeType 1. Types 2 and 3 go to
                // RechargeCarOrderActivity with no extras. Type 1 goes to ChargingStatusActivity
                // with rechargeType 0. Any other type does nothing.
                if (bean.getStatus() == 0) {
                    if (bean.getType() == 4 || bean.getType() == 5) {//如果是补电充值，自主充电中
                        Bundle bundle = new Bundle();
                        bundle.putInt("rechargeType", 1);
                        bundle.putString("runCode", bean.getRunCode());
                        bundle.putString("chargingGunCode", bean.getChargingGunCode());
                        bundle.putString("orderRecordNum", bean.getOrderRecordNum());
                        openActivity(ChargingStatusActivity.class, bundle);
                    } else if (bean.getType() == 2 || bean.getType() == 3) {//如果是次数充电充值
                        openActivity(RechargeCarOrderActivity.class);
                    } else if (bean.getType() == 1) {//如果是扫码充值
                        Bundle bundle = new Bundle();
                        bundle.putInt("rechargeType", 0);
                        bundle.putString("runCode", bean.getRunCode());
                        bundle.putString("chargingGunCode", bean.getChargingGunCode());
                        bundle.putString("orderRecordNum", bean.getOrderRecordNum());
                        openActivity(ChargingStatusActivity.class, bundle);
                    }
                } else if (bean.getStatus() == 1 || bean.getStatus() == 3) {
                    if (bean.getPay() == 0) {//如果是未支付，可以通过支付
                        Bundle bundle = new Bundle();
                        bundle.putString("orderRecordNum", bean.getOrderRecordNum());
                        if (bean.getType() == 1) {//扫码充电
                            openActivity(ChargingBillsActivity.class, bundle);
                        } else {
                            openActivity(CallCarRechargeActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * Nothing loads here. onResume starts the load, and it runs on first display and on every
     * return to this screen.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a screen opened by a tap fetches the list
        // again.
        showPd();
        resetRefresh();
    }

    @Override
    protected boolean isShowList() {
        return true;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getAll) {
            hidePd();
            myOrderListModel = (MyOrderListModel) model;
            // llNoData shows only when nothing has been loaded at all, and the refresh stops. An
            // empty load-more page falls through, appends nothing and stops loading.
            if (myOrderListModel.getList().size() == 0 && dataList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
                stopRefreshOrLoadmore();
            } else {
                llNoData.setVisibility(View.GONE);
                // A refresh replaces the list, while a load-more keeps the earlier pages and
                // appends this one.
                if (scrollState == STATE.REFRESH)
                    dataList.clear();

                dataList.addAll(myOrderListModel.getList());
                adapter.notifyDataSetChanged();
                stopRefreshOrLoadmore();
                ifNeedRefresh(myOrderListModel.getTotal(), currentPageIndex, Constant.pageSize);
            }

        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        stopRefreshOrLoadmore();
        // Reports loadMoreFailed for every error tag, not only for the order list.
        loadMoreFailed();
    }

    @Override
    protected void refreshOrLoadmore(int currentPageIndex, STATE state) {
        super.refreshOrLoadmore(currentPageIndex, state);
        // Sends the base class's page index together with this screen's pageSize field of 10.
        presenter.getMyOrderList(currentPageIndex, pageSize);
    }

}
