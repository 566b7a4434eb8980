/*
 * Request body for paying an invoice order: an amount kept as text, the invoice order number, and
 * an int payType. The int reads 0 when unset, and no payType codes are defined in this class.
 */
package com.tordeza.recharge.model.request;

public class PayInvoiceOrderRecord {

    /**
     * Kept as a string, so the caller controls the decimal format that is sent.
     */
    private String payAmount;
    private String invoiceOrderRecordNum;
    private int payType;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getInvoiceOrderRecordNum() {
        return invoiceOrderRecordNum;
    }

    public void setInvoiceOrderRecordNum(String invoiceOrderRecordNum) {
        this.invoiceOrderRecordNum = invoiceOrderRecordNum;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
