/*
 * Data holder for one charging vehicle's details: id, coordinates, lock and speed codes, rated
 * figures, plate number, gun counts, comment count, charge totals and a list of url strings, each
 * behind a getter and setter pair. Unlike the list models, ratedPower, ratedElectric,
 * ratedVoltage, totalElectric and currentElectric are strings here, and url is a typed
 * List<String>.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class GetChargingVehicleDetailModel {

    /**
     * commentCount is the only field with an initializer, so it is non-null before any set; the
     * other String fields and url read null until set.
     */
    private String commentCount = "";// [评论数]
    private String totalElectric;// [累计充电量]
    private String currentElectric;// [当前电量]
    private int chargingVehicleId;
    private String ratedPower;
    private String ratedElectric;
    /**
     * Coordinates are doubles that read 0.0 until set.
     */
    private double longitude;
    private double latitude;
    /**
     * isLock, speedType and type are integer codes stored as given.
     */
    private int isLock;
    private String ratedVoltage;
    private String plateNumber;
    private int speedType;
    private int type;
    /**
     * The two gun counts are independent ints, with no check that freeGunNum stays within
     * chargingGunNum.
     */
    private int chargingGunNum;
    private int freeGunNum;
    /**
     * getUrl returns the stored list itself, which is null until setUrl is called.
     */
    private List<String> url;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getTotalElectric() {
        return totalElectric;
    }

    public void setTotalElectric(String totalElectric) {
        this.totalElectric = totalElectric;
    }

    public String getCurrentElectric() {
        return currentElectric;
    }

    public void setCurrentElectric(String currentElectric) {
        this.currentElectric = currentElectric;
    }

    public int getChargingVehicleId() {
        return chargingVehicleId;
    }

    public void setChargingVehicleId(int chargingVehicleId) {
        this.chargingVehicleId = chargingVehicleId;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public String getRatedElectric() {
        return ratedElectric;
    }

    public void setRatedElectric(String ratedElectric) {
        this.ratedElectric = ratedElectric;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public String getRatedVoltage() {
        return ratedVoltage;
    }

    public void setRatedVoltage(String ratedVoltage) {
        this.ratedVoltage = ratedVoltage;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getSpeedType() {
        return speedType;
    }

    public void setSpeedType(int speedType) {
        this.speedType = speedType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChargingGunNum() {
        return chargingGunNum;
    }

    public void setChargingGunNum(int chargingGunNum) {
        this.chargingGunNum = chargingGunNum;
    }

    public int getFreeGunNum() {
        return freeGunNum;
    }

    public void setFreeGunNum(int freeGunNum) {
        this.freeGunNum = freeGunNum;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
