/*
 * Holds the view, the context and a NetManager that each attachView call creates anew. attachView
 * must run before close or any subclass request that uses manager.
 */
package com.tordeza.recharge.ui.presenter.base;

import android.content.Context;

import com.tordeza.recharge.net.NetManager;

public abstract class BasePresenter<T> {
    protected T view;
    protected Context context;
    protected NetManager manager;

    public void attachView(T mView, Context context) {
        this.view = mView;
        this.context = context;
        manager = new NetManager(context);
        // The cast throws ClassCastException if the view does not implement BaseView, since T is
        // unbounded.
        manager.setView((BaseView) mView);
    }

    public void close() {
        manager.close();
    }
}
