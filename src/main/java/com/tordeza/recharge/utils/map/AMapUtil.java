package com.tordeza.recharge.utils.map;

/**
 * 地图相关的小工具
 */
public class AMapUtil {

    /**
     * Whether the text is null or only blanks.
     */
    public static boolean IsEmptyOrNullString(String s) {
        return s == null || s.trim().length() == 0;
    }
}
