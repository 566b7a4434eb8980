/*
 * Fills every view field of CallCarRechargeActivity from the inflated layout and later clears them
 * again. bind looks up each view by its resource id, casts it to the field's declared type and
 * assigns it straight into the target. Five of those views also get a debounced click listener
 * that forwards the tapped view to target.onViewClicked, which then tells them apart by id. unbind
 * sets the same fields back to null, so the activity may touch them only between the two calls.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;
import com.tordeza.recharge.view.ListViewInScroll;

/**
 * The type parameter lets one binder fill CallCarRechargeActivity or any subclass of it, and every
 * assignment goes directly into the target's fields. Those fields therefore cannot be private,
 * because this class reaches them from the same package.
 */
public class CallCarRechargeActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.recharge.CallCarRechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids. The order of lookups has no effect on the
   * result, but each lookup must succeed for binding to finish.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to cast
    // it and, for some, attach a listener.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent.
    // castView fails the same way when the view is not the field's type, so a layout change that
    // drops or retypes a view breaks bind here.
    view = finder.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge'");
    target.tvRecharge = (TextView) finder.castView(view, R.id.tvRecharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.tvElectricity, "field 'tvElectricity'");
    target.tvElectricity = (TextView) finder.castView(view, R.id.tvElectricity, "field 'tvElectricity'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tvTip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tvCallCarMoney, "field 'tvCallCarMoney'");
    target.tvCallCarMoney = (TextView) finder.castView(view, R.id.tvCallCarMoney, "field 'tvCallCarMoney'");
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = (TextView) finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    // The description names both the field and the method, so a missing pay button is reported as
    // breaking both at once.
    view = finder.findRequiredView(source, R.id.btStartCharging, "field 'btStartCharging' and method 'onViewClicked'");
    target.btStartCharging = (TextView) finder.castView(view, R.id.btStartCharging, "field 'btStartCharging'");
    // ButterKnife's debouncing listener ignores further taps until the main thread re-enables it,
    // so a quick double tap on the pay button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // target is final so the anonymous listener can capture it. p0 is the clicked view, and
        // its id selects the case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their rows get no listener here. The activity attaches its own onClick
    // to the rows in onCreate.
    view = finder.findRequiredView(source, R.id.rb_yue, "field 'rbYue'");
    target.rbYue = (RadioButton) finder.castView(view, R.id.rb_yue, "field 'rbYue'");
    view = finder.findRequiredView(source, R.id.ll_yue, "field 'llYue'");
    target.llYue = (LinearLayout) finder.castView(view, R.id.ll_yue, "field 'llYue'");
    view = finder.findRequiredView(source, R.id.rb_wxzf, "field 'rbWxzf'");
    target.rbWxzf = (RadioButton) finder.castView(view, R.id.rb_wxzf, "field 'rbWxzf'");
    view = finder.findRequiredView(source, R.id.ll_wxzf, "field 'llWxzf'");
    target.llWxzf = (LinearLayout) finder.castView(view, R.id.ll_wxzf, "field 'llWxzf'");
    view = finder.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb'");
    target.rbZfb = (RadioButton) finder.castView(view, R.id.rb_zfb, "field 'rbZfb'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb'");
    target.llZfb = (LinearLayout) finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
    view = finder.findRequiredView(source, R.id.tvTotalFee, "field 'tvTotalFee'");
    target.tvTotalFee = (TextView) finder.castView(view, R.id.tvTotalFee, "field 'tvTotalFee'");
    // tvOrderCode is wired like the pay button, even though its case in onViewClicked performs no
    // action.
    view = finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode' and method 'onViewClicked'");
    target.tvOrderCode = (TextView) finder.castView(view, R.id.tvOrderCode, "field 'tvOrderCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCharge, "field 'llCharge'");
    target.llCharge = (LinearLayout) finder.castView(view, R.id.llCharge, "field 'llCharge'");
    view = finder.findRequiredView(source, R.id.llElectricity, "field 'llElectricity'");
    target.llElectricity = (LinearLayout) finder.castView(view, R.id.llElectricity, "field 'llElectricity'");
    view = finder.findRequiredView(source, R.id.llServiceCharge, "field 'llServiceCharge'");
    target.llServiceCharge = (LinearLayout) finder.castView(view, R.id.llServiceCharge, "field 'llServiceCharge'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = (TextView) finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tvUpdataTime, "field 'tvUpdataTime'");
    target.tvUpdataTime = (TextView) finder.castView(view, R.id.tvUpdataTime, "field 'tvUpdataTime'");
    // The navigation bar views are only assigned; nothing in this binder attaches behaviour to
    // them.
    view = finder.findRequiredView(source, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    target.tvNavLeftImg = (TextView) finder.castView(view, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    view = finder.findRequiredView(source, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    target.tvNavLeftText = (TextView) finder.castView(view, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    view = finder.findRequiredView(source, R.id.flBack, "field 'flBack'");
    target.flBack = (FrameLayout) finder.castView(view, R.id.flBack, "field 'flBack'");
    view = finder.findRequiredView(source, R.id.nav_left, "field 'navLeft'");
    target.navLeft = (LinearLayout) finder.castView(view, R.id.nav_left, "field 'navLeft'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    target.navTitle = (TextView) finder.castView(view, R.id.nav_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.nav_subhead, "field 'navSubhead'");
    target.navSubhead = (TextView) finder.castView(view, R.id.nav_subhead, "field 'navSubhead'");
    view = finder.findRequiredView(source, R.id.nav_subheadImg, "field 'navSubheadImg'");
    target.navSubheadImg = (TextView) finder.castView(view, R.id.nav_subheadImg, "field 'navSubheadImg'");
    view = finder.findRequiredView(source, R.id.nav_right_tv_img, "field 'navRightTvImg'");
    target.navRightTvImg = (TextView) finder.castView(view, R.id.nav_right_tv_img, "field 'navRightTvImg'");
    view = finder.findRequiredView(source, R.id.nav_right_tv_text, "field 'navRightTvText'");
    target.navRightTvText = (TextView) finder.castView(view, R.id.nav_right_tv_text, "field 'navRightTvText'");
    view = finder.findRequiredView(source, R.id.nav_right, "field 'navRight'");
    target.navRight = (LinearLayout) finder.castView(view, R.id.nav_right, "field 'navRight'");
    view = finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
    target.rlNav = (RelativeLayout) finder.castView(view, R.id.rlNav, "field 'rlNav'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tvUsable, "field 'tvUsable'");
    target.tvUsable = (TextView) finder.castView(view, R.id.tvUsable, "field 'tvUsable'");
    view = finder.findRequiredView(source, R.id.tvNoUse, "field 'tvNoUse'");
    target.tvNoUse = (TextView) finder.castView(view, R.id.tvNoUse, "field 'tvNoUse'");
    view = finder.findRequiredView(source, R.id.tvCorporateDiscount, "field 'tvCorporateDiscount'");
    target.tvCorporateDiscount = (TextView) finder.castView(view, R.id.tvCorporateDiscount, "field 'tvCorporateDiscount'");
    // The corporate discount row forwards clicks to onViewClicked, which only swaps its indicator
    // images.
    view = finder.findRequiredView(source, R.id.llCorporateDiscount, "field 'llCorporateDiscount' and method 'onViewClicked'");
    target.llCorporateDiscount = (LinearLayout) finder.castView(view, R.id.llCorporateDiscount, "field 'llCorporateDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDiscounts, "field 'tvDiscounts'");
    target.tvDiscounts = (TextView) finder.castView(view, R.id.tvDiscounts, "field 'tvDiscounts'");
    // The discounts row is handled the same way: its click only changes images in onViewClicked.
    view = finder.findRequiredView(source, R.id.llDiscounts, "field 'llDiscounts' and method 'onViewClicked'");
    target.llDiscounts = (LinearLayout) finder.castView(view, R.id.llDiscounts, "field 'llDiscounts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCorporateDiscount, "field 'ivCorporateDiscount'");
    target.ivCorporateDiscount = (ImageView) finder.castView(view, R.id.ivCorporateDiscount, "field 'ivCorporateDiscount'");
    view = finder.findRequiredView(source, R.id.ivDiscounts, "field 'ivDiscounts'");
    target.ivDiscounts = (ImageView) finder.castView(view, R.id.ivDiscounts, "field 'ivDiscounts'");
    // The coupon card's click opens the coupon list from onViewClicked when coupons are available.
    view = finder.findRequiredView(source, R.id.cvCoupon, "field 'cvCoupon' and method 'onViewClicked'");
    target.cvCoupon = (CardView) finder.castView(view, R.id.cvCoupon, "field 'cvCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
    target.llTop = (LinearLayout) finder.castView(view, R.id.llTop, "field 'llTop'");
    // The view under lvDiscount must be a ListViewInScroll or castView throws.
    view = finder.findRequiredView(source, R.id.lvDiscount, "field 'lvDiscount'");
    target.lvDiscount = (ListViewInScroll) finder.castView(view, R.id.lvDiscount, "field 'lvDiscount'");
  }

  /**
   * Clears exactly the fields that bind assigned, one line per field. The click listeners stay
   * attached to the views themselves; only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that reads these fields gets null.
    target.tvRecharge = null;
    target.tvElectricity = null;
    target.tvTip = null;
    target.tvCallCarMoney = null;
    target.tvBalance = null;
    target.btStartCharging = null;
    target.rbYue = null;
    target.llYue = null;
    target.rbWxzf = null;
    target.llWxzf = null;
    target.rbZfb = null;
    target.llZfb = null;
    target.tvTotalFee = null;
    target.tvOrderCode = null;
    target.llCharge = null;
    target.llElectricity = null;
    target.llServiceCharge = null;
    target.tvCreateTime = null;
    target.tvUpdataTime = null;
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
    target.tvUsable = null;
    target.tvNoUse = null;
    target.tvCorporateDiscount = null;
    target.llCorporateDiscount = null;
    target.tvDiscounts = null;
    target.llDiscounts = null;
    target.ivCorporateDiscount = null;
    target.ivDiscounts = null;
    target.cvCoupon = null;
    target.llTop = null;
    target.lvDiscount = null;
  }
}
