/*
 * Holds one string, webUrl, which stays null until setWebUrl is called.
 */
package com.tordeza.recharge.model;

public class GetPreHelp {
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
