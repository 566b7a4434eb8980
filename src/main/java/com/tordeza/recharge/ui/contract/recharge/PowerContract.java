/*
 * Declares supply-vehicle listing, power-type read and update, and the appoint-and-pay-margin
 * request for a presenter typed to BaseView.
 */
package com.tordeza.recharge.ui.contract.recharge;

import com.tordeza.recharge.model.request.AppointSupplyVehicle;
import com.tordeza.recharge.model.request.PageSize;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface PowerContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void supplyVehicleList(PageSize pageSize);

        /**
         * applyElecType is a free String; no allowed values are checked at this layer.
         */
        public abstract void modifyUsePowerType(String applyElecType);

        public abstract void getUsePowerType();

        /**
         * 预约充电接口
         */
        public abstract void appointSupplyVehicleAndPayMargin(AppointSupplyVehicle request);
    }
}
