/*
 * Holds four strings (a run code, a charging gun code, a city and a province) with plain getters
 * and setters and no checks. Any field not set stays null, and because the codes are text, leading
 * zeros survive.
 */
package com.tordeza.recharge.model;

public class ScanModel {
    private String runCode;
    private String chargingGunCode;
    private String city;
    private String province;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
