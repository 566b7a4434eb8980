/*
 * Shows the points history as a paged list grouped by day. initializeView attaches an adapter to
 * dataList, and loadDataFromServer requests the current page. Later pages and pull-to-refresh go
 * through refreshOrLoadmore, using the base activity's page index and scroll state. Each result
 * lands in onSuccess, which replaces or extends the raw records kept in appUserIntegral and then
 * rebuilds dataList from them with changeDetailsData. The adapter therefore reads day groups
 * derived from every page loaded since the last refresh.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.MyIntegralAdapter;
import com.tordeza.recharge.model.AppUserIntegral;
import com.tordeza.recharge.model.AppUserIntegralShow;
import com.tordeza.recharge.model.request.Integral;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */

public class MyIntegralListActivity extends BaseActivity<UserPresenter> implements BaseView {

    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    private MyIntegralAdapter adapter;
    /**
     * 处理后的明细数据
     */
    private List<AppUserIntegralShow> dataList = new ArrayList<>();
    /**
     * Raw records from every page loaded since the last refresh; a refresh replaces this object,
     * and a load-more appends to its list.
     */
    AppUserIntegral appUserIntegral;
    /**
     * Rows per request, sent as rp; ifNeedRefresh receives Constant.pageSize instead of this
     * field.
     */
    private int pageSize = 10;
    AppUserIntegralShow appUserIntegralShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("我的积分");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // The adapter holds dataList itself, so onSuccess updates the screen by mutating that list
        // and calling notifyDataSetChanged.
        adapter = new MyIntegralAdapter(context, dataList);
        data_listview.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        Integral request = new Integral();
        // Requests the base activity's current page with pageSize rows; the reply reaches
        // onSuccess under the getAppUserIntegral tag.
        request.setPage(currentPageIndex);
        request.setRp(pageSize);
        presenter.getAppUserIntegral(request);
    }

    @Override
    protected boolean isShowList() {
        return true;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getAppUserIntegral) {
            hidePd();
            // This local shadows the field, which is reached only as this.appUserIntegral below.
            AppUserIntegral appUserIntegral = (AppUserIntegral) model;
            // The no-data view appears when this page and the accumulated rows are both empty, or
            // when a refresh leaves no rows; rows hide it again. An empty load-more with rows
            // present regroups the same rows.
            if (appUserIntegral.getList().size() == 0 && dataList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
                stopRefreshOrLoadmore();
            } else {
                // dataList is rebuilt from scratch because changeDetailsData regroups the whole
                // accumulated record list, not just the new page.
                dataList.clear();
                // A refresh adopts the new response as the base; a load-more appends this page's
                // records to the kept response, whose total stays unchanged.
                if (scrollState == STATE.REFRESH) {
                    this.appUserIntegral = (AppUserIntegral) model;
                } else {
                    this.appUserIntegral.getList().addAll(appUserIntegral.getList());
                }
                changeDetailsData();
                llNoData.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                stopRefreshOrLoadmore();
                // Parses this page's total with StringUtil.String2int to decide, with the page
                // index, whether more pages remain.
                ifNeedRefresh(StringUtil.String2int(appUserIntegral.getTotal()), currentPageIndex, Constant.pageSize);
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        // Only failures of the points request stop the indicators and mark the load-more as
        // failed.
        if (tag == Constant.getAppUserIntegral) {
            stopRefreshOrLoadmore();
            loadMoreFailed();
        }
    }

    @Override
    protected void refreshOrLoadmore(int currentPageIndex, STATE state) {
        // The base is updated first with the new page index and state, then the same request as in
        // loadDataFromServer is sent for that page.
        super.refreshOrLoadmore(currentPageIndex, state);
        Integral request = new Integral();
        request.setPage(currentPageIndex);
        request.setRp(pageSize);
        presenter.getAppUserIntegral(request);
    }

    /**
     * Groups the accumulated records into one AppUserIntegralShow per run of consecutive records
     * sharing the first ten characters of createTime. Only neighbours are compared: records with
     * date prefixes A, A, B, A yield three groups holding two, one and one entries.
     */
    private void changeDetailsData() {
        // Any exception, such as a createTime shorter than ten characters, is printed and ends
        // grouping, leaving dataList with the groups built before it.
        try {
            List<AppUserIntegral.ListBean> list = appUserIntegral.getList();
            // dt holds the previous record's date prefix; empty means no record has been read yet.
            String dt = "";
            //处理数据
            AppUserIntegralShow appUserIntegralShow = new AppUserIntegralShow();
            List<AppUserIntegralShow.ListBean> Listbeen = new ArrayList<>();
            AppUserIntegralShow.ListBean listbeen = new AppUserIntegralShow.ListBean();
            for (AppUserIntegral.ListBean dataBean : list) {
                if (dt.equals("")) {
                    appUserIntegralShow = new AppUserIntegralShow();
                    Listbeen = new ArrayList<>();
                    listbeen = new AppUserIntegralShow.ListBean();
                    listbeen.setIntegralNumber(dataBean.getIntegralNumber());
                    listbeen.setIsAdd(dataBean.getIsAdd());
                    listbeen.setUseType(dataBean.getUseType());
                    Listbeen.add(listbeen);
                    appUserIntegralShow.setRawRecords(Listbeen);
                    // week comes from the full ten-character prefix, while time keeps the five
                    // characters after the first five.
                    appUserIntegralShow.setWeek(TimeUtil.week(dataBean.getCreateTime().substring(0, 10)));
                    appUserIntegralShow.setTime(dataBean.getCreateTime().substring(5, 10));
                    dataList.add(appUserIntegralShow);
                } else {
                    String dt1 = dataBean.getCreateTime().substring(0, 10);
                    // Same prefix as the previous record: the entry joins Listbeen, which the
                    // current group already holds by reference.
                    if (dt1.equals(dt)) {
                        listbeen = new AppUserIntegralShow.ListBean();
                        listbeen.setIntegralNumber(dataBean.getIntegralNumber());
                        listbeen.setIsAdd(dataBean.getIsAdd());
                        listbeen.setUseType(dataBean.getUseType());
                        Listbeen.add(listbeen);
                    } else {
                        appUserIntegralShow = new AppUserIntegralShow();
                        Listbeen = new ArrayList<>();
                        listbeen = new AppUserIntegralShow.ListBean();
                        listbeen.setIntegralNumber(dataBean.getIntegralNumber());
                        listbeen.setIsAdd(dataBean.getIsAdd());
                        listbeen.setUseType(dataBean.getUseType());
                        Listbeen.add(listbeen);
                        appUserIntegralShow.setRawRecords(Listbeen);
                        appUserIntegralShow.setWeek(TimeUtil.week(dataBean.getCreateTime().substring(0, 10)));
                        appUserIntegralShow.setTime(dataBean.getCreateTime().substring(5, 10));
                        dataList.add(appUserIntegralShow);
                    }
                }
                dt = dataBean.getCreateTime().substring(0, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
