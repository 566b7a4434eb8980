package com.tordeza.recharge.model;

/**
 * Reply of registerAgreement: the user agreement as a page URL and as text.
 */
public class RgisterAgreement {
    private String title;
    private String content;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
