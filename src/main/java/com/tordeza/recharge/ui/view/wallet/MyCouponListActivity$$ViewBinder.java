/*
 * Copies the list view and the empty-state view from an inflated layout into a
 * MyCouponListActivity's fields on bind, and nulls both on unbind so the activity no longer holds
 * them.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class MyCouponListActivity$$ViewBinder<T extends MyCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field, if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.lvList, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lvList, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
    target.llNoData = null;
  }
}
