/*
 * Holds one charging session's readings and its end-of-session summary as plain fields with a
 * getter and setter each. It runs no logic: every value except the fault indicator is text, so
 * callers must parse numbers themselves. Unset text fields read as null and the fault indicator
 * reads as 0. Setters store whatever they are given, null included, without checks.
 */
package com.tordeza.recharge.model;

public class RechargingModel {

    private String chargeGunCode;//二维码
    private String ratedVoltage;//额定电压
    private String ratedElectric;//额定电流
    private String ratedPower;//额定功率
    /**
     * The duration is split over three separate strings (hour, minute, second), so a caller
     * showing elapsed time must read all three and join them.
     */
    private String chargeTimeHour;//充电时长时
    private String chargeTimeMin;//充电时长分
    private String chargeTimeSec;//充电时长秒
    private String chargeBattery;//充电电量
    private String remainingTime;//剩余时间
    private String electricityPay;//充电费用
    /**
     * The only numeric field here; as an int it cannot be null and reads 0 until a setter stores
     * another value.
     */
    private int isException;//是否充电设备异常
    /**
     * Kept apart from electricityPay, so the running fee and the final total can both be held at
     * once.
     */
    private String totalPay;//结束充电离初获取的总费用
    private String stopReason;//结束充电原因
    private String vehicleNum;//车牌号
    /**
     * The start and end flags are free text with no fixed set of values in this class, so any
     * string is accepted.
     */
    private String startChargeFlag;//开始充电(下车，上车)
    private String endChargeFlag;//结束充电(下车，上车)
    /**
     * Stored as text like the other readings, so no range is enforced here.
     */
    private String soc;//电池电量（soc）

    public String getEndChargeFlag() {
        return endChargeFlag;
    }

    public void setEndChargeFlag(String endChargeFlag) {
        this.endChargeFlag = endChargeFlag;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getStartChargeFlag() {
        return startChargeFlag;
    }

    public void setStartChargeFlag(String startChargeFlag) {
        this.startChargeFlag = startChargeFlag;
    }

    public int getIsException() {
        return isException;
    }

    public void setIsException(int isException) {
        this.isException = isException;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getChargeGunCode() {
        return chargeGunCode;
    }

    public void setChargeGunCode(String chargeGunCode) {
        this.chargeGunCode = chargeGunCode;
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

    public String getChargeTimeHour() {
        return chargeTimeHour;
    }

    public void setChargeTimeHour(String chargeTimeHour) {
        this.chargeTimeHour = chargeTimeHour;
    }

    public String getChargeTimeMin() {
        return chargeTimeMin;
    }

    public void setChargeTimeMin(String chargeTimeMin) {
        this.chargeTimeMin = chargeTimeMin;
    }

    public String getChargeTimeSec() {
        return chargeTimeSec;
    }

    public void setChargeTimeSec(String chargeTimeSec) {
        this.chargeTimeSec = chargeTimeSec;
    }

    public String getChargeBattery() {
        return chargeBattery;
    }

    public void setChargeBattery(String chargeBattery) {
        this.chargeBattery = chargeBattery;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getElectricityPay() {
        return electricityPay;
    }

    public void setElectricityPay(String electricityPay) {
        this.electricityPay = electricityPay;
    }
}
