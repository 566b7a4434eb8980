package com.allure.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.allure.lbanners.LMBanners;

/**
 * Stand-in for LMBanners' page adapter (library not served): makes the view of one banner page.
 */
public interface LBaseAdapter<T> {

    View getView(LMBanners banners, Context context, int position, T data);
}
