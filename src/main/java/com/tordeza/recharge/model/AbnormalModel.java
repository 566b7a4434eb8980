/*
 * Holds an order record number with its total fee, kept as a double rather than text, through
 * plain getters and setters.
 */
package com.tordeza.recharge.model;

public class AbnormalModel {
    private double totalFee;
    private String orderRecordNum;

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderRecordNum() {
        return orderRecordNum;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        this.orderRecordNum = orderRecordNum;
    }
}
