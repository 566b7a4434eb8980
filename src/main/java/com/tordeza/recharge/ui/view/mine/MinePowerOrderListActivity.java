/*
 * Shows a paged list of power-supply orders and opens a detail screen for a tapped row. The base
 * activity drives the flow: initializeView attaches the adapter to the shared dataList, and
 * loadDataFromServer and refreshOrLoadmore both ask the presenter for one page. The presenter
 * answers through onSuccess or onError, and onSuccess acts only on the Constant.supplyVehicleList
 * tag. Every change onSuccess makes to dataList is followed by notifyDataSetChanged, which keeps
 * the adapter in step with the list.
 */
package com.tordeza.recharge.ui.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.MinePowerOrderAdapter;
import com.tordeza.recharge.model.SupplyVehicleList;
import com.tordeza.recharge.model.request.PageSize;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.recharge.PowerPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 供电订单列表
 * */
public class MinePowerOrderListActivity extends BaseActivity<PowerPresenter> implements BaseView {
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
    @Bind(R.id.tvNoDataMessage)
    TextView tvNoDataMessage;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    private MinePowerOrderAdapter orderAdapter;
    /**
     * Shared with orderAdapter, which renders from this same list; a refresh replaces its rows and
     * a load-more appends to them.
     */
    private List<SupplyVehicleList.ListBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("供电订单");
        setWhiteTitle();
    }
    @Override
    protected int setView() {
        return R.layout.activity_mine_power_order;
    }
    @Override
    protected void receiveData() {

    }
    @Override
    protected void initializeNavigation() {

    }
    @Override
    protected void initializeView() {
        // The adapter is built on dataList itself, so later additions appear after
        // notifyDataSetChanged without creating a new adapter.
        orderAdapter = new MinePowerOrderAdapter(context, dataList);
        data_listview.setAdapter(orderAdapter);
        data_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // List positions are one ahead of dataList indexes; tapping position 3 sends
                // dataList item 2 to the detail screen under the key "data".
                if (position - 1 < dataList.size()) {
                    Bundle bundle = new Bundle();
                    // The row is cast to Serializable so it can travel in the Bundle, so the row
                    // type must implement it or this cast fails.
                    bundle.putSerializable("data", (Serializable) dataList.get(position - 1));
                    openActivity(MinePowerOrderDetailActivity.class, bundle);   // 供电订单详情
                }
            }
        });
    }
    @Override
    protected void loadDataFromServer() {
        // Builds the page request from the current page index and the shared page size, the same
        // request that refreshOrLoadmore sends.
        showPd();
        PageSize pageSize = new PageSize();
        pageSize.setPage(currentPageIndex);
        pageSize.setNum(Constant.pageSize);
        presenter.supplyVehicleList(pageSize);
        resetRefresh();
    }
    @Override
    protected boolean isShowList() {
        return true;
    }
    @Override
    public void onSuccess(Object model, int tag) {
        // Answers with any other tag are ignored, and in that case the progress dialog is not
        // hidden here.
        if (tag == Constant.supplyVehicleList) {
            hidePd();
            SupplyVehicleList vehicleList = (SupplyVehicleList) model;
            // A null or empty page ends the refresh or load-more, shows the no-data view only
            // while no row is listed, and leaves the rows already loaded untouched.
            if (vehicleList.getList() == null || vehicleList.getList().size() == 0) {
                llNoData.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                stopRefreshOrLoadmore();
            } else {
                llNoData.setVisibility(View.GONE);
                // 刷新时清空旧数据
                if (scrollState == STATE.REFRESH) {
                    dataList.clear();
                }
                // Outside a refresh the new page is appended after the rows already shown, so page
                // 2's rows follow page 1's.
                dataList.addAll(vehicleList.getList());
                orderAdapter.notifyDataSetChanged();
                stopRefreshOrLoadmore();
                // Called only after the list and adapter are updated, with the reported total, the
                // page just loaded and the page size.
                ifNeedRefresh(vehicleList.getTotalNum(), currentPageIndex, Constant.pageSize);
            }
        }
    }
    @Override
    public void onError(int errcode, int tag) {
        // On failure the progress dialog and the refresh or load-more end. Loaded rows stay as
        // they were, and the next load more asks again for the page that failed.
        hidePd();
        stopRefreshOrLoadmore();
        loadMoreFailed();
    }

    // 下拉刷新或上拉加载
    @Override
    protected void refreshOrLoadmore(int currentPageIndex, STATE state) {
        // The parent call runs first. The request then uses the page index passed in, which
        // shadows the field, and unlike the first load it shows no progress dialog.
        super.refreshOrLoadmore(currentPageIndex, state);
        PageSize pageSize = new PageSize();
        pageSize.setPage(currentPageIndex);
        pageSize.setNum(Constant.pageSize);
        presenter.supplyVehicleList(pageSize);
    }
}
