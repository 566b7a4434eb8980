/*
 * Bundles an invoice-info bean, an int pay type and pay status, a text pay amount and a list of
 * order record numbers. Each field stays null or 0 until its setter runs.
 */
package com.tordeza.recharge.model;

import com.tordeza.recharge.model.request.InvoinceInfoBean;

import java.util.List;

/**
 * Request body of saveInvoiceInfoAndOrderRecordAndPay.
 */
public class AddInvoince {
    private InvoinceInfoBean invoinceInfo;
    private int payType;
    private String payAmount;
    private int payStatus;
    private List<String> orderRecordNums;

    public InvoinceInfoBean getInvoinceInfo() {
        return invoinceInfo;
    }

    public void setInvoinceInfo(InvoinceInfoBean invoinceInfo) {
        this.invoinceInfo = invoinceInfo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public List<String> getOrderRecordNums() {
        return orderRecordNums;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setOrderRecordNums(List<String> orderRecordNums) {
        this.orderRecordNums = orderRecordNums;
    }
}
