package com.tordeza.recharge.model.request;

/**
 * Request body carrying one int chargingVehicleId, which reads 0 until it is set.
 */
public class GetChargingStationDetail {

    private int chargingVehicleId;

    public int getChargingVehicleId() {
        return chargingVehicleId;
    }

    public void setChargingVehicleId(int chargingVehicleId) {
        this.chargingVehicleId = chargingVehicleId;
    }
}
