/*
 * Connects the invoice extra-info screen's views to the activity's fields, and clears those fields
 * again on unbind. bind looks up each view by resource id through the finder and casts it to the
 * field's type. A required view that is missing stops binding with the quoted description. The two
 * clickable text views also get a debouncing listener that forwards to the activity's single
 * onViewClicked handler.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class InvoiceMoreInfoActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.invoice.InvoiceMoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etRemarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.etRemarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tvExamples, "field 'tvExamples' and method 'onViewClicked'");
    target.tvExamples = finder.castView(view, R.id.tvExamples, "field 'tvExamples'");
    // The examples and commit listeners both call the same onViewClicked, which tells the two
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etBank, "field 'etBank'");
    target.etBank = finder.castView(view, R.id.etBank, "field 'etBank'");
    view = finder.findRequiredView(source, R.id.etBankUser, "field 'etBankUser'");
    target.etBankUser = finder.castView(view, R.id.etBankUser, "field 'etBankUser'");
  }

  @Override
  public void unbind(T target) {
    // All seven fields set in bind are nulled here, so the activity no longer holds references to
    // the views.
    target.etRemarks = null;
    target.tvExamples = null;
    target.tvCommit = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etBankUser = null;
  }
}
