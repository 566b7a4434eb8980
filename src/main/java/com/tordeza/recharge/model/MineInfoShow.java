/*
 * Holds a day's time and week labels as strings, plus a list of entries, each with an id, content,
 * status and url.
 */
package com.tordeza.recharge.model;

import java.util.List;

/**
 * One day of messages, grouped by the app for the message list.
 */
public class MineInfoShow {
    private String time;
    private String week;
    /**
     * The getter returns the stored list itself, which is null until set, so entries added through
     * it show up in this object.
     */
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Entries carry content where MessageInfoList records carry title; nothing here fills one from
     * the other or checks that each entry belongs to this day's time.
     */
    public static class ListBean {
        private String id;
        private String content;
        private String status;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
    }
}
