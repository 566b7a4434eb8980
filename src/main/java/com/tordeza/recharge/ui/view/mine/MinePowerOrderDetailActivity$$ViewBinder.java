/*
 * Binds the eight detail TextViews of MinePowerOrderDetailActivity for ButterKnife. bind looks up
 * each required view by its id in source and casts it into the field of the same name. unbind sets
 * all eight back to null, so the activity holds no views after unbinding.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class MinePowerOrderDetailActivity$$ViewBinder<T extends MinePowerOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails the bind, naming the quoted field, when an id is missing, so every one
   * of these ids must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvPower, "field 'tvPower'");
    target.tvPower = finder.castView(view, R.id.tvPower, "field 'tvPower'");
    view = finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tvCompany, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvLinkman, "field 'tvLinkman'");
    target.tvLinkman = finder.castView(view, R.id.tvLinkman, "field 'tvLinkman'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvMarker, "field 'tvMarker'");
    target.tvMarker = finder.castView(view, R.id.tvMarker, "field 'tvMarker'");
  }

  /**
   * Clears the same fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPower = null;
    target.tvCompany = null;
    target.tvDescription = null;
    target.tvLinkman = null;
    target.tvPhone = null;
    target.tvMarker = null;
  }
}
