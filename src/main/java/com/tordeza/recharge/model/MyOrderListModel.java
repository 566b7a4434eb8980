/*
 * Holds a page of orders: an int total and a list of order rows. Each row carries identifiers
 * (order record number, run code, gun code and plate), a location, three int codes and five fee
 * strings. The int fields read 0 until set, so a 0 cannot be told apart from a missing value.
 * Nothing here relates total to the list's size.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class MyOrderListModel {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * orderRecordNum and runCode are text, so values with leading zeros keep them.
         */
        private String orderRecordNum;
        private String runCode;
        private String chargingGunCode;
        private String plateNumber;
        private String location;
        /**
         * type, status and pay are raw ints with no named constants in this class, so their
         * meanings are not defined here and no range is checked.
         */
        private int type;
        private int status;
        private int pay;
        /**
         * The five fee fields are independent strings. The class does not check that totalFee
         * equals the sum of chargeFee, serviceFee, callFee and reserverFee, and a caller must
         * parse each one before adding; for example, "1.50" and "0.50" give 2.00 only after
         * conversion.
         */
        private String totalFee;
        private String chargeFee;
        private String serviceFee;
        private String callFee;
        private String reserverFee;

        public String getOrderRecordNum() {
            return orderRecordNum;
        }

        public void setOrderRecordNum(String orderRecordNum) {
            this.orderRecordNum = orderRecordNum;
        }

        public String getRunCode() {
            return runCode;
        }

        public void setRunCode(String runCode) {
            this.runCode = runCode;
        }

        public String getChargingGunCode() {
            return chargingGunCode;
        }

        public void setChargingGunCode(String chargingGunCode) {
            this.chargingGunCode = chargingGunCode;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getChargeFee() {
            return chargeFee;
        }

        public void setChargeFee(String chargeFee) {
            this.chargeFee = chargeFee;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getCallFee() {
            return callFee;
        }

        public void setCallFee(String callFee) {
            this.callFee = callFee;
        }

        public String getReserverFee() {
            return reserverFee;
        }

        public void setReserverFee(String reserverFee) {
            this.reserverFee = reserverFee;
        }
    }
}
