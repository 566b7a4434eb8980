/*
 * Sets a static instance and starts JPush in onCreate, and keeps a list of activities that callers
 * add and remove by hand. exit finishes each listed activity and then empties the list.
 */
package com.tordeza.recharge;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口：记录打开的Activity，供整体退出使用
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate has run, so getInstance called earlier returns null.
     */
    private static MyApplication instance;
    /**
     * Removing an activity that was added twice drops only its first entry, because
     * LinkedList.remove(Object) removes the first match.
     */
    private final List<Activity> activityList = new LinkedList<Activity>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every tracked activity; one started just before this call is not tracked yet and stays.
     */
    public void exit() {
        // Looping over a copy means that if finishing an activity leads to removeActivity on the
        // same list, the list being iterated does not change and no
        // ConcurrentModificationException is raised.
        for (Activity activity : new LinkedList<Activity>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
