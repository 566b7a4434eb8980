package com.tordeza.recharge.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The weekday of a "yyyy-MM-dd" date, e.g. "星期一"; "" when the date cannot be read.
     */
    public static String week(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The clock time ("HH:mm") that lies the given number of seconds from now: the arrival time.
     */
    public static String afterTime(int seconds) {
        Date date = new Date(System.currentTimeMillis() + seconds * 1000L);
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * Whether a "yyyy-MM-dd HH:mm:ss" time has already passed; a time that cannot be read counts
     * as passed.
     */
    public static boolean isPastDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).before(new Date());
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * Whether "yyyy-MM-dd HH:mm" time first lies strictly before time second.
     */
    public static boolean isBefor(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.parse(first).before(format.parse(second));
    }
}
