/*
 * Shows the user's messages as a paged list grouped by day. Responses to the presenter's
 * messageList call arrive in onSuccess. Each page's raw records are kept in rawRecords, and all of
 * rawRecords is regrouped into dataList, which backs the adapter. A refresh clears rawRecords and
 * a load-more appends to it, while refreshOrLoadmore requests the page the base class asks for.
 * Tapping a message reaches the handler, which marks the message read, opens its url in
 * PushActivity and reloads the list.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.MineInfoAdapter;
import com.tordeza.recharge.model.MessageInfoList;
import com.tordeza.recharge.model.MineInfoShow;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserInfoPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.push.PushActivity;
import com.tordeza.recharge.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */

public class MineInfoListActivity extends BaseActivity<UserInfoPresenter> implements BaseView {

    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    private MineInfoAdapter adapter;

    /**
     * Day groups shown by the adapter. The list is cleared and refilled, never reassigned, because
     * the adapter was given this instance.
     */
    private List<MineInfoShow> dataList = new ArrayList<>();

    private MessageInfoList infoList;

    //所有已加载页的原始消息
    private List<MessageInfoList.RawRecordsBean> rawRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("我的消息");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_mine_info_list;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        adapter = new MineInfoAdapter(context, dataList, handler);
        data_listview.setAdapter(adapter);
    }

    /**
     * Starts a fresh load through resetRefresh. The progress dialog is hidden again in onSuccess
     * or onError.
     */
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
        if (tag == Constant.messageList) {
            hidePd();
            infoList = (MessageInfoList) model;
            // An empty or missing page ends the refresh or load-more, and reveals llNoData only
            // while nothing is listed. Both lists keep their earlier contents, and paging is not
            // updated.
            if (infoList == null || infoList.getRawRecords() == null || infoList.getRawRecords().size() == 0) {
                llNoData.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                stopRefreshOrLoadmore();
            } else {
                llNoData.setVisibility(View.GONE);
                // Groups are rebuilt from every loaded page, not just the new one, so a day that
                // is split across a page boundary still ends up as one group.
                dataList.clear();
                if (scrollState == STATE.REFRESH)
                    rawRecords.clear();
                rawRecords.addAll(infoList.getRawRecords());

                changeDetailsData();//处理数据，返回显示的数据类型
                adapter.notifyDataSetChanged();
                stopRefreshOrLoadmore();
                // The total comes back as a string and is converted with StringUtil.String2int for
                // ifNeedRefresh.
                ifNeedRefresh(StringUtil.String2int(infoList.getTotal()), currentPageIndex, Constant.pageSize);
            }

        } else if (tag == Constant.messageRead) {
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        stopRefreshOrLoadmore();
        // Only a failed page load reports loadMoreFailed. A failed read-mark only hides the dialog
        // and stops the refresh state.
        if (tag == Constant.messageList) {
            loadMoreFailed();
        }
    }

    @Override
    protected void refreshOrLoadmore(int currentPageIndex, STATE state) {
        super.refreshOrLoadmore(currentPageIndex, state);
        // Sends the page index passed in with the shared Constant.pageSize, the same size that
        // onSuccess passes to ifNeedRefresh.
        presenter.messageList(currentPageIndex, Constant.pageSize);
    }

    /**
     * 处理数据，并更换详情model
     */
    private void changeDetailsData() {
        // Groups consecutive records by characters 5 to 9 of createTime, which for a yyyy-MM-dd
        // timestamp is MM-dd. The first record, or any record whose day differs from the previous
        // one, starts a new MineInfoShow that takes that day and this record's week. A record with
        // a matching day adds a ListBean to the current group's list. Only adjacent records merge,
        // so days A, A, B, A give three groups. A null or too-short createTime throws, and the
        // catch keeps the groups built so far and drops the rest.
        try {
            // Empty only before the first record. After that it always holds a five-character day,
            // so the first branch runs just once.
            String lastStr = "";//上一次的时间
            MineInfoShow model = new MineInfoShow();
            List<MineInfoShow.ListBean> listBeen = new ArrayList<>();
            MineInfoShow.ListBean bean = new MineInfoShow.ListBean();
            for (MessageInfoList.RawRecordsBean dataBean : rawRecords) {
                if (lastStr.equals("")) {
                    model = new MineInfoShow();
                    listBeen = new ArrayList<>();
                    bean = new MineInfoShow.ListBean();
                    bean.setContent(dataBean.getTitle());
                    bean.setId(dataBean.getId());
                    bean.setStatus(dataBean.getStatus());
                    bean.setUrl(dataBean.getUrl());
                    listBeen.add(bean);
                    model.setList(listBeen);
                    model.setWeek(dataBean.getWeek());
                    model.setTime(dataBean.getCreateTime().substring(5, 10));
                    dataList.add(model);
                } else {
                    String str = dataBean.getCreateTime().substring(5, 10);
                    if (str.equals(lastStr)) {
                        bean = new MineInfoShow.ListBean();
                        bean.setContent(dataBean.getTitle());
                        bean.setId(dataBean.getId());
                        bean.setStatus(dataBean.getStatus());
                        bean.setUrl(dataBean.getUrl());
                        listBeen.add(bean);
                    } else {
                        model = new MineInfoShow();
                        listBeen = new ArrayList<>();
                        bean = new MineInfoShow.ListBean();
                        bean.setContent(dataBean.getTitle());
                        bean.setId(dataBean.getId());
                        bean.setStatus(dataBean.getStatus());
                        bean.setUrl(dataBean.getUrl());
                        listBeen.add(bean);
                        model.setList(listBeen);
                        model.setWeek(dataBean.getWeek());
                        model.setTime(dataBean.getCreateTime().substring(5, 10));
                        dataList.add(model);
                    }
                }
                // Set after either branch, so the next record is compared against this record's
                // day.
                lastStr = dataBean.getCreateTime().substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message with what 0 carries the tapped MineInfoShow.ListBean. The adapter is handed this
     * handler in initializeView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    MineInfoShow.ListBean bean = (MineInfoShow.ListBean) msg.obj;
                    // Marks the message read before opening it. The response arrives under
                    // Constant.messageRead, which onSuccess ignores.
                    presenter.messageRead(bean.getId());
                    Intent intent = new Intent(context, PushActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Reloads the list so that it is fetched again once the read mark has been
                    // sent.
                    resetRefresh();
                    break;
            }
        }
    };

}
