/*
 * Holds a page of supply orders: an int totalNum and a list of order rows. Only the nested
 * ListBean implements Serializable, so a single row can be passed through Java serialization but
 * the outer object cannot. Every row field is a String, stored and returned without parsing or
 * checks; unset fields stay null, while totalNum reads 0.
 */
package com.tordeza.recharge.model;

import java.io.Serializable;
import java.util.List;

public class SupplyVehicleList {
    /**
     * Nothing here keeps totalNum equal to list.size(), so a value of 25 beside a 10-row list is
     * accepted as is.
     */
    private int totalNum;
    private List<ListBean> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, which is serializable, so serializing a row writes all thirteen
     * fields; adding a field of a non-serializable type would make that fail with
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private String orderRecordNum;
        private String createTime;
        /**
         * createTime, startTime and endTime are independent strings, and nothing checks that
         * startTime precedes endTime.
         */
        private String startTime;
        private String endTime;
        private String supplyPowerSite;
        /**
         * loadPower and feePower are text, so a caller comparing or summing them must parse each
         * one first.
         */
        private String loadPower;
        private String feePower;
        /**
         * orderStatus is a String here, whereas MyOrderListModel keeps status as an int, so status
         * values from the two cannot be compared directly.
         */
        private String orderStatus;
        private String powerUser;
        private String powerUseDes;
        private String linkman;
        private String telphone;
        private String remark;

        public String getOrderRecordNum() {
            return orderRecordNum;
        }

        public void setOrderRecordNum(String orderRecordNum) {
            this.orderRecordNum = orderRecordNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSupplyPowerSite() {
            return supplyPowerSite;
        }

        public void setSupplyPowerSite(String supplyPowerSite) {
            this.supplyPowerSite = supplyPowerSite;
        }

        public String getLoadPower() {
            return loadPower;
        }

        public void setLoadPower(String loadPower) {
            this.loadPower = loadPower;
        }

        public String getFeePower() {
            return feePower;
        }

        public void setFeePower(String feePower) {
            this.feePower = feePower;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPowerUser() {
            return powerUser;
        }

        public void setPowerUser(String powerUser) {
            this.powerUser = powerUser;
        }

        public String getPowerUseDes() {
            return powerUseDes;
        }

        public void setPowerUseDes(String powerUseDes) {
            this.powerUseDes = powerUseDes;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
