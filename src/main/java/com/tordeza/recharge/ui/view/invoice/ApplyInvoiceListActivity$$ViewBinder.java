/*
 * Wires ApplyInvoiceListActivity to its layout: bind looks up six views by id in source and stores
 * each in the matching field of target. It also gives llAllSelect and llNext click handlers that
 * forward to target.onViewClicked, and unbind sets the same six fields back to null.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class ApplyInvoiceListActivity$$ViewBinder<T extends ApplyInvoiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when source has no view with that
    // id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.llAllSelect, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = finder.castView(view, R.id.llAllSelect, "field 'llAllSelect'");
    // The debouncing listener drops clicks that arrive right after a handled one, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.llNext, "field 'llNext' and method 'onViewClicked'");
    target.llNext = finder.castView(view, R.id.llNext, "field 'llNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lvInvocie, "field 'lvInvocie'");
    target.lvInvocie = finder.castView(view, R.id.lvInvocie, "field 'lvInvocie'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.llNoData = null;
    target.ivSelect = null;
    target.llAllSelect = null;
    target.tvMoney = null;
    target.llNext = null;
    target.lvInvocie = null;
  }
}
