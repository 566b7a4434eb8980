/*
 * Holds a single totalFee string behind a getter and setter.
 */
package com.tordeza.recharge.model;

public class CancleOrderModel {
    private String totalFee;

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
