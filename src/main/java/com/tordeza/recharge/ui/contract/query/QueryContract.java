/*
 * Declares the query requests for comments, charging stations and charging vehicles that a
 * presenter must implement. Some take no arguments and others a request object or an int id.
 */
package com.tordeza.recharge.ui.contract.query;

import com.tordeza.recharge.model.request.AddComment;
import com.tordeza.recharge.model.request.GetChargingVehicleInfoList;
import com.tordeza.recharge.model.request.PageAndRp;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface QueryContract {

    abstract class Presenter extends BasePresenter<BaseView> {

        public abstract void addComments(AddComment addComment);

        public abstract void getComments(PageAndRp request);

        public abstract void getChargeingStationList();

        public abstract void downloadOperatorLogoUrl();

        /**
         * getChargingVehicleDetail and getChargingStationDetail both take a bare int id, so
         * passing a station id to the vehicle call compiles.
         */
        public abstract void getChargingVehicleDetail(int id);

        public abstract void getChargingStationDetail(int id);

        public abstract void getAllChargingVehicleInfo();

        public abstract void getChargingVehicleInfoList(GetChargingVehicleInfoList request);
    }
}
