/*
 * Holds one invoiceOrderRecordNum string behind a getter and setter; it reads null until set.
 */
package com.tordeza.recharge.model;

public class InvoiceOrderRecordNumModel {
    private String invoiceOrderRecordNum;

    public String getInvoiceOrderRecordNum() {
        return invoiceOrderRecordNum;
    }

    public void setInvoiceOrderRecordNum(String invoiceOrderRecordNum) {
        this.invoiceOrderRecordNum = invoiceOrderRecordNum;
    }
}
