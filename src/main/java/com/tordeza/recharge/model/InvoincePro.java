/*
 * Holds a list of entries, each pairing an int orderNum with a text values field.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class InvoincePro {
    private List<InvoiceAgreementsBean> invoiceAgreements;

    public List<InvoiceAgreementsBean> getInvoiceAgreements() {
        return invoiceAgreements;
    }

    public void setInvoiceAgreements(List<InvoiceAgreementsBean> invoiceAgreements) {
        this.invoiceAgreements = invoiceAgreements;
    }

    public static class InvoiceAgreementsBean {
        /**
         * orderNum is a plain int that reads 0 until set, and nothing here sorts the list by it,
         * so any ordering is up to the code that fills or reads the list.
         */
        private int orderNum;
        private String values;

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }
    }
}
