package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for UMeng social sign-in (a sign-in service, not rebuilt): getPlatformInfo authorises
 * at once and reports the profile in the setting `umeng.profile` (Java system property,
 * "openid,name,gender,iconurl"; a plain default when unset) under the keys the platforms give;
 * deleteOauth has nothing to remove. Callbacks come on the main thread.
 */
public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    public static final String PROFILE_SETTING = "umeng.profile";
    private static final String DEFAULT_PROFILE = "openid-0001,体验用户,男,";
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String[] values = System.getProperty(PROFILE_SETTING, DEFAULT_PROFILE).split(",", -1);
                String[] keys = {"openid", "name", "gender", "iconurl"};
                Map<String, String> profile = new HashMap<String, String>();
                for (int i = 0; i < keys.length && i < values.length; i++) {
                    profile.put(keys[i], values[i].trim());
                }
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /**
     * No platform screen is ever started, so there is no result to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
