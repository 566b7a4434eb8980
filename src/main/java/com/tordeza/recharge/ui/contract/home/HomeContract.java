package com.tordeza.recharge.ui.contract.home;

import com.tordeza.recharge.model.request.LogAndLat;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        /**
         * Province comes before city, both as Strings, so swapping them still compiles.
         */
        public abstract void getSupplyVehicle(String province, String city);

        public abstract void getSupplyVehicleForId(int vehicleId);

        public abstract void ischarging();

        public abstract void getChargingVehicle();

        public abstract void getChargeStandardAndContract();

        //充电记录异常订单校验
        public abstract void isAbnormal();

        public abstract void getCitys();

        /**
         * province and city are both Strings; the compiler does not catch them reversed.
         */
        public abstract void getMargin(String province, String city);

        public abstract void getAllCitys();

        public abstract void modifyLongitudeAndLatitude(LogAndLat request);
    }
}
