/*
 * Holds a list of rows, each with a type, total fee and creation time, all kept as strings with no
 * parsing or checks. Both classes implement Serializable, so a whole instance can go through Java
 * serialization as long as the list it holds is itself serializable.
 */
package com.tordeza.recharge.model;

import java.io.Serializable;
import java.util.List;

public class GetInvoiceBoundOrder implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String type;
        private String totalFee;
        private String createTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
    }
}
