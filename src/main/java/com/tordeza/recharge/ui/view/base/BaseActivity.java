/*
 * Base class for AppCompatActivity screens with an optional presenter and an optional
 * pull-to-refresh list. onCreate runs the update prompt, inflates the layout from setView, binds
 * views and sets up the presenter. It then registers the activity with MyApplication and calls the
 * subclass hooks receiveData, the list setup when isShowList is true, initializeView and
 * loadDataFromServer, in that order. Paging state lives in currentPageIndex and scrollState, which
 * the list listeners, loadMoreFailed and resetRefresh change, while ifNeedRefresh switches load
 * more on or off from the server's total. A single SweetAlertDialog in pd serves every loading
 * prompt and is dismissed in onDestroy.
 */
package com.tordeza.recharge.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordeza.recharge.MyApplication;
import com.tordeza.recharge.R;
import com.tordeza.recharge.net.UpdateAppUtil;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.TUtil;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.view.SweetAlert.SweetAlertDialog;
import com.tordeza.recharge.view.xlistview.RefreshListView;

/**
 * 描述：基础Activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    /**
     * context and activity both point at this instance and are set in onCreate, so they are null
     * before that point.
     */
    protected Context context;
    protected Activity activity;
    /**
     * The one loading dialog, made lazily by createDialog and reused by showPd and
     * showShieldReturn.
     */
    protected SweetAlertDialog pd;
    /**
     * Created with the thread that builds the activity; the list listeners post their one-second
     * delayed page requests through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set only by initializeListView, so it stays null when isShowList returns false;
     * stopRefreshOrLoadmore, resetRefresh, resetHeader, gotoTop and ifNeedRefresh use it directly
     * and belong only on screens with a list.
     */
    protected RefreshListView data_listview;

    /**
     * Filled by initLoadErrorView, and null until a subclass calls it.
     */
    protected LinearLayout llLoadErrorLayout;
    protected TextView tvLoadErrortvLoad;
    /**
     * The nav views set in initializeBaseView stay null until a subclass calls it.
     */
    protected LinearLayout nav_left;
    protected FrameLayout flBack;
    protected LinearLayout nav_right;
    protected TextView nav_other_text;
    protected TextView nav_subhead;
    protected TextView nav_subheadImg;
    protected TextView tvNavLeftImg;//左侧返回图片
    protected TextView tvNavLeftText;//左侧返回文字
    protected RelativeLayout rlNav;
    protected TextView nav_title;
    protected TextView nav_right_tv_text;
    protected TextView nav_right_tv_img;
    protected TextView tvTitle;
    protected LinearLayout nav_other;
    /**
     * Built and attached in initPresenter, closed in onDestroy.
     */
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //自定义升级弹窗
        UpdateAppUtil.updateDiy(this, true);

        // The update prompt runs before super.onCreate. The layout must be set before
        // ButterKnife.bind so that the bound views exist.
        super.onCreate(savedInstanceState);
        setContentView(setView());
        ButterKnife.bind(this);
        context = this;
        activity = this;
        // dataManager is static, so each new activity overwrites the shared reference with
        // DataManager.getInstance(this).
        dataManager = DataManager.getInstance(this);
        // The presenter is set up before initializeAdvance, so every subclass hook,
        // loadDataFromServer included, can already use it.
        initPresenter();

        ((MyApplication) getApplication()).addActivity(this);
        // Runs last, after the activity has been added to MyApplication's list, which onDestroy
        // undoes.
        initializeAdvance();
    }

    protected void initPresenter() {
        presenter = (T) TUtil.getT(this, 0);
        // A null result from TUtil.getT is tolerated. The presenter is attached only when this
        // activity also implements BaseView; otherwise it stays unattached.
        if (presenter != null && this instanceof BaseView) {
            presenter.attachView(this, context);
        }
    }


    /**
     * A loading dialog still showing is dismissed first. presenter.close runs after
     * super.onDestroy and the unbind; a null presenter is skipped.
     */
    @Override
    protected void onDestroy() {
        hidePd();
        super.onDestroy();
        // Views are unbound after super.onDestroy; the next line removes the activity from
        // MyApplication, undoing addActivity in onCreate.
        ButterKnife.unbind(this);
        ((MyApplication) getApplication()).removeActivity(this);
        if (presenter != null)
            presenter.close();
    }


    protected void initializeAdvance() {
        // receiveData runs first. The list is set up only when isShowList is true and before
        // initializeView, so subclasses can configure it there, and loadDataFromServer comes last,
        // once the views exist.
        receiveData();
        if (isShowList())
            initializeListView();
        initializeView();
        loadDataFromServer();
    }


    protected abstract void receiveData();


    /**
     * Neither onCreate nor initializeAdvance calls this, so a subclass must call it before using
     * the nav fields. flBack gets its click listener only when it was found.
     */
    protected void initializeBaseView() {
        tvNavLeftImg = (TextView) ViewHolder.init(this, R.id.tvNavLeftImg);
        tvNavLeftText = (TextView) ViewHolder.init(this, R.id.tvNavLeftText);
        rlNav = (RelativeLayout) ViewHolder.init(this, R.id.rlNav);
        nav_left = (LinearLayout) ViewHolder.init(this, R.id.nav_left);
        flBack = (FrameLayout) ViewHolder.init(this, R.id.flBack);
        if (flBack != null)
            flBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the back area closes this screen.
                    finish();
                }
            });
        nav_title = (TextView) ViewHolder.init(this, R.id.nav_title);
        nav_right = (LinearLayout) ViewHolder.init(this, R.id.nav_right);
        nav_right_tv_text = (TextView) ViewHolder.init(this, R.id.nav_right_tv_text);
        nav_right_tv_img = (TextView) ViewHolder.init(this, R.id.nav_right_tv_img);
    }

    /**
     * Like initializeBaseView, this runs only when a subclass calls it.
     */
    protected void initLoadErrorView() {
        llLoadErrorLayout = (LinearLayout) ViewHolder.init(this, R.id.llLoadErrorLayout);
        tvLoadErrortvLoad = (TextView) ViewHolder.init(this, R.id.tvLoadErrortvLoad);
    }

    /**
     * Each view is checked for null, so this works with any subset of nav views. Before
     * initializeBaseView has run, it changes nothing.
     */
    protected void setWhiteTitle() {
        if (rlNav != null)
            rlNav.setBackgroundColor(context.getResources().getColor(R.color.white));
        if (nav_title != null)
            nav_title.setTextColor(context.getResources().getColor(R.color.text_color_black));
        if (tvNavLeftImg != null)
            tvNavLeftImg.setBackground(context.getResources().getDrawable(R.mipmap.close));
    }

    /**
     * Does nothing while nav_title is null, as before initializeBaseView.
     */
    protected void setTvTitle(String title) {
        if (nav_title != null)
            nav_title.setText(title);
    }

    protected abstract int setView();

    protected abstract void initializeView();

    /**
     * When isShowList is true the layout must contain R.id.data_listview, because the listener
     * calls below use the looked-up view without a null check.
     */
    protected void initializeListView() {
        data_listview = (RefreshListView) ViewHolder.init(this, R.id.data_listview);
        data_listview.setOnItemClickListener(this);
        data_listview.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh waits one second, then restarts at page 1 and hands the work to
                // refreshOrLoadmore.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                        // Load more raises the page before the request, and loadMoreFailed lowers
                        // it again on failure. Example: on page 2 a pull makes it 3, and a failed
                        // request puts it back to 2.
                        currentPageIndex++;
                        scrollState = STATE.LOADMORE;
                        //加载更多的方法，Loadmore
                        refreshOrLoadmore(currentPageIndex, STATE.LOADMORE);
                    }
                }, 1000);
            }
        });
        // Pull-to-load starts off and is switched on by ifNeedRefresh once a response shows that
        // more rows remain.
        data_listview.setPullLoadEnable(false);
        data_listview.setHeaderViewInvisible(false);
    }

    /**
     * 是否有Listview
     */
    protected abstract boolean isShowList();

    protected void setRefreshView() {
    }

    protected void refresh() {

    }

    protected void loadMore() {
    }

    /**
     * Hook the list listeners call with the page and state already updated; the default does
     * nothing.
     */
    protected void refreshOrLoadmore(int currentPageIndex, STATE scrollState) {

    }

    ;

    /**
     * 1-based page number: a refresh sets it to 1 and each load more adds one.
     */
    protected int currentPageIndex = 1;
    /**
     * Tells loadMoreFailed whether the last list request was a load more.
     */
    protected STATE scrollState = STATE.REFRESH;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    protected abstract void loadDataFromServer();

    /**
     * Static and shared by all activities; each onCreate sets it again.
     */
    public static DataManager dataManager;

    protected void initializeNavigation() {
    }

    ;

    /**
     * Empty default hooks that subclasses override for their no-data states.
     */
    protected void showNoData() {
    }

    ;

    protected void showNoData(String message) {
    }

    ;

    protected void hideNoData() {
    }

    ;

    /**
     * The dialog is created once and reused; each call sets the loading title.
     */
    protected void showPd() {
        if (pd == null) {
            pd = createDialog();
        }
        pd.setTitleText(getString(R.string.data_loading_progress));
        // Skips show when the dialog is already visible, so repeated calls only change the title.
        if (!pd.isShowing())
            pd.show();
    }

    /**
     * The dialog is created once and reused; each call shows msg as its title.
     */
    protected void showPd(String msg) {
        if (pd == null) {
            pd = createDialog();
        }
        pd.setTitleText(msg);
        if (!pd.isShowing())
            pd.show();
    }

    /**
     * 屏蔽返回键
     *
     * @param msg
     */
    protected void showShieldReturn(String msg) {

        // The title, key listener and non-cancelable flag apply also to a dialog made earlier by
        // showPd.
        if (pd == null) {
            pd = createDialog();
        }
        pd.setTitleText(msg);
        // Consumes only KEYCODE_SEARCH and lets other keys fall through; the back key is instead
        // blocked by setCancelable(false) below.
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        // This flag and the key listener stay on pd, so later showPd calls reuse a dialog that
        // still cannot be cancelled.
        pd.setCancelable(false);
        if (!pd.isShowing())
            pd.show();
    }

    private SweetAlertDialog createDialog() {
        // Assigns pd itself as well as returning it, so the callers' own assignment stores the
        // same object.
        pd = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        return pd;
    }

    protected void hidePd() {
        // Does nothing when no dialog exists yet or it is hidden, which lets onDestroy call it at
        // any time.
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    protected void stopRefreshOrLoadmore() {
        // Stops both the refresh and load-more states at once, whichever was running, then sets
        // the refresh-time label to a fixed text.
        data_listview.stopRefresh();
        data_listview.stopLoadMore();
        data_listview.setRefreshTime("刚刚");
    }

    /**
     * For a screen's onError: a load more that failed has already raised the page, so it is
     * lowered again and the next load more asks for the same page. Runs once per failure.
     */
    protected void loadMoreFailed() {
        if (scrollState == STATE.LOADMORE) {
            currentPageIndex--;
            scrollState = STATE.REFRESH;
        }
    }

    protected void resetRefresh() {
        // Scrolls to the top and sets the state to REFRESH before startRefresh, so a later
        // loadMoreFailed leaves the page number alone.
        data_listview.setSelection(0);
        scrollState = STATE.REFRESH;
        data_listview.startRefresh();
    }

    protected void resetHeader() {
        // Needs the list to exist, like the other list helpers.
        data_listview.resetHeader();
    }

    protected void gotoTop() {
        data_listview.setSelection(0);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Starts the target from the stored context. Extras are added only for a non-null bundle, so
     * openActivity(pClass) sends none.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        context.startActivity(intent);
    }

    /**
     * Which kind of list request was last started.
     */
    public enum STATE {
        REFRESH, LOADMORE
    }

    /**
     * Enables load more only while fewer rows than total have been loaded. Example: total 45, rows
     * 20: page 2 gives 40 < 45, so load more stays on; page 3 gives 60, not below 45, so it turns
     * off. With total 0 and non-negative page and rows it is off.
     */
    protected void ifNeedRefresh(int total, int page, int rows) {
        if (page * rows < total) {
            data_listview.setPullLoadEnable(true);
        } else {
            data_listview.setPullLoadEnable(false);
        }
    }
}
