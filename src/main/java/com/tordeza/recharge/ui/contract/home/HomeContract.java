package com.tordeza.recharge.ui.contract.home;

import com.tordeza.recharge.model.request.LogAndLat;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        /**
         * Latitude comes before longitude, both as Strings, so swapping them still compiles.
         */
        public abstract void getSupplyVehicle(String mLatitude, String mLongitude);

        public abstract void getSupplyVehicleForId(int vehicleId);

        public abstract void ischarging();

        public abstract void getChargingVehicle();

        public abstract void getChargeStandardAndContract();

        //充电记录异常订单校验
        public abstract void isAbnormal();

        public abstract void getCitys();

        /**
         * cityId and way are both Strings; the compiler does not catch them reversed.
         */
        public abstract void getMargin(String cityId, String way);

        public abstract void getAllCitys();

        public abstract void modifyLongitudeAndLatitude(LogAndLat request);
    }
}
