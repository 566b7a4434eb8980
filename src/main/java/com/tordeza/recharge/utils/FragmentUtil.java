/*
 * Swaps which fragment is visible in a container by hiding one and showing or adding the other,
 * remembering the last target.
 */
package com.tordeza.recharge.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtil {

    /**
     * Last fragment switched to; it starts null, so the first call always runs a transaction.
     */
    public Fragment mContent;

    public void switchContent(Fragment from, Fragment to,
                                     int frameLayoutId, FragmentManager mFragmentMan) {
        // Switching to the fragment already current does nothing, so repeated taps cost no
        // transaction.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = mFragmentMan
                    .beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                // A fragment is added only once; later switches just show it, so its views and
                // state are kept.
                transaction.hide(from).add(frameLayoutId, to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
