package com.tordeza.recharge.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordeza.recharge.R;

/**
 * The app's settings and session (token, profile, switches) in one SharedPreferences file.
 */
public class DataManager {

    public static DataManager instance;
    private Context context;
    private SharedPreferences preferences;

    private DataManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("recharge", Context.MODE_PRIVATE);
    }

    /**
     * Made again only for another application (a new one per Robolectric test, one in the app).
     */
    public static synchronized DataManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DataManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A null value removes the key, so it reads back as null.
     */
    public void saveTempData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String readTempData(String key) {
        return preferences.getString(key, null);
    }

    public void saveBooleanTempData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean readBooleanTempData(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean readBooleanTempDataTrue(String key) {
        return preferences.getBoolean(key, true);
    }

    /** The backend's base URL: the setting "server_url", else R.string.server_url (this machine). */
    public String getServerUrl() {
        String url = readTempData("server_url");
        return StringUtil.isBlank(url) ? context.getString(R.string.server_url) : url;
    }

    public String getAccessToken() {
        return readTempData("access_token");
    }
}
