/*
 * Presenter for the power-selection screen; all four calls forward to the inherited manager
 * unchanged, covering booking a supply vehicle with margin payment, listing supply vehicles, and
 * reading or changing the use power type.
 */
package com.tordeza.recharge.ui.presenter.recharge;

import com.tordeza.recharge.model.request.AppointSupplyVehicle;
import com.tordeza.recharge.model.request.PageSize;
import com.tordeza.recharge.ui.contract.recharge.PowerContract;

/**
 * 选择功率的实现类
 */

public class PowerPresenter extends PowerContract.Presenter  {

    @Override
    public void appointSupplyVehicleAndPayMargin(AppointSupplyVehicle body) {
        manager.appointSupplyVehicleAndPayMargin(body);
    }

    @Override
    public void supplyVehicleList(PageSize body) {
        manager.supplyVehicleList(body);
    }

    @Override
    public void getUsePowerType() {
        manager.getUsePowerType();
    }

    @Override
    public void modifyUsePowerType(String type) {
        // type is forwarded as a string and is not parsed here.
        manager.modifyUsePowerType(type);
    }
}
