/*
 * Holds a list of invoice rows, each carrying an id, title, amount, creation time and two status
 * strings. Neither class implements Serializable, unlike GetInvoiceBoundOrder and
 * GetInvoiceDetail. The getter returns the stored list itself, which is null until set.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class GetInvoiceList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id is kept as text, so comparing two ids needs equals, since == compares references.
         */
        private String id;
        private String title;
        private String amount;
        private String createTime;
        /**
         * payStatus and invoiceStatus are separate strings, and nothing here keeps them consistent
         * or limits them to a set of values.
         */
        private String payStatus;
        private String invoiceStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }
    }
}
