/*
 * Holds the seven fields that Reserver also has, minus its reserverTime. Position and place are
 * text, while type and speedType are ints.
 */
package com.tordeza.recharge.model.request;

/**
 * Calls a vehicle now: type is the charge type (1 or 0), speedType 0 fast, 1 trickle.
 */
public class Onekey {

    private String latitude;
    private String longitude;
    /**
     * Ints are always sent, so an unset type or speedType goes out as 0, which for speedType is
     * the fast value given in the class comment.
     */
    private int type;
    private int speedType;
    private String destination;
    private String city;
    private String province;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSpeedType(int speedType) {
        this.speedType = speedType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
