/*
 * Implements DemoContract with an empty demoRequest, so a call sends nothing through manager.
 */
package com.tordeza.recharge.ui.presenter;

import com.tordeza.recharge.ui.contract.DemoContract;

public class DemoPresenter extends DemoContract.Presenter {

    @Override
    public void demoRequest(String username) {
    }
}
