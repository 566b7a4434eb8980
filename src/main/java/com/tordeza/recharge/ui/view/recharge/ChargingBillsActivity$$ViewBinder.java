/*
 * Binds the charging bill screen's views to the fields of a ChargingBillsActivity target and later
 * releases them. bind looks up each view by its resource id in the given source, casts it to the
 * field's declared type and stores it in the target. It also gives four of the views a click
 * listener that forwards to target.onViewClicked. unbind sets every field that bind filled back to
 * null, so bind must run before the target touches them and unbind should follow once the screen
 * is gone.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

// Generated code from Butter Knife. Do not modify!
public class ChargingBillsActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.recharge.ChargingBillsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup is followed by a cast into the matching target field, so one bind call
   * fills all 35 fields in a fixed order. The local view is reused for every lookup and only
   * matters long enough to attach a listener. If any id is missing from the source,
   * findRequiredView fails there and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onViewClicked method because this view also
    // gets a listener; the text only appears in Butter Knife's error message when the id is not
    // found.
    view = finder.findRequiredView(source, R.id.tvStartCharging, "field 'tvStartCharging' and method 'onViewClicked'");
    // castView checks the found view against the field's type (a TextView here), so changing the
    // widget in the layout without changing the field breaks binding at this step.
    target.tvStartCharging = finder.castView(view, R.id.tvStartCharging, "field 'tvStartCharging'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the pay button
    // produces one onViewClicked call; the View it passes on is the clicked view, whose id the
    // target switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their rows are bound here without listeners; the activity attaches its
    // own View.OnClickListener to the three rows after binding, which is why these fields must
    // already be non-null by then.
    view = finder.findRequiredView(source, R.id.rb_balance, "field 'rbBalance'");
    target.rbBalance = finder.castView(view, R.id.rb_balance, "field 'rbBalance'");
    view = finder.findRequiredView(source, R.id.ll_balance, "field 'llBalance'");
    target.llBalance = finder.castView(view, R.id.ll_balance, "field 'llBalance'");
    view = finder.findRequiredView(source, R.id.rb_wxzf, "field 'rbWxzf'");
    target.rbWxzf = finder.castView(view, R.id.rb_wxzf, "field 'rbWxzf'");
    view = finder.findRequiredView(source, R.id.ll_wxzf, "field 'llWxzf'");
    target.llWxzf = finder.castView(view, R.id.ll_wxzf, "field 'llWxzf'");
    view = finder.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb'");
    target.rbZfb = finder.castView(view, R.id.rb_zfb, "field 'rbZfb'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb'");
    target.llZfb = finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
    // The navigation bar views are only bound; no listener is set on them here.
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
    view = finder.findRequiredView(source, R.id.tvTotalFee, "field 'tvTotalFee'");
    target.tvTotalFee = finder.castView(view, R.id.tvTotalFee, "field 'tvTotalFee'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tvRecharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.tvElectricity, "field 'tvElectricity'");
    target.tvElectricity = finder.castView(view, R.id.tvElectricity, "field 'tvElectricity'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.activity_charging_bills, "field 'activityChargingBills'");
    target.activityChargingBills = finder.castView(view, R.id.activity_charging_bills, "field 'activityChargingBills'");
    view = finder.findRequiredView(source, R.id.tvUsable, "field 'tvUsable'");
    target.tvUsable = finder.castView(view, R.id.tvUsable, "field 'tvUsable'");
    view = finder.findRequiredView(source, R.id.tvNoUse, "field 'tvNoUse'");
    target.tvNoUse = finder.castView(view, R.id.tvNoUse, "field 'tvNoUse'");
    // cvCoupon is cast to a CardView and, like tvStartCharging, routes its clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.cvCoupon, "field 'cvCoupon' and method 'onViewClicked'");
    target.cvCoupon = finder.castView(view, R.id.cvCoupon, "field 'cvCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCorporateDiscount, "field 'tvCorporateDiscount'");
    target.tvCorporateDiscount = finder.castView(view, R.id.tvCorporateDiscount, "field 'tvCorporateDiscount'");
    view = finder.findRequiredView(source, R.id.ivCorporateDiscount, "field 'ivCorporateDiscount'");
    target.ivCorporateDiscount = finder.castView(view, R.id.ivCorporateDiscount, "field 'ivCorporateDiscount'");
    // Both discount rows share the same onViewClicked entry point; the target tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.llCorporateDiscount, "field 'llCorporateDiscount' and method 'onViewClicked'");
    target.llCorporateDiscount = finder.castView(view, R.id.llCorporateDiscount, "field 'llCorporateDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDiscounts, "field 'tvDiscounts'");
    target.tvDiscounts = finder.castView(view, R.id.tvDiscounts, "field 'tvDiscounts'");
    view = finder.findRequiredView(source, R.id.ivDiscounts, "field 'ivDiscounts'");
    target.ivDiscounts = finder.castView(view, R.id.ivDiscounts, "field 'ivDiscounts'");
    view = finder.findRequiredView(source, R.id.llDiscounts, "field 'llDiscounts' and method 'onViewClicked'");
    target.llDiscounts = finder.castView(view, R.id.llDiscounts, "field 'llDiscounts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvDiscount is cast to ListViewInScroll and gets no click listener here; the activity sets an
    // item click listener on it itself.
    view = finder.findRequiredView(source, R.id.lvDiscount, "field 'lvDiscount'");
    target.lvDiscount = finder.castView(view, R.id.lvDiscount, "field 'lvDiscount'");
  }

  /**
   * unbind clears the same 35 fields bind set, dropping the target's references to the view tree;
   * the target must not use any of these fields afterwards, or it will see null.
   */
  @Override public void unbind(T target) {
    target.tvStartCharging = null;
    target.rbBalance = null;
    target.llBalance = null;
    target.rbWxzf = null;
    target.llWxzf = null;
    target.rbZfb = null;
    target.llZfb = null;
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
    target.tvTotalFee = null;
    target.llBottom = null;
    target.tvRecharge = null;
    target.tvElectricity = null;
    target.tvTip = null;
    target.tvBalance = null;
    target.activityChargingBills = null;
    target.tvUsable = null;
    target.tvNoUse = null;
    target.cvCoupon = null;
    target.tvCorporateDiscount = null;
    target.ivCorporateDiscount = null;
    target.llCorporateDiscount = null;
    target.tvDiscounts = null;
    target.ivDiscounts = null;
    target.llDiscounts = null;
    target.lvDiscount = null;
  }
}
