/*
 * Holds four strings for one record (runCode, chargingGunCode, orderRecordNum and type), each with
 * a getter and setter. Here type is a String, unlike the int type fields in the other models, so
 * comparing it needs string equality rather than a numeric check.
 */
package com.tordeza.recharge.model;

public class IsGoingOn {
    private String runCode;

    public String getRunCode() {
        return runCode;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    private String chargingGunCode;
    private String orderRecordNum;
    private String type;

    public String getChargingGunCode() {
        return chargingGunCode;
    }

    public void setChargingGunCode(String chargingGunCode) {
        this.chargingGunCode = chargingGunCode;
    }

    public String getOrderRecordNum() {
        return orderRecordNum;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        this.orderRecordNum = orderRecordNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
