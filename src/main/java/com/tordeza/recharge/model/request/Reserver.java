/*
 * Holds Onekey's seven fields plus reserverTime, so a booking is a call with a time added.
 */
package com.tordeza.recharge.model.request;

/**
 * Books a vehicle for reserverTime (yyyy-M-d H:m:00).
 */
public class Reserver {

    private String city;
    private String province;
    private String destination;
    /**
     * Ints are always sent, so an unset type or speedType goes out as 0.
     */
    private int type;
    private int speedType;
    private String latitude;
    private String longitude;
    /**
     * The pattern has no zero padding, so five past nine is written with hour 9 and minute 5 as
     * 9:5:00.
     */
    private String reserverTime;

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSpeedType(int speedType) {
        this.speedType = speedType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setReserverTime(String reserverTime) {
        this.reserverTime = reserverTime;
    }
}
