/*
 * Describes one order record for a detail view: identifiers, fees, status, vehicle, times and
 * coordinates. Every field starts as an empty string rather than null. Getters and setters only
 * read and store, with no checks between fields.
 */
package com.tordeza.recharge.model;

public class RecordDetailModel {

    /**
     * Because of this empty default, a getter returns "" for any field never set. Only a setter
     * called with null can make a getter return null.
     */
    private String orderRecordNum = "";
    private String type = "";
    private String runCode = "";
    private String location = "";
    /**
     * Fees are kept as text, and no total is worked out from them here; totalFee is stored on its
     * own, like the others.
     */
    private String chargingFee = "";
    private String callFee = "";
    private String reserverFee = "";
    private String serviceFee = "";
    private String status = "";
    private String plateNumber = "";
    /**
     * Both timestamps are opaque strings with no parsing or format checks.
     */
    private String createTime = "";
    private String modifyTime = "";
    /**
     * Coordinates are strings, so a map caller must parse them and deal with the empty default.
     */
    private String longitude = "";
    private String latitude = "";
    private String chargingGunCode = "";
    private String reason = "";
    private String totalFee = "";
    private String chargingPower = "";

    public String getOrderRecordNum() {
        return orderRecordNum;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        // Stores the value as given; passing null replaces the empty-string default with null.
        this.orderRecordNum = orderRecordNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRunCode() {
        return runCode;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getChargingFee() {
        return chargingFee;
    }

    public void setChargingFee(String chargingFee) {
        this.chargingFee = chargingFee;
    }

    public String getCallFee() {
        return callFee;
    }

    public void setCallFee(String callFee) {
        this.callFee = callFee;
    }

    public String getReserverFee() {
        return reserverFee;
    }

    public void setReserverFee(String reserverFee) {
        this.reserverFee = reserverFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getChargingGunCode() {
        return chargingGunCode;
    }

    public void setChargingGunCode(String chargingGunCode) {
        this.chargingGunCode = chargingGunCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getChargingPower() {
        return chargingPower;
    }

    public void setChargingPower(String chargingPower) {
        this.chargingPower = chargingPower;
    }
}
