/*
 * Holds one call-car record as ten string fields. Numeric-looking values such as distance, fees
 * and coordinates stay text and are not parsed or checked here.
 */
package com.tordeza.recharge.model;

public class CallCarModel {
    /**
     * Same field name as in AbnormalModel and the invoice beans, where it is also a String.
     */
    private String orderRecordNum;
    private String runCode;
    private String plateNumber;
    private String destination;
    private String distance;
    /**
     * callFee and totalFee are separate fields; nothing here derives one from the other.
     */
    private String callFee;
    /**
     * Kept as text in whatever format the caller sets.
     */
    private String selectTime;
    /**
     * Unlike CallCarDetailModel, which holds two coordinate pairs, this class holds a single pair.
     */
    private String latitude;
    private String longitude;
    private String totalFee;

    public String getOrderRecordNum() {
        return orderRecordNum;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        this.orderRecordNum = orderRecordNum;
    }

    public String getRunCode() {
        return runCode;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCallFee() {
        return callFee;
    }

    public void setCallFee(String callFee) {
        this.callFee = callFee;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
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

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
