/*
 * Request body carrying just one orderRecordNum string, null until set.
 */
package com.tordeza.recharge.model.request;

public class CallCarDetail {

    private String orderRecordNum;

    public String getOrderRecordNum() {
        return orderRecordNum;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        this.orderRecordNum = orderRecordNum;
    }
}
