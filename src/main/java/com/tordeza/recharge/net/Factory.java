/*
 * Static shortcuts that return the RetrofitService built by RetrofitFactroy, passing true to
 * getInstance in getConnectService and false in getConnectServiceWithoutToken.
 */
package com.tordeza.recharge.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Factory {

    private static Map<Class, Object> services = new HashMap<Class, Object>();

    public static RetrofitService getConnectService(Context context) {
        return (RetrofitService) provideService(RetrofitService.class, true, context);
    }

    public static RetrofitService getConnectServiceWithoutToken(Context context) {
        return (RetrofitService) provideService(RetrofitService.class, false, context);
    }


    /**
     * The cast to T is unchecked, so a mismatched serviceClass fails only where the result is
     * used.
     */
    private static <T> T provideService(Class serviceClass, boolean isAddToken, Context context) {
        return (T) RetrofitFactroy.getInstance(isAddToken, context).getService(serviceClass);
    }
}
