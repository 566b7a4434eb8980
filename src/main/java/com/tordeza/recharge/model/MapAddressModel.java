/*
 * Holds a place's name, district, two double coordinates and two region codes, with plain getters
 * and setters.
 */
package com.tordeza.recharge.model;

/**
 * A place found by the address search, built by AddressSelectActivity.
 */
public class MapAddressModel {
    private String name;
    private String district;
    /**
     * lat and log are primitives, so both read 0.0 until set, and an unset point cannot be told
     * apart from one at 0.0.
     */
    private double lat;
    private double log;
    /**
     * cityCode and provinceCode are text, which keeps any leading zeros.
     */
    private String cityCode;
    private String provinceCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
