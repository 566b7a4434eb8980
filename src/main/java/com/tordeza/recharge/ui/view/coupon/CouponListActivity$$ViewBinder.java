/*
 * Generated binder that finds the coupon list and the commit button in the given source and stores
 * them on the activity, wiring the button to its click handler; unbind clears both fields.
 */
package com.tordeza.recharge.ui.view.coupon;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class CouponListActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.coupon.CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and its message names the field.
    view = finder.findRequiredView(source, R.id.lvCoupons, "field 'lvCoupons'");
    target.lvCoupons = finder.castView(view, R.id.lvCoupons, "field 'lvCoupons'");
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    // The debouncing listener drops a click that comes right after another, so one tap commits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvCoupons = null;
    target.tvCommit = null;
  }
}
