/*
 * Pairs a time label with a list of entries. Each entry carries the same four text fields as
 * ApplyInvoiceModel.ListBean, plus a boolean select flag.
 */
package com.tordeza.recharge.model;

import java.util.List;

/**
 * One month of invoiceable orders, grouped by the app for the invoice lists.
 */
public class ApplyInvoiceShowModel {
    /**
     * Held as text; nothing here checks its format or that the entries' createTime falls within
     * it.
     */
    private String time;
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String orderRecordNum;
        /**
         * Text, so a total over chosen entries must parse each value; for example, "12.5" and
         * "7.5" parse and sum to 20.0.
         */
        private String totalFee;
        private String createTime;
        private String type;
        /**
         * Starts false for each new entry, and each flag is independent, so any count or sum of
         * selected entries comes from walking the list.
         */
        private boolean select;

        public String getOrderRecordNum() {
            return orderRecordNum;
        }

        public void setOrderRecordNum(String orderRecordNum) {
            this.orderRecordNum = orderRecordNum;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
