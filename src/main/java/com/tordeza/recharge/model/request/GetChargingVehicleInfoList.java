package com.tordeza.recharge.model.request;

/**
 * The vehicle filter of the home screen: distance is in metres around latitude and longitude;
 * speedType and state are left null to take every value.
 */
public class GetChargingVehicleInfoList {

    private int city;
    private int province;
    private double latitude;
    private double longitude;
    private String speedType;
    private String state;
    private int distance;

    public void setCity(int city) {
        this.city = city;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
