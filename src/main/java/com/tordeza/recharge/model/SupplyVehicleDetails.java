/*
 * Holds one vehicle's details: type, plate, total electric, rated voltage, rated electric, rated
 * power, a position and a list of photo URLs. Every scalar field is a String, so no unit
 * conversion or range check happens here.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class SupplyVehicleDetails {
    private String type;
    private String plateNumber;
    private String totalElectric;
    private String ratedVoltage;
    private String ratedElectric;
    private String ratedPower;
    /**
     * latitude and longitude are strings, unlike the doubles in SupplyVehicle.ListBean.
     * Double.parseDouble throws on a null or non-numeric value, so a caller placing the vehicle
     * must handle that.
     */
    private String latitude;
    private String longitude;
    /**
     * photoUrlList is null until set, and the getter returns the stored list itself rather than a
     * copy.
     */
    private List<String> photoUrlList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getTotalElectric() {
        return totalElectric;
    }

    public void setTotalElectric(String totalElectric) {
        this.totalElectric = totalElectric;
    }

    public String getRatedVoltage() {
        return ratedVoltage;
    }

    public void setRatedVoltage(String ratedVoltage) {
        this.ratedVoltage = ratedVoltage;
    }

    public String getRatedElectric() {
        return ratedElectric;
    }

    public void setRatedElectric(String ratedElectric) {
        this.ratedElectric = ratedElectric;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }
}
