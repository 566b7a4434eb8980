/*
 * Holds one orderRecordNum string behind a getter and setter, with no checks.
 */
package com.tordeza.recharge.model;

public class ConfirmModel {
    private String orderRecordNum;

    public String getOrderRecordNum() {
        return orderRecordNum;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        this.orderRecordNum = orderRecordNum;
    }
}
