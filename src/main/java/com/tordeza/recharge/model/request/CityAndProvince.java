package com.tordeza.recharge.model.request;

/**
 * The city and province codes as text.
 */
public class CityAndProvince {

    private String province;
    private String city;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
