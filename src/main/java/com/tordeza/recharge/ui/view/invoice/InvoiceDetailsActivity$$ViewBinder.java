/*
 * Wires InvoiceDetailsActivity to its layout: bind finds thirteen views by id in source and stores
 * them in target's fields. It also gives llMore and llInclude click handlers that forward to
 * target.onViewClicked, and unbind sets the same thirteen fields back to null. Each lookup fails
 * with an exception naming the field when its id is missing from the layout, so the layout and
 * these fields have to change together.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class InvoiceDetailsActivity$$ViewBinder<T extends InvoiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvRecipients, "field 'tvRecipients'");
    target.tvRecipients = finder.castView(view, R.id.tvRecipients, "field 'tvRecipients'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    // llMore is both stored and clickable. The debouncing listener ignores clicks that come right
    // after a handled one, so a fast double tap opens one screen.
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onViewClicked'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'");
    target.tvInvoiceTitle = finder.castView(view, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.tvIdentification, "field 'tvIdentification'");
    target.tvIdentification = finder.castView(view, R.id.tvIdentification, "field 'tvIdentification'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    // llInclude routes to the same onViewClicked, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.llInclude, "field 'llInclude' and method 'onViewClicked'");
    target.llInclude = finder.castView(view, R.id.llInclude, "field 'llInclude'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvInclude, "field 'tvInclude'");
    target.tvInclude = finder.castView(view, R.id.tvInclude, "field 'tvInclude'");
  }

  /**
   * Nulls only the fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvRecipients = null;
    target.tvMore = null;
    target.llMore = null;
    target.tvInvoiceTitle = null;
    target.tvIdentification = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvCreateTime = null;
    target.tv = null;
    target.llInclude = null;
    target.tvPhone = null;
    target.tvInclude = null;
  }
}
