/*
 * Connects the fields of a FixedDetailActivity to the views of its layout, and later detaches
 * them. bind looks up each resource id in source through the Finder, casts the view it finds to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * Both methods cover the same 25 fields, so a field added to one must be added to the other. The
 * activity may only use these fields between the two calls.
 */
package com.tordeza.recharge.ui.view.detail;

import android.support.v7.widget.RecyclerView;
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
 * The bound on T lets one binder serve FixedDetailActivity or any subclass, because every
 * assignment goes through fields declared on FixedDetailActivity.
 */
public class FixedDetailActivity$$ViewBinder<T extends FixedDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error quoting the description string, such as "field
   * 'iv_back'", when source has no view with that id. Binding then stops at that point, and the
   * fields after it stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Its value only matters between a findRequiredView call
    // and the castView call right after it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    // castView reports a type mismatch using the same description, so the layout element with id
    // iv_back must be an ImageView or a subclass of it.
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    target.navTitle = (TextView) finder.castView(view, R.id.nav_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
    target.rlNav = (RelativeLayout) finder.castView(view, R.id.rlNav, "field 'rlNav'");
    view = finder.findRequiredView(source, R.id.banners, "field 'mLBanners'");
    // Library widgets such as LMBanners, and XLHRatingBar further down, are bound the same way.
    // The layout must declare those classes, or subclasses of them, for the cast to pass.
    target.mLBanners = (LMBanners) finder.castView(view, R.id.banners, "field 'mLBanners'");
    view = finder.findRequiredView(source, R.id.tv_fix_name, "field 'tvFixName'");
    target.tvFixName = (TextView) finder.castView(view, R.id.tv_fix_name, "field 'tvFixName'");
    view = finder.findRequiredView(source, R.id.tv_fix_distance, "field 'tvFixDistance'");
    target.tvFixDistance = (TextView) finder.castView(view, R.id.tv_fix_distance, "field 'tvFixDistance'");
    view = finder.findRequiredView(source, R.id.tv_fix_nav, "field 'tvFixNav'");
    target.tvFixNav = (TextView) finder.castView(view, R.id.tv_fix_nav, "field 'tvFixNav'");
    view = finder.findRequiredView(source, R.id.lly_fix_distance, "field 'llyFixDistance'");
    target.llyFixDistance = (LinearLayout) finder.castView(view, R.id.lly_fix_distance, "field 'llyFixDistance'");
    view = finder.findRequiredView(source, R.id.tv_fix_title, "field 'tvFixTitle'");
    target.tvFixTitle = (TextView) finder.castView(view, R.id.tv_fix_title, "field 'tvFixTitle'");
    view = finder.findRequiredView(source, R.id.tv_fix_location, "field 'tvFixLocation'");
    target.tvFixLocation = (TextView) finder.castView(view, R.id.tv_fix_location, "field 'tvFixLocation'");
    view = finder.findRequiredView(source, R.id.tv_empty_zhiliu, "field 'tvEmptyZhiliu'");
    target.tvEmptyZhiliu = (TextView) finder.castView(view, R.id.tv_empty_zhiliu, "field 'tvEmptyZhiliu'");
    view = finder.findRequiredView(source, R.id.tv_empty_jiaoliu, "field 'tvEmptyJiaoliu'");
    target.tvEmptyJiaoliu = (TextView) finder.castView(view, R.id.tv_empty_jiaoliu, "field 'tvEmptyJiaoliu'");
    view = finder.findRequiredView(source, R.id.iv_open_state, "field 'ivOpenState'");
    target.ivOpenState = (ImageView) finder.castView(view, R.id.iv_open_state, "field 'ivOpenState'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = (TextView) finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_workday_time, "field 'tvWorkdayTime'");
    target.tvWorkdayTime = (TextView) finder.castView(view, R.id.tv_workday_time, "field 'tvWorkdayTime'");
    view = finder.findRequiredView(source, R.id.tv_holiday_time, "field 'tvHolidayTime'");
    target.tvHolidayTime = (TextView) finder.castView(view, R.id.tv_holiday_time, "field 'tvHolidayTime'");
    view = finder.findRequiredView(source, R.id.tv_elec_title, "field 'tvElecTitle'");
    target.tvElecTitle = (TextView) finder.castView(view, R.id.tv_elec_title, "field 'tvElecTitle'");
    view = finder.findRequiredView(source, R.id.tv_workday_unit, "field 'tvWorkdayUnit'");
    target.tvWorkdayUnit = (TextView) finder.castView(view, R.id.tv_workday_unit, "field 'tvWorkdayUnit'");
    view = finder.findRequiredView(source, R.id.tv_holiday_price, "field 'tvHolidayPrice'");
    target.tvHolidayPrice = (TextView) finder.castView(view, R.id.tv_holiday_price, "field 'tvHolidayPrice'");
    view = finder.findRequiredView(source, R.id.lly_elec_unit, "field 'llyElecUnit'");
    target.llyElecUnit = (LinearLayout) finder.castView(view, R.id.lly_elec_unit, "field 'llyElecUnit'");
    view = finder.findRequiredView(source, R.id.lly_elec_time, "field 'llyElecTime'");
    target.llyElecTime = (LinearLayout) finder.castView(view, R.id.lly_elec_time, "field 'llyElecTime'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (XLHRatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.lly_recycle_view, "field 'llyRecycleView'");
    target.llyRecycleView = (LinearLayout) finder.castView(view, R.id.lly_recycle_view, "field 'llyRecycleView'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerview'");
    // The container llyRecycleView and the RecyclerView are bound as separate fields because the
    // activity toggles the container's visibility and feeds rows through the list.
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recyclerview'");
  }

  /**
   * Clearing the references lets the views be released while the activity object lives on. Code
   * that reads one of these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.navTitle = null;
    target.rlNav = null;
    target.mLBanners = null;
    target.tvFixName = null;
    target.tvFixDistance = null;
    target.tvFixNav = null;
    target.llyFixDistance = null;
    target.tvFixTitle = null;
    target.tvFixLocation = null;
    target.tvEmptyZhiliu = null;
    target.tvEmptyJiaoliu = null;
    target.ivOpenState = null;
    target.tvOpenTime = null;
    target.tvWorkdayTime = null;
    target.tvHolidayTime = null;
    target.tvElecTitle = null;
    target.tvWorkdayUnit = null;
    target.tvHolidayPrice = null;
    target.llyElecUnit = null;
    target.llyElecTime = null;
    target.ratingBar = null;
    target.tvComment = null;
    target.llyRecycleView = null;
    target.recyclerview = null;
  }
}
