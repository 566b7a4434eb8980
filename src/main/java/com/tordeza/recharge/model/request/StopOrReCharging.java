/*
 * Request body naming the target of a stop or resume call by three identifiers: order record
 * number, runCode and charging gun code. All three are strings that stay null until set, and this
 * class does not check that any of them is present.
 */
package com.tordeza.recharge.model.request;

public class StopOrReCharging {

    private String orderRecordNum;
    private String runCode;
    private String chargingGunCode;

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

    public String getChargingGunCode() {
        return chargingGunCode;
    }

    public void setChargingGunCode(String chargingGunCode) {
        this.chargingGunCode = chargingGunCode;
    }
}
