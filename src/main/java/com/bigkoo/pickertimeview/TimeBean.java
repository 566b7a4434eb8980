/*
 * Holds one chosen time as six strings that are fixed at construction. Nothing here parses or
 * checks them, so each getter returns its value exactly as given.
 */
package com.bigkoo.pickertimeview;

/**
 * 时间选择器选出的时间：年月日时分（两位补零）和显示给用户的文字
 */
public class TimeBean {

    private final String year;
    private final String month;
    private final String day;
    private final String hour;
    private final String minute;
    private final String showTime;

    /**
     * All six parameters are String, so the compiler cannot catch swapped arguments; pass them in
     * the order year, month, day, hour, minute, display text.
     */
    public TimeBean(String year, String month, String day, String hour, String minute, String showTime) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.showTime = showTime;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getShowTime() {
        return showTime;
    }
}
