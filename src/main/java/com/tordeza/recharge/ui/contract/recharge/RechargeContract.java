package com.tordeza.recharge.ui.contract.recharge;

import com.tordeza.recharge.model.request.CalcChargingFee;
import com.tordeza.recharge.model.request.StartCharging;
import com.tordeza.recharge.model.request.StopOrReCharging;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface RechargeContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        /**
         * Five Strings plus time as Object, so any value fits time and swapped Strings still
         * compile.
         */
        public abstract void chargeWay(String userId, String token, String type, Object time, String money, String energy);

        public abstract void getChargingDetail(StopOrReCharging request);

        public abstract void stopCharging(StopOrReCharging request);

        public abstract void startCharging(StartCharging request);

        public abstract void calcChargingFee(CalcChargingFee request);

        public abstract void scan(String code);

        /**
         * isConform takes (userId, token) and getMultiCharge (provinceCode, cityCode).
         */
        public abstract void isConform(String userId, String token);

        public abstract void getMultiCharge(String provinceCode, String cityCode);
    }
}
