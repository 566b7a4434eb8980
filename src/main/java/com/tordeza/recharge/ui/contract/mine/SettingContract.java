/*
 * Declares two no-argument requests, getPreHelp and getAboutUs, for a settings presenter typed to
 * BaseView.
 */
package com.tordeza.recharge.ui.contract.mine;

import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface SettingContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void getPreHelp();

        public abstract void getAboutUs();
    }
}
