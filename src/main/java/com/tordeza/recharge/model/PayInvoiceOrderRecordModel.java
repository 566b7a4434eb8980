/*
 * Pairs an orderInfoId string with an int type code; the id reads null and type reads 0 until
 * their setters are called.
 */
package com.tordeza.recharge.model;

public class PayInvoiceOrderRecordModel {
    private String orderInfoId;
    private int type;

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
