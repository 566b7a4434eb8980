/*
 * Lighter base for FragmentActivity screens. onCreate sets the layout from setView and binds
 * views, then runs receiveData, initializeNavigation, initializeView and loadDataFromServer. Only
 * after those hooks does it build the presenter. Unlike BaseActivity it has no list, no loading
 * dialog and no update prompt, and its show and hide methods are empty defaults for subclasses to
 * override.
 */
package com.tordeza.recharge.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.utils.TUtil;

/**
 * 描述：基础Activity
 */
public abstract class BaseFragmentActivity<T extends BasePresenter> extends FragmentActivity {

    protected Context context;
    protected Activity activity;
    protected TextView tvTitle;
    protected T presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setView());
        ButterKnife.bind(this);
        activity = this;
        context = this;
        // initializeAdvance runs before initPresenter, so presenter is still null inside all four
        // hooks, and code there must not use it.
        initializeAdvance();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected void initPresenter() {
        presenter = (T) TUtil.getT(this, 0);
        // The presenter is attached only when the activity also implements BaseView.
        if (this instanceof BaseView) {
            presenter.attachView(this, context);
        }
    }

    protected void initializeAdvance() {
        receiveData();
        // Navigation is set up before initializeView, so the view code can rely on it.
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    protected abstract void receiveData();

    protected abstract int setView();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    /**
     * Empty default; override it to set up navigation, which runs before initializeView.
     */
    protected void initializeNavigation() {
    }

    protected void showNoData() {
    }

    ;

    protected void showNoData(String message) {
    }

    protected void hideNoData() {
    }

    protected void showLoding() {
    }

    protected void hideLoding() {
    }

    protected void showNoWifi() {
    }

    protected void hideNoWifi() {
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Extras are added only when pBundle is non-null; the one-argument form passes null.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        context.startActivity(intent);
    }

}
