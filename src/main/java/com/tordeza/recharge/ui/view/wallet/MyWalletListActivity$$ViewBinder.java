/*
 * Binds only the empty-state view of MyWalletListActivity from its layout and nulls it on unbind;
 * no list view is bound here.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class MyWalletListActivity$$ViewBinder<T extends MyWalletListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
  }
}
