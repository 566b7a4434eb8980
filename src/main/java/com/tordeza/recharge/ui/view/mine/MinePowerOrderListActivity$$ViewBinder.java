/*
 * Binds the order-list screen's views into the activity's fields and releases them again. bind
 * looks up each view by its layout id in the given source, checks its widget type and stores it in
 * the matching field of the target. unbind sets those same fields back to null. bind must run
 * after the layout is inflated and before any of these fields is read, and the fields read as null
 * once unbind has run.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tordeza.recharge.R;

/**
 * Typed to the order-list activity or a subclass, so each assignment writes straight into the
 * activity's package-visible fields.
 */
public class MinePowerOrderListActivity$$ViewBinder<T extends MinePowerOrderListActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each find overwrites it just before its
        // own cast, so a find must always stay paired with the cast that follows it.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout,
        // and castView fails if the view is not the declared widget type; the quoted text names
        // the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
        target.tvNavLeftImg = (TextView) finder.castView(view, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
        view = (View) finder.findRequiredView(source, R.id.tvNavLeftText, "field 'tvNavLeftText'");
        target.tvNavLeftText = (TextView) finder.castView(view, R.id.tvNavLeftText, "field 'tvNavLeftText'");
        view = (View) finder.findRequiredView(source, R.id.flBack, "field 'flBack'");
        target.flBack = (FrameLayout) finder.castView(view, R.id.flBack, "field 'flBack'");
        view = (View) finder.findRequiredView(source, R.id.nav_left, "field 'navLeft'");
        target.navLeft = (LinearLayout) finder.castView(view, R.id.nav_left, "field 'navLeft'");
        view = (View) finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
        target.navTitle = (TextView) finder.castView(view, R.id.nav_title, "field 'navTitle'");
        view = (View) finder.findRequiredView(source, R.id.nav_subhead, "field 'navSubhead'");
        target.navSubhead = (TextView) finder.castView(view, R.id.nav_subhead, "field 'navSubhead'");
        view = (View) finder.findRequiredView(source, R.id.nav_subheadImg, "field 'navSubheadImg'");
        target.navSubheadImg = (TextView) finder.castView(view, R.id.nav_subheadImg, "field 'navSubheadImg'");
        view = (View) finder.findRequiredView(source, R.id.nav_right_tv_img, "field 'navRightTvImg'");
        target.navRightTvImg = (TextView) finder.castView(view, R.id.nav_right_tv_img, "field 'navRightTvImg'");
        view = (View) finder.findRequiredView(source, R.id.nav_right_tv_text, "field 'navRightTvText'");
        target.navRightTvText = (TextView) finder.castView(view, R.id.nav_right_tv_text, "field 'navRightTvText'");
        view = (View) finder.findRequiredView(source, R.id.nav_right, "field 'navRight'");
        target.navRight = (LinearLayout) finder.castView(view, R.id.nav_right, "field 'navRight'");
        view = (View) finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
        target.rlNav = (RelativeLayout) finder.castView(view, R.id.rlNav, "field 'rlNav'");
        view = (View) finder.findRequiredView(source, R.id.tvNoDataMessage, "field 'tvNoDataMessage'");
        target.tvNoDataMessage = (TextView) finder.castView(view, R.id.tvNoDataMessage, "field 'tvNoDataMessage'");
        view = (View) finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
        target.llNoData = (LinearLayout) finder.castView(view, R.id.llNoData, "field 'llNoData'");
    }

    /**
     * Clears all thirteen fields set in bind, so the activity keeps no view reference after its
     * views are released.
     */
    @Override
    public void unbind(T target) {
        target.tvNavLeftImg = null;
        target.tvNavLeftText = null;
        target.flBack = null;
        target.navLeft = null;
        target.navTitle = null;
        target.navSubhead = null;
        target.navSubheadImg = null;
        target.navRightTvImg = null;
        target.navRightTvText = null;
        target.navRight = null;
        target.rlNav = null;
        target.tvNoDataMessage = null;
        target.llNoData = null;
    }
}
