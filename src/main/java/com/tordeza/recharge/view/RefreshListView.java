/*
 * ListView that shows a footer and asks a listener for more rows when scrolling stops with the
 * last row on screen. initUI adds the footer hidden and registers the list as its own scroll
 * listener, so setting another OnScrollListener would remove this behaviour. After loadMore, the
 * caller hides the footer with hideFootView, switches it to the end text with noMoreData, or
 * resets it with initFootView.
 */
package com.tordeza.recharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.utils.ViewHolder;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private Context context;
    private View footView;
    private LinearLayout llLoadMore;
    private TextView tvNoMore;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUI();
    }

    private void initUI() {
        footView = LayoutInflater.from(context).inflate(R.layout.foot_view, null);
        footView.setVisibility(GONE);
        llLoadMore = ViewHolder.get(footView, R.id.llLoadMore);
        tvNoMore = ViewHolder.get(footView, R.id.tvNoMore);
        this.addFooterView(footView);
        this.setFooterDividersEnabled(false);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer: 20 items give a count of 21, so this fires when position
        // 20, the footer, is visible. It fires again on every idle stop there, even after
        // noMoreData or while a load is still running.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && this.getLastVisiblePosition() == this.getCount() - 1) {
            footView.setVisibility(VISIBLE);
            if (callback != null)
                callback.loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void hideFootView() {
        footView.setVisibility(GONE);
    }

    public void noMoreData() {
        llLoadMore.setVisibility(GONE);
        tvNoMore.setVisibility(VISIBLE);
        footView.setVisibility(VISIBLE);
    }

    /**
     * Restores the loading row and hides the footer, undoing noMoreData.
     */
    public void initFootView() {
        llLoadMore.setVisibility(VISIBLE);
        tvNoMore.setVisibility(GONE);
        footView.setVisibility(GONE);
    }

    public interface loadMoreDataListener {
        //滑到底部时加载更多数据
        void loadMore();

    }

    private loadMoreDataListener callback;

    public void setLoadMoreDataListener(loadMoreDataListener callback) {
        this.callback = callback;
    }


}
