/*
 * Query presenter for charging vehicles, stations, comments and operator logos. Each call goes to
 * the inherited manager with its argument unchanged, some under a different manager method name.
 */
package com.tordeza.recharge.ui.presenter.query;

import com.tordeza.recharge.model.request.AddComment;
import com.tordeza.recharge.model.request.GetChargingVehicleInfoList;
import com.tordeza.recharge.model.request.PageAndRp;
import com.tordeza.recharge.ui.contract.query.QueryContract;

/**
 * 查询的实现类
 */

public class QueryPresenter extends QueryContract.Presenter  {
    @Override
    public void getChargingVehicleDetail(int id) {
        manager.getChargingVehicleDetail(id);
    }

    @Override
    public void getChargingStationDetail(int id) {
        manager.getChargingStationDetail(id);
    }

    @Override
    public void getChargingVehicleInfoList(GetChargingVehicleInfoList body) {
        manager.getChargingVehicleInfoList(body);
    }

    @Override
    public void getAllChargingVehicleInfo() {
        manager.getAllChargingVehicleInfo();
    }

    @Override
    public void getChargeingStationList() {
        // The station list comes from manager.getAllChargingFiexStationInfo, which takes no
        // filter.
        manager.getAllChargingFiexStationInfo();
    }

    @Override
    public void getComments(PageAndRp body) {
        manager.getComments(body);
    }

    @Override
    public void addComments(AddComment body) {
        manager.addComments(body);
    }

    @Override
    public void downloadOperatorLogoUrl() {
        // Only calls manager.queryOperatorUrl; no download takes place in this class.
        manager.queryOperatorUrl();
    }


}
