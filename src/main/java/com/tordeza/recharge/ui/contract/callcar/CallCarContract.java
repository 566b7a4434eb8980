/*
 * Declares the call-car requests, from one-key calls and reservations through details,
 * cancellation and giving up charging. CallCarPresenter implements them by forwarding to its
 * network manager.
 */
package com.tordeza.recharge.ui.contract.callcar;

import com.tordeza.recharge.model.request.CallCarDetail;
import com.tordeza.recharge.model.request.Confirm;
import com.tordeza.recharge.model.request.Onekey;
import com.tordeza.recharge.model.request.Reserver;
import com.tordeza.recharge.model.request.ReserverConfirm;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface CallCarContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void onekey(Onekey onekey);

        public abstract void confirm(Confirm confirm);

        /**
         * detail and recordDetail take the same CallCarDetail type, so either accepts the other's
         * request object.
         */
        public abstract void detail(CallCarDetail detail);

        public abstract void recordDetail(CallCarDetail detail);

        /**
         * cancleCall, giveUpCharging and cancleOrder each take a bare String key (runCode, id,
         * orderRecordNum), so passing the wrong one still compiles.
         */
        public abstract void cancleCall(String runCode);

        public abstract void giveUpCharging(String id);

        public abstract void cancleOrder(String orderRecordNum);

        public abstract void reserver(Reserver reserver);

        public abstract void reserverConfirm(ReserverConfirm confirm);
    }
}
