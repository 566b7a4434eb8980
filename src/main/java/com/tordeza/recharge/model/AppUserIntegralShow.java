/*
 * Data holder for one group of points records: a list of ListBean entries plus week and time
 * strings for that group, each behind a getter and setter pair with no checks.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class AppUserIntegralShow {
    private List<ListBean> rawRecords;
    private String week;
    private String time;

    public List<ListBean> getRawRecords() {
        return rawRecords;
    }

    public void setRawRecords(List<ListBean> rawRecords) {
        this.rawRecords = rawRecords;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * One points entry. isAdd, useType and integralNumber are all kept as strings, so any numeric
     * or flag reading is up to the caller.
     */
    public static class ListBean {
        private String isAdd;
        private String useType;
        private String integralNumber;

        public String getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(String isAdd) {
            this.isAdd = isAdd;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getIntegralNumber() {
            return integralNumber;
        }

        public void setIntegralNumber(String integralNumber) {
            this.integralNumber = integralNumber;
        }
    }
}
