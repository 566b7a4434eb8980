/*
 * Declares the one abstract request a demo presenter must implement, typed to BaseView through
 * BasePresenter.
 */
package com.tordeza.recharge.ui.contract;

import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface DemoContract {
    abstract  class Presenter extends BasePresenter<BaseView> {
        public abstract void demoRequest(String username);
    }
}
