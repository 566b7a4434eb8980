/*
 * All fields are strings, so the values taken from the reply go back unchanged. ReserverConfirm
 * carries these same nine fields plus reserverTime. There are setters only, so the object is
 * built, filled and handed off.
 */
package com.tordeza.recharge.model.request;

/**
 * Confirms a one-key call with the values its reply (CallCarModel) gave.
 */
public class Confirm {

    private String callFee;
    private String selectTime;
    private String city;
    private String province;
    private String runCode;
    private String distance;
    private String destination;
    /**
     * Position is kept as text, as in LogAndLat, not as doubles, as in GetChargingVehicleInfoList.
     */
    private String longitude;
    private String latitude;

    public void setCallFee(String callFee) {
        this.callFee = callFee;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
