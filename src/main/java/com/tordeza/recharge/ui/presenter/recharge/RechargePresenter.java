package com.tordeza.recharge.ui.presenter.recharge;

import com.tordeza.recharge.model.request.CalcChargingFee;
import com.tordeza.recharge.model.request.StartCharging;
import com.tordeza.recharge.model.request.StopOrReCharging;
import com.tordeza.recharge.ui.contract.recharge.RechargeContract;

/**
 * 及充页面实现
 */

public class RechargePresenter extends RechargeContract.Presenter {
    /**
     * time is typed Object and passed on untouched; userId and token come from the caller, not
     * from stored state.
     */
    @Override
    public void chargeWay(String userId, String token, String type, Object time, String money, String power) {
        manager.chargeWay(userId,token,type,time,money,power);
    }

    @Override
    public void isConform(String chargingStationCode, String gunNo) {
        manager.isConform(chargingStationCode,gunNo);
    }

    @Override
    public void getMultiCharge(String provinceCode, String cityCode) {
        manager.getMultiCharge(provinceCode, cityCode);
    }

    @Override
    public void scan(String chargingId) {
        manager.scan(chargingId);
    }

    @Override
    public void startCharging(StartCharging startCharging) {
        manager.startCharging(startCharging);
    }

    /**
     * This takes the same StopOrReCharging body type as stopCharging, despite the parameter name.
     */
    @Override
    public void getChargingDetail(StopOrReCharging startCharging) {
        manager.getChargingDetail(startCharging);
    }

    @Override
    public void stopCharging(StopOrReCharging stopOrReCharging) {
        manager.stopCharging(stopOrReCharging);
    }

    @Override
    public void calcChargingFee(CalcChargingFee calcChargingFee) {
        manager.calcChargingFee(calcChargingFee);
    }
}
