package com.tordeza.recharge.model;

/**
 * One price row (time span and rate), built by the app for the price list.
 */
public class ShowMultiChargeModel {
    private String time;
    private String rate;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
