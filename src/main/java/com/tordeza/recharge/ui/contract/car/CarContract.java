/*
 * Declares a single no-argument request, customcars, for a presenter typed to BaseView through
 * BasePresenter.
 */
package com.tordeza.recharge.ui.contract.car;

import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface CarContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void customcars();
    }
}
