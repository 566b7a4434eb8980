package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (a push service, not rebuilt): no push ever arrives here. It keeps whether
 * push is stopped, in its own SharedPreferences, so that the switch is remembered.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String STOPPED = "push_stopped";

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(STOPPED, false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(STOPPED, stopped).apply();
    }
}
