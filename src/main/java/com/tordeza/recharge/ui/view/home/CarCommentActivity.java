/*
 * Shows paged comments for one charging vehicle whose id arrives in the intent. Each load sends
 * the vehicle id, the inherited current page index and a page size of 10 to the query presenter.
 * onSuccess appends the rows, or replaces them on refresh, toggles the empty view and passes the
 * total to the base class to judge whether more pages exist. Refresh and load more both go back
 * through setLoadData.
 */
package com.tordeza.recharge.ui.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.CarCommentAdapter;
import com.tordeza.recharge.model.GetCommentModel;
import com.tordeza.recharge.model.request.PageAndRp;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.query.QueryPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CarCommentActivity extends BaseActivity<QueryPresenter> implements BaseView {
    @Bind(R.id.tvNoDataMessage)
    TextView tvNoDataMessage;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    private List<GetCommentModel.RawRecordsBean> dataList =new ArrayList<>();
    /**
     * Stays empty when the intent lacks the extra; it is parsed to an int for the request
     * condition.
     */
    private String chargingVehicleId = "";
    private CarCommentAdapter adapter;
    /**
     * Rows requested per page; the more-pages check in onSuccess passes Constant.pageSize instead.
     */
    private int pageSize = 10;
    PageAndRp comments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("评价");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_car_comment;
    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("chargingVehicleId")) {
            chargingVehicleId = getIntent().getStringExtra("chargingVehicleId");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        adapter = new CarCommentAdapter(context, dataList);
        // data_listview is inherited; the adapter reads dataList directly, so changes show after
        // notifyDataSetChanged.
        data_listview.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        setLoadData();
    }

    private void setLoadData() {
        // A new request object for each call, so no page or condition carries over from an earlier
        // load.
        comments = new PageAndRp();
        PageAndRp.ConditionBean bean =new PageAndRp.ConditionBean(StringUtil.String2int(chargingVehicleId));
        comments.setCondition(bean);
        // Reads the inherited page index field.
        comments.setPage(currentPageIndex);
        comments.setRp(pageSize);
        presenter.getComments(comments);
    }

    @Override
    protected boolean isShowList() {
        return true;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getComments) {
            hidePd();
            GetCommentModel bean = (GetCommentModel) model;
            // The empty view appears when nothing was loaded before and this page is empty, or
            // when a refresh brings an empty page. An empty later page keeps the existing rows.
            if(bean.getRawRecords().size() ==0 && dataList.size() ==0){
                llNoData.setVisibility(View.VISIBLE);
                stopRefreshOrLoadmore();
            }else {
                if (scrollState == STATE.REFRESH) {
                    dataList.clear();
                }
                dataList.addAll(bean.getRawRecords());
                llNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                stopRefreshOrLoadmore();
                // Passes the server total and the current page so the base class can decide
                // whether more pages remain.
                ifNeedRefresh(bean.getTotal(), currentPageIndex, Constant.pageSize);
            }

        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Errors close the progress dialog and end a refresh or load more; the rows already
        // shown stay, and the next load more asks again for the page that failed.
        hidePd();
        stopRefreshOrLoadmore();
        loadMoreFailed();
    }
    @Override
    protected void refreshOrLoadmore(int currentPageIndex, STATE scrollState) {
        super.refreshOrLoadmore(currentPageIndex, scrollState);
        // setLoadData reads the inherited page index field, not this method's parameter, so the
        // request follows whatever the super call leaves there.
        setLoadData();
    }
}
