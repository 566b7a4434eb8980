/*
 * Implements each call-car request by handing its argument unchanged to the manager created in
 * attachView, so attachView must run first or every call throws NullPointerException. Every method
 * but detail forwards to the NetManager method of the same name; detail goes to callCarDetail.
 */
package com.tordeza.recharge.ui.presenter.callcar;

import com.tordeza.recharge.model.request.CallCarDetail;
import com.tordeza.recharge.model.request.Confirm;
import com.tordeza.recharge.model.request.Onekey;
import com.tordeza.recharge.model.request.Reserver;
import com.tordeza.recharge.model.request.ReserverConfirm;
import com.tordeza.recharge.ui.contract.callcar.CallCarContract;

public class CallCarPresenter extends CallCarContract.Presenter {

    @Override
    public void onekey(Onekey onekey) {
        manager.onekey(onekey);
    }

    @Override
    public void confirm(Confirm confirm) {
        manager.confirm(confirm);
    }

    @Override
    public void detail(CallCarDetail detail) {
        // Forwards to callCarDetail, not a detail method, while recordDetail below reaches
        // manager.recordDetail with the same request type.
        manager.callCarDetail(detail);
    }

    @Override
    public void recordDetail(CallCarDetail detail) {
        manager.recordDetail(detail);
    }

    @Override
    public void cancleCall(String runCode) {
        manager.cancleCall(runCode);
    }

    @Override
    public void giveUpCharging(String id) {
        manager.giveUpCharging(id);
    }

    @Override
    public void cancleOrder(String orderRecordNum) {
        manager.cancleOrder(orderRecordNum);
    }

    @Override
    public void reserver(Reserver reserver) {
        manager.reserver(reserver);
    }

    @Override
    public void reserverConfirm(ReserverConfirm confirm) {
        manager.reserverConfirm(confirm);
    }
}
