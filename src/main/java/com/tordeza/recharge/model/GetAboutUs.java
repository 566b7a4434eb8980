/*
 * Holds a telephone value with a getter and setter, and a web URL that only has a getter.
 */
package com.tordeza.recharge.model;

public class GetAboutUs {
    private String telphone;
    private String webUrl;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
