/*
 * Both coordinates are text, so their digits go out exactly as set; there are setters only, and a
 * null value is left out.
 */
package com.tordeza.recharge.model.request;

/**
 * The user's position as text.
 */
public class LogAndLat {

    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
