/*
 * Connects the widgets of a MyWalletRechargeActivity layout to that activity's fields and wires
 * its single click handler. bind looks up each view by resource id under source, casts it to the
 * field's declared type and stores it on target. btStartCharging is bound both as a field and as
 * the click trigger for onViewClicked. unbind clears every field that bind set, so bind has to run
 * before any field is read, and the fields are null again after unbind.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * The type bound lets one binder serve MyWalletRechargeActivity or any subclass, writing straight
 * into its package-visible fields.
 */
public class MyWalletRechargeActivity$$ViewBinder<T extends MyWalletRechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same pair of steps repeats for each widget: findRequiredView throws when the id is missing
   * under source, then castView converts the view to the field's type. The quoted description text
   * only appears in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = finder.findRequiredView(source, R.id.btStartCharging, "field 'btStartCharging' and method 'onViewClicked'");
    target.btStartCharging = finder.castView(view, R.id.btStartCharging, "field 'btStartCharging'");
    // The debouncing wrapper drops a second tap that lands straight after the first, so one press
    // starts at most one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed along because onViewClicked switches on its id, and only
        // R.id.btStartCharging has a case there.
        target.onViewClicked(p0);
      }
    });
    // The layout's root container is bound like any other view, so it too must exist under source.
    view = finder.findRequiredView(source, R.id.activity_my_wallet_recharge, "field 'activityMyWalletRecharge'");
    target.activityMyWalletRecharge = finder.castView(view, R.id.activity_my_wallet_recharge, "field 'activityMyWalletRecharge'");
    view = finder.findRequiredView(source, R.id.rb_wxzf, "field 'rbWxzf'");
    target.rbWxzf = finder.castView(view, R.id.rb_wxzf, "field 'rbWxzf'");
    view = finder.findRequiredView(source, R.id.ll_wxzf, "field 'llWxzf'");
    target.llWxzf = finder.castView(view, R.id.ll_wxzf, "field 'llWxzf'");
    view = finder.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb'");
    target.rbZfb = finder.castView(view, R.id.rb_zfb, "field 'rbZfb'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb'");
    target.llZfb = finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
    view = finder.findRequiredView(source, R.id.etMoneyAccount, "field 'etMoneyAccount'");
    target.etMoneyAccount = finder.castView(view, R.id.etMoneyAccount, "field 'etMoneyAccount'");
    view = finder.findRequiredView(source, R.id.tvExceptionMoney, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tvExceptionMoney, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.llException, "field 'llException'");
    target.llException = finder.castView(view, R.id.llException, "field 'llException'");
    view = finder.findRequiredView(source, R.id.cdMoneyAccount, "field 'cdMoneyAccount'");
    target.cdMoneyAccount = finder.castView(view, R.id.cdMoneyAccount, "field 'cdMoneyAccount'");
    view = finder.findRequiredView(source, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    target.tvNavLeftImg = finder.castView(view, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    view = finder.findRequiredView(source, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    target.tvNavLeftText = finder.castView(view, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    view = finder.findRequiredView(source, R.id.flBack, "field 'flBack'");
    target.flBack = finder.castView(view, R.id.flBack, "field 'flBack'");
    view = finder.findRequiredView(source, R.id.nav_left, "field 'navLeft'");
    target.navLeft = finder.castView(view, R.id.nav_left, "field 'navLeft'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.nav_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.nav_subhead, "field 'navSubhead'");
    target.navSubhead = finder.castView(view, R.id.nav_subhead, "field 'navSubhead'");
    view = finder.findRequiredView(source, R.id.nav_subheadImg, "field 'navSubheadImg'");
    target.navSubheadImg = finder.castView(view, R.id.nav_subheadImg, "field 'navSubheadImg'");
    view = finder.findRequiredView(source, R.id.nav_right_tv_img, "field 'navRightTvImg'");
    target.navRightTvImg = finder.castView(view, R.id.nav_right_tv_img, "field 'navRightTvImg'");
    view = finder.findRequiredView(source, R.id.nav_right_tv_text, "field 'navRightTvText'");
    target.navRightTvText = finder.castView(view, R.id.nav_right_tv_text, "field 'navRightTvText'");
    view = finder.findRequiredView(source, R.id.nav_right, "field 'navRight'");
    target.navRight = finder.castView(view, R.id.nav_right, "field 'navRight'");
    view = finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
    target.rlNav = finder.castView(view, R.id.rlNav, "field 'rlNav'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    // castView returns whatever type the receiving field declares, here GridViewInScroll; a view
    // of another class would fail at this cast.
    view = finder.findRequiredView(source, R.id.gl, "field 'gl'");
    target.gl = finder.castView(view, R.id.gl, "field 'gl'");
    view = finder.findRequiredView(source, R.id.cvHandover2, "field 'cvHandover2'");
    target.cvHandover2 = finder.castView(view, R.id.cvHandover2, "field 'cvHandover2'");
  }

  /**
   * Sets to null all 24 fields bound above so the activity drops its view references. The click
   * listener set in bind stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.btStartCharging = null;
    target.activityMyWalletRecharge = null;
    target.rbWxzf = null;
    target.llWxzf = null;
    target.rbZfb = null;
    target.llZfb = null;
    target.etMoneyAccount = null;
    target.tvExceptionMoney = null;
    target.llException = null;
    target.cdMoneyAccount = null;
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
    target.llBottom = null;
    target.gl = null;
    target.cvHandover2 = null;
  }
}
