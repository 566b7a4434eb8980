/*
 * Wires the views of ChargingDetailsActivity's layout into the activity's fields and later
 * detaches them. bind looks up each ID in source through the ButterKnife Finder, casts the view to
 * the field's type and assigns it. It also gives the start-charging button and tv_dianjia a click
 * listener that forwards to target.onViewClicked. unbind runs after bind and nulls the same 32
 * fields, so the activity stops holding its view hierarchy. The binder writes the fields directly,
 * so they must stay non-private and in this package.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * Typed on T extends ChargingDetailsActivity so an instance of a subclass is bound with the same
 * field wiring.
 */
public class ChargingDetailsActivity$$ViewBinder<T extends ChargingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous listeners below capture them; source is the
   * root that finder searches for each ID.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call reassigns it.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent from source, and the
    // quoted description names the field and method in that failure's message; it only affects
    // error text.
    view = finder.findRequiredView(source, R.id.bt_start_charging, "field 'btStartCharging' and method 'onViewClicked'");
    target.btStartCharging = finder.castView(view, R.id.bt_start_charging, "field 'btStartCharging'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once; doClick passes the tapped view, whose
    // ID onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the fields get no listener here; the four mode rows ll_elc to ll_full receive
    // their click handler in the activity's onCreate instead.
    view = finder.findRequiredView(source, R.id.rb_elc, "field 'rbElc'");
    target.rbElc = finder.castView(view, R.id.rb_elc, "field 'rbElc'");
    view = finder.findRequiredView(source, R.id.rb_money, "field 'rbMoney'");
    target.rbMoney = finder.castView(view, R.id.rb_money, "field 'rbMoney'");
    view = finder.findRequiredView(source, R.id.rb_time, "field 'rbTime'");
    target.rbTime = finder.castView(view, R.id.rb_time, "field 'rbTime'");
    view = finder.findRequiredView(source, R.id.rb_full, "field 'rbFull'");
    target.rbFull = finder.castView(view, R.id.rb_full, "field 'rbFull'");
    view = finder.findRequiredView(source, R.id.ll_elc, "field 'llElc'");
    target.llElc = finder.castView(view, R.id.ll_elc, "field 'llElc'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.ll_full, "field 'llFull'");
    target.llFull = finder.castView(view, R.id.ll_full, "field 'llFull'");
    view = finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.etNumber, "field 'etNumber'");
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
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_car_adddress, "field 'tvCarAdddress'");
    target.tvCarAdddress = finder.castView(view, R.id.tv_car_adddress, "field 'tvCarAdddress'");
    view = finder.findRequiredView(source, R.id.tv_carNum, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_carNum, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_charge_money, "field 'tvChargeMoney'");
    target.tvChargeMoney = finder.castView(view, R.id.tv_charge_money, "field 'tvChargeMoney'");
    // tv_dianjia is the second view routed to onViewClicked, matching the two IDs in the
    // activity's @OnClick; an ID added there needs a matching listener block here.
    view = finder.findRequiredView(source, R.id.tv_dianjia, "field 'tvDianjia' and method 'onViewClicked'");
    target.tvDianjia = finder.castView(view, R.id.tv_dianjia, "field 'tvDianjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_service, "field 'tvMoneyService'");
    target.tvMoneyService = finder.castView(view, R.id.tv_money_service, "field 'tvMoneyService'");
    view = finder.findRequiredView(source, R.id.cvHandover, "field 'cvHandover'");
    target.cvHandover = finder.castView(view, R.id.cvHandover, "field 'cvHandover'");
    view = finder.findRequiredView(source, R.id.cvHandover2, "field 'cvHandover2'");
    target.cvHandover2 = finder.castView(view, R.id.cvHandover2, "field 'cvHandover2'");
    view = finder.findRequiredView(source, R.id.cvHandover3, "field 'cvHandover3'");
    target.cvHandover3 = finder.castView(view, R.id.cvHandover3, "field 'cvHandover3'");
    // Even the screen's container is a required lookup, so a layout without this ID makes bind
    // fail.
    view = finder.findRequiredView(source, R.id.activity_charging_details, "field 'activityChargingDetails'");
    target.activityChargingDetails = finder.castView(view, R.id.activity_charging_details, "field 'activityChargingDetails'");
    view = finder.findRequiredView(source, R.id.tvChargerPort, "field 'tvChargerPort'");
    target.tvChargerPort = finder.castView(view, R.id.tvChargerPort, "field 'tvChargerPort'");
  }

  /**
   * Nulls each field bind assigned; the click listeners stay on the views themselves, and any
   * field read after unbind is null.
   */
  @Override
  public void unbind(T target) {
    target.btStartCharging = null;
    target.rbElc = null;
    target.rbMoney = null;
    target.rbTime = null;
    target.rbFull = null;
    target.llElc = null;
    target.llMoney = null;
    target.llTime = null;
    target.llFull = null;
    target.etNumber = null;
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
    target.ll = null;
    target.tvCarAdddress = null;
    target.tvCarNum = null;
    target.tvChargeMoney = null;
    target.tvDianjia = null;
    target.tvMoneyService = null;
    target.cvHandover = null;
    target.cvHandover2 = null;
    target.cvHandover3 = null;
    target.activityChargingDetails = null;
    target.tvChargerPort = null;
  }
}
