/*
 * Holds one reply of wallet records: a count and a flat list in which each record carries its own
 * year, month, week and time. WalletShowDetailsModel keeps the same money, type and way for each
 * record but moves week and time up to the group.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class WalletBalanceDetailsModel {
    /**
     * Read from the reply, not computed from list, so nothing here keeps it equal to list.size().
     */
    private int total;
    /**
     * Stays null when the reply has no list key, because Gson leaves an absent field at its
     * default.
     */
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

    /**
     * Static, so it can be built without an outer instance.
     */
    public static class ListBean {
        /**
         * Money is text while type and way are ints, so a record missing type or way reads as 0
         * and one missing money reads as null.
         */
        private String money;
        private int type;
        private int way;
        private String year;
        private String month;
        private String week;
        private String time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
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
    }
}
