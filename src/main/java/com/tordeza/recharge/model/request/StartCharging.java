/*
 * All nine fields are text, including chargingType and condition, so a code such as 1 goes out as
 * the quoted string "1".
 */
package com.tordeza.recharge.model.request;

/**
 * chargingType 1 by energy, 2 by time, 3 by money, 4 until full; condition is the amount.
 */
public class StartCharging {

    private String runCode;
    private String chargingGunCode;
    private String city;
    private String province;
    private String latitude;
    private String longitude;
    private String orderRecordNum;
    /**
     * Holds the code from the class comment as a string, not an int, so any other text is passed
     * along unchecked.
     */
    private String chargingType;
    /**
     * Its unit follows chargingType: a time with 2 and a money amount with 3; with 4 nothing here
     * requires it to be set.
     */
    private String condition;

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    public void setChargingGunCode(String chargingGunCode) {
        this.chargingGunCode = chargingGunCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        this.orderRecordNum = orderRecordNum;
    }

    public void setChargingType(String chargingType) {
        this.chargingType = chargingType;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
