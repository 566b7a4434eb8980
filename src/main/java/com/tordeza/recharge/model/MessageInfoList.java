/*
 * Holds a page of message records with a total count. total is a String, unlike the int totals in
 * MyOrderListModel and SupplyVehicleList, so a caller must parse it before counting, and nothing
 * ties it to the size of rawRecords.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class MessageInfoList {
    private String total;
    private List<RawRecordsBean> rawRecords;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RawRecordsBean> getRawRecords() {
        return rawRecords;
    }

    public void setRawRecords(List<RawRecordsBean> rawRecords) {
        this.rawRecords = rawRecords;
    }

    /**
     * id, status and url have the same names and types as in MineInfoShow.ListBean, while week
     * appears there on the outer day object instead; nothing in these classes converts one form
     * into the other.
     */
    public static class RawRecordsBean {
        private String id;
        private String title;
        private String status;
        private String url;
        private String week;
        private String createTime;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
