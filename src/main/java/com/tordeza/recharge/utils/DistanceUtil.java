package com.tordeza.recharge.utils;

import java.util.Locale;

/**
 * 距离显示：参数都是米
 */
public class DistanceUtil {

    /**
     * Metres under one kilometre as whole metres ("850m"), farther as kilometres with one decimal
     * ("1.2km").
     */
    public static String getDistance(float meters) {
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", meters / 1000);
    }

    /**
     * Always kilometres with two decimals, as the station lists show it: 850 gives "0.85km".
     */
    public static String getDistanceInKm(double meters) {
        return String.format(Locale.CHINA, "%.2fkm", meters / 1000);
    }
}
