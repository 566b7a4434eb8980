/*
 * Stores a group's week and time once, with the group's records below them. Each record keeps only
 * money, type and way, the fields it shares with WalletBalanceDetailsModel.ListBean.
 */
package com.tordeza.recharge.model;

import java.util.List;

/**
 * One week of wallet records, grouped by the app for the wallet lists.
 */
public class WalletShowDetailsModel {
    private String week;
    private String time;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Not the same class as WalletBalanceDetailsModel.ListBean despite the shared name, so code
     * using both must pick the right import.
     */
    public static class ListBean {
        private String money;
        private int type;
        private int way;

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
    }
}
