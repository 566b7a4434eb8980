/*
 * Base screen for a paged, pull-to-refresh list of model items. onCreate registers the activity
 * with the application, then runs receiveData, initializeView and loadDataFromServer in that
 * order. Pull gestures from the RefreshListView come back through onRefresh and onLoadMore. After
 * a one-second delay, these update the shared page index and scroll state and pass both to
 * refreshOrLoadmore, where the subclass fetches data. After a response arrives, a subclass calls
 * stopRefreshOrLoadmore and ifNeedRefresh to end the spinner and decide whether another page can
 * be pulled.
 */
package com.tordeza.recharge.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.recharge.MyApplication;
import com.tordeza.recharge.model.base.BaseModel;
import com.tordeza.recharge.view.xlistview.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T extends BaseModel> extends Activity implements AdapterView.OnItemClickListener,
        RefreshListView.IXListViewListener {
    private static final String TAG = BaseListActivity.class.getSimpleName();
    protected Context context;

    protected Activity activity;
    /**
     * Must be assigned by the subclass before initializeView runs, because that method
     * dereferences it during onCreate.
     */
    protected RefreshListView data_listview;
    protected View view_loading;
    protected List<T> dataList = new ArrayList<T>();
    // 请求Handler
    private Handler mHandler = new Handler();
    private View frame_view;
    protected int currentPageIndex = 1;// 当前请求的页码
    /**
     * Holds the last requested gesture so the subclass can read it when its response arrives.
     */
    protected STATE scrollState = STATE.REFRESH;

    protected enum STATE {
        REFRESH, LOADMORE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        ((MyApplication) getApplication()).addActivity(this);
        initializeAdvance();
    }

    protected void initializeAdvance() {
        receiveData();
        initializeView();
        loadDataFromServer();
    }

    protected abstract void receiveData();

    protected abstract void loadDataFromServer();

    protected void initializeView() {
        data_listview.setOnItemClickListener(this);
        data_listview.setXListViewListener(this);
        // Paging starts disabled; ifNeedRefresh turns it on once a response shows that more
        // records remain.
        data_listview.setPullLoadEnable(false);
        data_listview.setHeaderViewInvisible(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh always restarts from the first page, whatever page was loaded before.
                currentPageIndex = 1;
                scrollState = STATE.REFRESH;
                refreshOrLoadmore(currentPageIndex, STATE.REFRESH);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page index moves forward before the request is made, so on the first
                // load-more page 1 becomes 2.
                currentPageIndex++;
                scrollState = STATE.LOADMORE;
                refreshOrLoadmore(currentPageIndex, STATE.LOADMORE);
            }
        }, 1000);
    }

    /**
     * 结束刷新和加载
     */
    protected void stopRefreshOrLoadmore() {
        data_listview.stopRefresh();
        data_listview.stopLoadMore();
        data_listview.setRefreshTime("刚刚");
    }

    /**
     * 重置刷新
     */
    protected void resetRefresh() {
        data_listview.setSelection(0);
        scrollState = STATE.REFRESH;
        data_listview.startRefresh();
    }

    /**
     * 回到顶部
     */
    protected void gotoTop() {
        data_listview.setSelection(0);
    }

    /**
     * 重置顶部刷新
     */
    protected void resetHeader() {
        data_listview.resetHeader();
    }

    protected void refreshOrLoadmore(int currentPageIndex, STATE state) {

    }

    /**
     * 判断是否需要刷新更多
     */
    protected void ifNeedRefresh(int totalRecords, int currentPageIndex, int numPerPage) {
        // Example with 45 records and 20 per page: on page 2, 40 < 45, so load-more stays enabled;
        // on page 3, 60 >= 45, so it is turned off.
        if (currentPageIndex * numPerPage < totalRecords) {
            data_listview.setPullLoadEnable(true);
        } else {
            data_listview.setPullLoadEnable(false);
        }
    }
}
