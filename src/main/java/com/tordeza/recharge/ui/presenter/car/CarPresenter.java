/*
 * Presenter for the custom car screen; customcars passes straight through to the inherited
 * manager.
 */
package com.tordeza.recharge.ui.presenter.car;

import com.tordeza.recharge.ui.contract.car.CarContract;

/**
 * 自定义车辆接口实现
 */

public class CarPresenter extends CarContract.Presenter {
    @Override
    public void customcars() {
        manager.customcars();
    }
}
