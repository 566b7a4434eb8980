/*
 * Presenter for the charging screen: every call goes straight to the inherited manager with its
 * arguments in the same order. chargeWay and isConform take userId and token as plain strings,
 * while starting, stopping, reading detail and fee calculation use request objects. The presenter
 * holds no state between calls, so the order from scan through start to stop is up to the screen.
 */
package com.tordeza.recharge.ui.presenter.recharge;

import com.tordeza.recharge.model.request.CalcChargingFee;
import com.tordeza.recharge.model.request.StartCharging;
import com.tordeza.recharge.model.request.StopOrReCharging;
import com.tordeza.recharge.ui.contract.recharge.RechargeContract;

/**
 * 及充页面实现
 */

public class RechargePresenter extends RechargeContract.Presenter {
    @Override
    public void chargeWay(String userId, String token, String type, Object time, String money, String energy) {
        // time is typed Object and passed on as is, so its form is settled between the caller and
        // the manager.
        manager.chargeWay(userId,token,type,time,money,energy);
    }

    @Override
    public void isConform(String userId, String token) {
        manager.isConform(userId,token);
    }

    @Override
    public void getMultiCharge(String provinceCode, String cityCode) {
        manager.getMultiCharge(provinceCode, cityCode);
    }

    @Override
    public void scan(String gunCode) {
        // gunCode is forwarded unchanged, with no format check here.
        manager.scan(gunCode);
    }

    @Override
    public void startCharging(StartCharging startCharging) {
        manager.startCharging(startCharging);
    }

    /**
     * This takes the same StopOrReCharging body type as stopCharging.
     */
    @Override
    public void getChargingDetail(StopOrReCharging stopOrReCharging) {
        manager.getChargingDetail(stopOrReCharging);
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
