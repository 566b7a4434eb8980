/*
 * A ListView with a header row that opens when pulled down to ask for a refresh, and a footer row
 * that asks for the next page when tapped or when scrolling stops with it in view. onTouchEvent
 * follows the finger through lastY and grows the header container's height by the drag divided by
 * OFFSET_RADIO. On release it starts a refresh if the header was pulled past its own height, then
 * resetHeaderHeight snaps the header open or shut. pullRefreshing and pullLoading block a second
 * request while one runs; the host clears them with stopRefresh and stopLoadMore once its data
 * arrives.
 */
package com.tordeza.recharge.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.recharge.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。第一行是下拉头，所以数据行的 position 比数据下标大 1；
 * 最后一行是加载更多的底栏，滑到底部停下或点它时加载更多。
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The header follows the finger at this fraction of the drag.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * May stay null; refresh and load-more then change only how the header and footer look.
     */
    private IXListViewListener listener;
    /**
     * -1 means no gesture is being tracked; it is set again on any event other than DOWN and MOVE.
     */
    private float lastY = -1;

    /**
     * The layout height of this container is the header's visible height, read by getVisibleHeight
     * and written by setVisibleHeight.
     */
    private View headerContainer;
    private View headerContent;
    private TextView headerHint;
    private TextView headerTime;
    private View headerProgress;
    /**
     * Serves both as the pull distance that arms a refresh and as the open height while
     * refreshing.
     */
    private int headerHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;

    private View footerView;
    private View footerContent;
    private TextView footerHint;
    private View footerProgress;
    private boolean enablePullLoad = false;
    private boolean pullLoading = false;

    public RefreshListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the list without attaching, so the root gets layout params fitted to a
        // ListView row.
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContainer = header.findViewById(R.id.xlistview_header_container);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        headerProgress = header.findViewById(R.id.xlistview_header_progress);
        // Read before any layout pass, so this is the height declared in the header layout.
        headerHeight = headerContent.getLayoutParams().height;
        // Neither row is an item: a tap on them reaches no OnItemClickListener.
        addHeaderView(header, null, false);

        footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint);
        footerProgress = footerView.findViewById(R.id.xlistview_footer_progress);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);
        // The footer starts hidden, and this also clears pullLoading and the loading look.
        setPullLoadEnable(false);
        // The list listens to its own scrolling; a later setOnScrollListener call on this view
        // would replace it and stop load-more on scroll.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * false shows the header row and allows pulling it down; true hides it.
     */
    public void setHeaderViewInvisible(boolean invisible) {
        // With pull refresh off, onTouchEvent never resizes the header and resetHeaderHeight keeps
        // it at zero.
        enablePullRefresh = !invisible;
        headerContent.setVisibility(invisible ? INVISIBLE : VISIBLE);
    }

    /**
     * Shows the load-more footer while there are more pages; a load in progress counts as done.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Clearing the flag lets startLoadMore run again, even when this is called while a load is
        // running.
        pullLoading = false;
        footerContent.setVisibility(enable ? VISIBLE : GONE);
        footerView.setClickable(enable);
        setFooterLoading(false);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    /**
     * Opens the header and asks the listener to refresh, unless a refresh is already running.
     */
    public void startRefresh() {
        if (pullRefreshing) {
            return;
        }
        // Set before the listener is called, so a startRefresh made from inside onRefresh returns
        // at once.
        pullRefreshing = true;
        setHeaderState(true, false);
        // pullRefreshing is now true, so this opens the header to headerHeight unless pull refresh
        // is disabled.
        resetHeaderHeight();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        // Does nothing when no refresh is running; resetHeader closes the header whatever the
        // state.
        if (pullRefreshing) {
            resetHeader();
        }
    }

    public void resetHeader() {
        pullRefreshing = false;
        setHeaderState(false, false);
        setVisibleHeight(0);
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterLoading(false);
        }
    }

    private void startLoadMore() {
        // With the footer disabled, or a load already running, taps and idle scrolls at the bottom
        // send no second request.
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        setFooterLoading(true);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setFooterLoading(boolean loading) {
        footerProgress.setVisibility(loading ? VISIBLE : GONE);
        footerHint.setText(loading ? "正在加载…" : "查看更多");
    }

    private void setHeaderState(boolean refreshing, boolean ready) {
        headerProgress.setVisibility(refreshing ? VISIBLE : GONE);
        // The refreshing text takes priority over the ready text.
        headerHint.setText(refreshing ? "正在刷新…" : ready ? "松开刷新数据" : "下拉刷新");
    }

    private int getVisibleHeight() {
        return headerContainer.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // Clamped so an upward drag can close the header but never give it a negative height.
        lp.height = Math.max(0, height);
        headerContainer.setLayoutParams(lp);
    }

    /**
     * While refreshing the header stays open at its own height, else it closes.
     */
    private void resetHeaderHeight() {
        setVisibleHeight(pullRefreshing && enablePullRefresh ? headerHeight : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE that arrives without a DOWN starts tracking from here, so its delta is
                // zero.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Resizes only while the header row is at the top and is already open or the
                // finger moves down; an upward drag over a closed header scrolls the list.
                // Example: a 90 px downward move adds 50 px (90 / 1.8), while a 1 px move adds 0
                // after the int cast.
                if (enablePullRefresh && getFirstVisiblePosition() == 0 && (getVisibleHeight() > 0 || deltaY > 0)) {
                    setVisibleHeight(getVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
                    if (!pullRefreshing) {
                        // The header reads as ready once it is taller than headerHeight, which is
                        // the same test used on release.
                        setHeaderState(false, getVisibleHeight() > headerHeight);
                    }
                    // Keeps the header row pinned at the top while it grows.
                    setSelection(0);
                }
                break;
            // Covers UP, CANCEL and any other action, and ends the gesture.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A release past the header's own height starts a refresh; if a refresh is
                    // already running, resetHeaderHeight returns the header to headerHeight
                    // instead of closing it.
                    if (enablePullRefresh && !pullRefreshing && getVisibleHeight() > headerHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                break;
        }
        // Every event still reaches ListView, so normal scrolling and row clicks keep working next
        // to the header handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer is the last row: stopping with it in view loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            // getCount includes the header and footer rows, so the last position is the footer
            // itself.
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * onRefresh comes from startRefresh and onLoadMore from startLoadMore; the host ends each one
     * with stopRefresh or stopLoadMore.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
