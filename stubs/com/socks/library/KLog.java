package com.socks.library;

import android.util.Log;

/**
 * Stand-in for the KLog logging library (not served): logs through android.util.Log.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs where it was called from.
     */
    public static void e() {
        Log.e(TAG, "at " + new Throwable().getStackTrace()[1]);
    }

    public static void w(String tag, Object msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }
}
