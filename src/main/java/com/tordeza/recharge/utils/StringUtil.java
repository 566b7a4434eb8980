/*
 * Converts and formats strings, numbers and dates for display. Blank text (null, "" or the word
 * null) maps to defaults, and the number parsers return 0 instead of throwing. Date parsers return
 * Date(0) for null, "", "0" or unparseable text, and most Date formatters turn Date(0) back into
 * "0" (some into ""), so the no-date marker survives a round trip. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between threads; all but the getCurrent
 * methods use the default locale and time zone.
 */
package com.tordeza.recharge.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class StringUtil {
    /**
     * Blank input per isBlank, including the word null, becomes "0"; a string of spaces is not
     * blank and is returned as is.
     */
    public static String judgeIsNull(String text) {
        if (isBlank(text)) {
            return "0";
        } else {
            return text;
        }
    }

    public static String isNull(String text) {
        if (isBlank(text)) {
            return "";
        } else {
            return text;
        }
    }

    /**
     * Going through String.valueOf lets BigDecimal see the printed decimal, and ROUND_DOWN
     * truncates toward zero: 3.456 gives "3.45", -3.456 gives "-3.45". Converting back to double
     * drops trailing zeros, so 2.0 gives "2.0".
     */
    public static String cutToTwoDecimals(double value) {
        double cut = new BigDecimal(String.valueOf(value)).setScale(2,
                BigDecimal.ROUND_DOWN).doubleValue();
        return String.valueOf(cut);

    }

    /**
     * Unlike String2Double, this throws on null or non-numeric text.
     */
    public static String cutToTwoDecimals(String value) {
        double cut = new BigDecimal(value).setScale(2, BigDecimal.ROUND_DOWN)
                .doubleValue();
        return String.valueOf(cut);

    }

    /**
     * With isToTrim, whitespace-only input counts as empty; without it only null and "" do.
     */
    public static boolean isEmpty(String input, boolean isToTrim) {
        if (input == null)
            return true;
        if (isToTrim)
            return input.trim().length() <= 0;
        else
            return input.length() <= 0;
    }

    /**
     * Whitespace is not blank here, but the exact four-letter text null is.
     */
    public static boolean isBlank(String input) {
        if (input == null || "".equals(input) || input.equals("null"))
            return true;
        else
            return false;
    }

    public static boolean isMobile(String phone) {// 判断手机号码是否合法   11位数 以1开头
        // Exactly 11 digits starting with 1; a leading + or any space fails, and a null phone
        // throws from matcher.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();

    }

    /**
     * Parsing is lenient and stops at the end of the pattern, so trailing text such as seconds is
     * ignored rather than rejected.
     */
    public static Date String2Date(String dateString)//String 转 Date
    {
        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return new Date(0);
        Date date;
        SimpleDateFormat df;
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date = df.parse(dateString);
        } catch (Exception ex) {
            ex.printStackTrace();
            date = new Date(0);
        }
        return date;
    }

    public static Date String2Date4(String dateString)//String 转 Date
    {
        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return new Date(0);
        Date date;
        SimpleDateFormat df;
        // Date only, so the result is midnight in the default time zone.
        df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = df.parse(dateString);
        } catch (Exception ex) {
            ex.printStackTrace();
            date = new Date(0);
        }
        return date;
    }

    public static Date String2Date2(String dateString)//String 转 Date
    {
        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return new Date(0);
        Date date;
        SimpleDateFormat df;
        // The year, month and day characters must appear literally in the input, or the result is
        // Date(0).
        df = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            date = df.parse(dateString);
        } catch (Exception ex) {
            ex.printStackTrace();
            date = new Date(0);
        }
        return date;
    }

    public static Date String2Date3(String dateString)//String 转 Date
    {
        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return new Date(0);
        Date date;
        SimpleDateFormat df;
        // HH is the 24-hour field, so "12:30" parses as half past noon. The date part stays on the
        // epoch day.
        df = new SimpleDateFormat("HH:mm");
        try {
            date = df.parse(dateString);
        } catch (Exception ex) {
            ex.printStackTrace();
            date = new Date(0);
        }
        return date;
    }

    /**
     * Returns null if the package lookup throws.
     */
    public static String getVersionName(Context context) {
        String version = null;
        try {
            String pkName = context.getPackageName();
            version = context.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Input must include seconds; text with only hours and minutes fails to parse, and "" is
     * returned.
     */
    public static String String2String(String dateString)//String 转 String
    {
        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return "";
        String s = "";
        SimpleDateFormat df1;
        SimpleDateFormat df2;

        df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = df1.parse(dateString);
            s = df2.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return s;
    }

    public static String String2StringSlash(String dateString) {
        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return "";
        String s = "";
        SimpleDateFormat df1;
        SimpleDateFormat df2;

        // Same seconds requirement as String2String, with slashes in the output.
        df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df2 = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date = df1.parse(dateString);
            s = df2.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return s;
    }

    public static String String2StringSlashTime(String dateString) {
        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return "";
        String s = "";
        SimpleDateFormat df1;
        SimpleDateFormat df2;

        // Input without seconds; a string that has seconds still parses, because the trailing text
        // is ignored.
        df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        df2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date date = df1.parse(dateString);
            s = df2.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return s;
    }

    public static String StringToStringSlash(String dateString) {

        if (dateString == null || dateString.equals("") || dateString.equals("0"))
            return "";
        String s = "";
        SimpleDateFormat df1;
        SimpleDateFormat df2;

        // Reverse of String2StringSlashTime: slashes in, dashes out.
        df1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = df1.parse(dateString);
            s = df2.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return s;
    }

    public static String Date2String(Date date)//Date 转 String
    {
        String s;
        // Only the exact epoch instant maps to "0", matching what String2Date returns for "0"; a
        // null date throws.
        if (date.equals(new Date(0))) {
            s = "0";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            s = df.format(date);
        }

        return s;
    }

    public static String Date2String1(Date date)//Date 转 String
    {
        String s;
        if (date.equals(new Date(0))) {
            s = "0";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("HH:mm");
            s = df.format(date);
        }

        return s;
    }

    public static String Date2String2(Date date)//Date 转 String
    {
        String s;
        if (date.equals(new Date(0))) {
            s = "0";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy-MM-dd");
            s = df.format(date);
        }

        return s;
    }

    public static String Date2StringSlash(Date date)//Date 转 String
    {
        String s;
        if (date.equals(new Date(0))) {
            s = "0";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            s = df.format(date);
        }
        return s;
    }

    public static String Date2String2Slash(Date date)//Date 转 String
    {
        String s;
        if (date.equals(new Date(0))) {
            s = "0";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy/MM/dd");
            s = df.format(date);
        }

        return s;
    }

    public static String Date2StringWithoutSS(Date date) {
        String s;
        if (date.equals(new Date(0))) {
            s = "0";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            s = df.format(date);
        }

        return s;
    }

    public static String Date2StringYearMonth(Date date) {
        String s;
        if (date.equals(new Date(0))) {
            s = "0";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy年MM月");
            s = df.format(date);
        }

        return s;
    }

    public static String Date2StringWithoutSS2(Date date) {
        String s = "";
        // Unlike the formatters above, epoch gives "" here, not "0".
        if (date.equals(new Date(0))) {
            s = "";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
            s = df.format(date);
        }

        return s;
    }

    public static String Date2StringWithoutSS3(Date date) {
        String s = "";
        if (date.equals(new Date(0))) {
            s = "";
        } else {
            SimpleDateFormat df;
            df = new SimpleDateFormat("yyyy年MM月dd日");
            s = df.format(date);
        }

        return s;
    }

    public static String dateStr2ChineseDateStr(String datetime) {
        // Unparseable text becomes Date(0), which Date2StringWithoutSS3 turns into "".
        Date date = String2Date(datetime);
        return Date2StringWithoutSS3(date);
    }


    public static String Date2String(long time)// Date 转 String
    {
        // time is milliseconds since the epoch, shown in the default time zone.
        return DateFormat.format("yyyy-MM-dd kk:mm", time).toString();
    }

    public static String Date2String2(long time) {
        return DateFormat.format("yyyy-MM-dd", time).toString();
    }

    public static String getStringWithYMD(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based, so 0 is January; the current time of day is kept but not shown.
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        return Date2StringWithoutSS3(date);
    }

    public static long componentTimeToTimestamp(int year, int month,
                                                int day, int hour, int minute) {// 通过年月日时分获得时间戳
        // Starts from now and overwrites every field down to milliseconds, so the same arguments
        // always give the same timestamp.
        Calendar c = Calendar.getInstance();

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);
        // hour is on the 24-hour clock, whatever the time of day now. Month is zero-based, and
        // overflowing values roll over: day 31 of a 30-day month becomes the 1st of the next.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }

    //String转化为int，如果转换失败就返回0
    public static int String2int(String intString) {
        // Input with spaces or a decimal point, such as "12.5", also fails and yields 0, the same
        // as a real "0".
        Integer mInteger;
        try {
            mInteger = Integer.parseInt(intString);//强制类型转换
        } catch (Exception ex) {
            ex.printStackTrace();
            mInteger = new Integer(0);//如果返回0就说明操作失败
        }
        return mInteger;
    }
    public static long String2Long(String longString) {
        // Same fallback as String2int: any parse failure, including null, gives 0.
        Long mLong;
        try {
            mLong = Long.parseLong(longString);//强制类型转换
        } catch (Exception ex) {
            ex.printStackTrace();
            mLong = new Long(0L);//如果操作失败
        }
        return mLong;
    }

    public static double String2Double(String doubleString) {
        double mDouble = 0;
        try {
            // Blank input returns 0 before parsing; other failures are swallowed without a trace,
            // while "1e3" parses to 1000.0.
            if (StringUtil.isBlank(doubleString))
                return 0;
            mDouble = Double.parseDouble(doubleString);//强制类型转换
        } catch (Exception ex) {
        }
        return mDouble;
    }
    public static String subZeroAndDot(String s) {
        // Trims only when a dot follows at least one character: "12.500" gives "12.5", "12.000"
        // gives "12"; "100" keeps its zeros, ".50" is untouched, and null throws.
        if (s.indexOf(".") > 0)
        {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


    public static int compareDate(Date dt1 , Date dt2)//时间比较，如果date1>date2，返回1，如果date1<date2，返回负1，否则0
    {

        int result = 0;
        // A null date throws inside the try, is caught, and the result stays 0, as if the dates
        // were equal.
        try {

            long time1 = dt1.getTime();
            long time2 = dt2.getTime();

            if (time1 > time2) {

                result = 1;

            }

            else if(dt1.getTime()<dt2.getTime())
            {
                result = -1;

            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return result;
    }

    public static String getCurrentTime() {
        // No year in this pattern.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                .format(new Date());
    }

    public static String getCurrentYearMonthDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date());
    }

    public static boolean isObsolete(Date date) {
        // True only for dates strictly before now; Date(0) counts as obsolete, and null gives
        // false through compareDate.
        return compareDate(date, new Date()) == -1;
    }

    public static String String2Phone(String phone)//手机号按 3 4 4 位用空格分隔
    {
        try {
            // "12345678901" becomes "123 4567 8901"; input shorter than 7 characters, or null,
            // throws, is caught and is returned unchanged.
            phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return phone;
    }

}
