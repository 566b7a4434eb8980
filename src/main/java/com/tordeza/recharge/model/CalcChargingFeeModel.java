/*
 * Holds one total fee, as text, with a getter and setter.
 */
package com.tordeza.recharge.model;

public class CalcChargingFeeModel {
    private String totalFee;

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
