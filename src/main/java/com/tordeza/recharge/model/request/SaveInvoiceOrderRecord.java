/*
 * Links an invoice id to a list of order record numbers along with pay details. The int fields go
 * out as 0 when unset.
 */
package com.tordeza.recharge.model.request;

import java.util.List;

/**
 * Ties the orders to a saved invoice: id is the invoice id.
 */
public class SaveInvoiceOrderRecord {

    private int id;
    private int payType;
    private int payStatus;
    private String payAmount;
    /**
     * A null list leaves the key out of the JSON, while an empty list sends [].
     */
    private List<String> orderRecordNums;

    public void setId(int id) {
        this.id = id;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setOrderRecordNums(List<String> orderRecordNums) {
        this.orderRecordNums = orderRecordNums;
    }
}
