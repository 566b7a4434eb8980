/*
 * Holds a booking as text fields plus one int pay type, so times, load power and bail are neither
 * parsed nor range-checked here. The fields from bailPayType down have setters but no getters, so
 * callers can write them but cannot read them back through this class.
 */
package com.tordeza.recharge.model.request;

import java.io.Serializable;

/**
 * A power-supply booking: PowerApplyActivity fills it and hands it in a Bundle to
 * PowerOrderDetailsActivity, which shows it, adds the margin's pay type and sends it.
 */
public class AppointSupplyVehicle implements Serializable {

    /**
     * Every field is a String or an int, so the object serializes into the Bundle with no extra
     * handling.
     */
    private String supplyPowerSite;// 补电地点
    /**
     * Start and end are free text, and nothing here checks that the end follows the start.
     */
    private String startTime;
    private String endTime;
    private String loadPower;// 负载功率
    private String linkman;
    private String telphone;
    /**
     * Kept as a string, so an entered value such as 50.00 goes out exactly as typed.
     */
    private String bail;// 保证金：元
    /**
     * An int, so it is sent as 0 when never set, while a text field left null is omitted from the
     * JSON.
     */
    private int bailPayType;
    private String powerUser;
    private String powerUseDes;
    private String remark;
    /**
     * City and province are text here, unlike ChargingVehicle, where they are ints.
     */
    private String city;
    private String province;

    public String getSupplyPowerSite() {
        return supplyPowerSite;
    }

    public void setSupplyPowerSite(String supplyPowerSite) {
        this.supplyPowerSite = supplyPowerSite;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLoadPower() {
        return loadPower;
    }

    public void setLoadPower(String loadPower) {
        this.loadPower = loadPower;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getBail() {
        return bail;
    }

    public void setBail(String bail) {
        this.bail = bail;
    }

    public void setBailPayType(int bailPayType) {
        this.bailPayType = bailPayType;
    }

    public void setPowerUser(String powerUser) {
        this.powerUser = powerUser;
    }

    public void setPowerUseDes(String powerUseDes) {
        this.powerUseDes = powerUseDes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
