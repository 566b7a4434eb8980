package com.tordeza.recharge.ui.contract.recharge;

import com.tordeza.recharge.model.request.CalcChargingFee;
import com.tordeza.recharge.model.request.StartCharging;
import com.tordeza.recharge.model.request.StopOrReCharging;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface RechargeContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        /**
         * Five Strings plus code as Object, so any value fits code and swapped Strings still
         * compile.
         */
        public abstract void chargeWay(String orderNumber, String chargeWay, String couponId, Object code, String openId, String codeurl);

        public abstract void getChargingDetail(StopOrReCharging request);

        public abstract void stopCharging(StopOrReCharging request);

        public abstract void startCharging(StartCharging request);

        public abstract void calcChargingFee(CalcChargingFee request);

        public abstract void scan(String code);

        /**
         * isConform and getMultiCharge share the (gunNo, operatorUrl) order.
         */
        public abstract void isConform(String gunNo, String operatorUrl);

        public abstract void getMultiCharge(String gunNo, String operatorUrl);
    }
}
