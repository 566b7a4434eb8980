/*
 * Holds a list of discount rows, each with an id, quota and give number as strings, and a select
 * flag.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class RechargeDiscounts {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String giveId;
        private String quota;
        private String giveNum;
        /**
         * select is a primitive boolean, false on each new row; each row keeps its own flag, and
         * nothing here clears the other rows' flags when one is set.
         */
        private boolean select;

        public String getGiveId() {
            return giveId;
        }

        public void setGiveId(String giveId) {
            this.giveId = giveId;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getGiveNum() {
            return giveNum;
        }

        public void setGiveNum(String giveNum) {
            this.giveNum = giveNum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
