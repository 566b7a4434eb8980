/*
 * Settings presenter whose help and about-us requests go straight to the inherited manager.
 */
package com.tordeza.recharge.ui.presenter.mine;

import com.tordeza.recharge.ui.contract.mine.SettingContract;

/**
 * 设置页面接口实现
 */

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void getPreHelp() {
        manager.getPreHelp();
    }

    @Override
    public void getAboutUs() {
        manager.getAboutUs();
    }
}
