/*
 * Holds one int invoiceId, which reads 0 until setInvoiceId is called.
 */
package com.tordeza.recharge.model;

public class InvoinceIdModel {

    private int invoiceId;

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }
}
