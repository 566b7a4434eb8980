/*
 * Asks the server for its newest version record through one shared AsyncHttpClient and, in the
 * success callback, compares the reply's versionCode with the installed one. The outcome is stored
 * under HAS_NEW_VERSION before anything is shown, so the flag is updated even when no dialog is
 * wanted. showDialog then builds the prompt from the reply's versionName, content and url fields.
 */
package com.tordeza.recharge.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.tordeza.recharge.utils.DataManager;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 版本检查：不阻塞界面地向后台要最新版本，记下是否有新版本（"app_has_new_version"，设置页的红点），
 * 要求提示且有新版本时弹框提供下载。没有回复或出错时什么也不做。
 */
public class UpdateAppUtil {

    private static final String HAS_NEW_VERSION = "app_has_new_version";

    /**
     * One static client serves every call, from whichever activity makes it.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void updateDiy(final Activity activity, final boolean isShow) {
        client.get(DataManager.getInstance(activity).getServerUrl() + "version/getNewVersion", new ZnzHttpResponse(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject reply = new JSONObject(new String(responseBody, "UTF-8"));
                    // A reply without errcode reads as -1. Any code other than Constant.success
                    // returns before the save, so the stored flag keeps its last value.
                    if (reply.optInt("errcode", -1) != Constant.success) {
                        return;
                    }
                    JSONObject data = reply.getJSONObject("data");
                    int current = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // A missing versionCode reads as 0. For example, server 12 against installed
                    // 11 gives true, and 11 against 11 gives false.
                    boolean hasNew = data.optInt("versionCode") > current;
                    DataManager.getInstance(activity).saveBooleanTempData(HAS_NEW_VERSION, hasNew);
                    // The reply arrives later, so a screen that closed in the meantime gets no
                    // dialog.
                    if (isShow && hasNew && !activity.isFinishing()) {
                        showDialog(activity, data);
                    }
                } catch (Exception e) {
                    // Bad JSON, a missing data object or a failed package lookup lands here and is
                    // only logged.
                    e.printStackTrace();
                }
            }
        });
    }

    private static void showDialog(final Activity activity, JSONObject data) {
        final String url = data.optString("url");
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + data.optString("versionName"))
                .setMessage(data.optString("content"))
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
