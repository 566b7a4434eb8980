/*
 * Casts found views to the caller's type; get caches per row in the row's tag, while init searches
 * on each call.
 */
package com.tordeza.recharge.utils;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

/**
 * 控件查找：get 把一行里找到的控件缓存在该行的 tag 中，init 直接查找
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The tag must be unset or a SparseArray that this method put there, since any other tag
        // object fails this cast.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            // An id not found caches null, so it is searched again on the next call.
            holder.put(id, child);
        }
        return (T) child;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T init(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T init(View view, int id) {
        return (T) view.findViewById(id);
    }
}
