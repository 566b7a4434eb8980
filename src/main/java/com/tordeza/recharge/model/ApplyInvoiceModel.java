/*
 * Wraps one list of order entries, each with a record number, fee, create time and type, all
 * stored as strings.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class ApplyInvoiceModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same four fields as ApplyInvoiceShowModel.ListBean but no select flag, so converting
     * between the two classes means copying field by field.
     */
    public static class ListBean {
        private String orderRecordNum;
        private String totalFee;
        private String createTime;
        private String type;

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
    }
}
