/*
 * Binds the detail screen's layout views to the matching fields of PortableDetailActivity, and
 * later releases them. bind looks up each id in source through the ButterKnife Finder and casts
 * the view to the field's type. findRequiredView fails if an id is missing, and castView fails on
 * a type mismatch. The quoted field text in each call is only used to name the field in that
 * failure message. unbind sets the same 21 fields back to null, so the target must not touch them
 * after unbinding.
 */
package com.tordeza.recharge.ui.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allure.lbanners.LMBanners;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tordeza.recharge.R;

/**
 * The generic bound lets bind write directly to the activity's package-private fields, which is
 * why the binder sits in the same package as the activity.
 */
public class PortableDetailActivity$$ViewBinder<T extends PortableDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run before the activity reads any of these fields. Otherwise they stay null and the
     * first listener or setText call on them throws.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Each pair of lines finds a view and
        // then casts it into its field before the next lookup overwrites it.
        View view;
        // The id passed to findRequiredView and castView must be the same in each pair. Otherwise
        // the error text and the assigned view would describe different ids.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
        target.navTitle = finder.castView(view, R.id.nav_title, "field 'navTitle'");
        view = finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
        target.rlNav = finder.castView(view, R.id.rlNav, "field 'rlNav'");
        view = finder.findRequiredView(source, R.id.banners, "field 'mLBanners'");
        target.mLBanners = finder.castView(view, R.id.banners, "field 'mLBanners'");
        view = finder.findRequiredView(source, R.id.tv_fix_name, "field 'tvFixName'");
        target.tvFixName = finder.castView(view, R.id.tv_fix_name, "field 'tvFixName'");
        view = finder.findRequiredView(source, R.id.lly_fix_distance, "field 'llyFixDistance'");
        target.llyFixDistance = finder.castView(view, R.id.lly_fix_distance, "field 'llyFixDistance'");
        view = finder.findRequiredView(source, R.id.tv_fix_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_fix_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.tv_fix_nav, "field 'tvFixNav'");
        target.tvFixNav = finder.castView(view, R.id.tv_fix_nav, "field 'tvFixNav'");
        view = finder.findRequiredView(source, R.id.tv_fix_title, "field 'tvFixTitle'");
        target.tvFixTitle = finder.castView(view, R.id.tv_fix_title, "field 'tvFixTitle'");
        view = finder.findRequiredView(source, R.id.tv_fix_location, "field 'tvFixLocation'");
        target.tvFixLocation = finder.castView(view, R.id.tv_fix_location, "field 'tvFixLocation'");
        view = finder.findRequiredView(source, R.id.tv_portable_carplate, "field 'tvCarplate'");
        target.tvCarplate = finder.castView(view, R.id.tv_portable_carplate, "field 'tvCarplate'");
        // The rating bar comes from a third-party library type, so the cast here relies on the
        // layout declaring that exact widget class for this id.
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.tv_portable_zhichong, "field 'tvZhiChong'");
        target.tvZhiChong = finder.castView(view, R.id.tv_portable_zhichong, "field 'tvZhiChong'");
        view = finder.findRequiredView(source, R.id.tv_portable_kuaichong, "field 'tvKuaiChong'");
        target.tvKuaiChong = finder.castView(view, R.id.tv_portable_kuaichong, "field 'tvKuaiChong'");
        view = finder.findRequiredView(source, R.id.tv_portable_gonglue, "field 'tvGonglve'");
        target.tvGonglve = finder.castView(view, R.id.tv_portable_gonglue, "field 'tvGonglve'");
        view = finder.findRequiredView(source, R.id.tv_voltage_max, "field 'tv_voltage_max'");
        target.tv_voltage_max = finder.castView(view, R.id.tv_voltage_max, "field 'tv_voltage_max'");
        view = finder.findRequiredView(source, R.id.tv_voltage_num, "field 'tvVoltgeNum'");
        target.tvVoltgeNum = finder.castView(view, R.id.tv_voltage_num, "field 'tvVoltgeNum'");
        view = finder.findRequiredView(source, R.id.tv_elec_num, "field 'tv_elec_num'");
        target.tv_elec_num = finder.castView(view, R.id.tv_elec_num, "field 'tv_elec_num'");
        view = finder.findRequiredView(source, R.id.tv_empty_num, "field 'tvEmptyTnum'");
        target.tvEmptyTnum = finder.castView(view, R.id.tv_empty_num, "field 'tvEmptyTnum'");
        // The last binding is the clickable container that opens the price popup. Like the others
        // it is required, so a layout without it cannot be bound.
        view = finder.findRequiredView(source, R.id.rll_mulite_price, "field 'rllMuliteprice'");
        target.rllMuliteprice = finder.castView(view, R.id.rll_mulite_price, "field 'rllMuliteprice'");
    }

    /**
     * Nulls the same 21 fields that bind assigned, one for one. When adding a field, change both
     * methods so no view reference outlives the binding.
     */
    @Override
    public void unbind(T target) {
        // After this runs, code in the target that still dereferences these fields, such as a late
        // callback, would throw a NullPointerException.
        target.iv_back = null;
        target.navTitle = null;
        target.rlNav = null;
        target.mLBanners = null;
        target.tvFixName = null;
        target.llyFixDistance = null;
        target.tvDistance = null;
        target.tvFixNav = null;
        target.tvFixTitle = null;
        target.tvFixLocation = null;
        target.tvCarplate = null;
        target.ratingBar = null;
        target.tvComment = null;
        target.tvZhiChong = null;
        target.tvKuaiChong = null;
        target.tvGonglve = null;
        target.tv_voltage_max = null;
        target.tvVoltgeNum = null;
        target.tv_elec_num = null;
        target.tvEmptyTnum = null;
        target.rllMuliteprice = null;
    }
}
