package com.tordeza.recharge.model.request;

/**
 * The city and province codes as numbers.
 */
public class ChargingVehicle {

    private int city;
    private int province;

    public void setCity(int city) {
        this.city = city;
    }

    public void setProvince(int province) {
        this.province = province;
    }
}
