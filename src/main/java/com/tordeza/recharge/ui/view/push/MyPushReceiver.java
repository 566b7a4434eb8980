/*
 * Routes push broadcasts by intent action: registration and custom messages are only logged, and a
 * received notification has its title, alert and extra strings logged. An opened notification has
 * its extra JSON parsed for a "url", which is passed to PushActivity in a new task. Other actions
 * are logged and ignored.
 */
package com.tordeza.recharge.ui.view.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.socks.library.KLog;

import org.json.JSONObject;

public class MyPushReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up once per receiver instance and reused for later broadcasts to that instance.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            KLog.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            KLog.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            KLog.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            KLog.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            KLog.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        KLog.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        KLog.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        KLog.d(TAG, "extras : " + extras);
    }

    /**
     * 点击通知
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject extrasJson = new JSONObject(extras);
            // optString gives an empty string when the JSON has no "url" key, so PushActivity may
            // receive an empty url.
            String url = extrasJson.optString("url");
            Intent it = new Intent(context, PushActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", url);
            it.putExtras(bundle1);
            // A receiver's context is not an Activity, so startActivity needs a new task here or
            // it throws.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (Exception e) {
            KLog.w(TAG, "Unexpected: extras is not a valid json", e);
            e.printStackTrace();
        }
    }

}
