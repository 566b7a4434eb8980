/*
 * Binds the llNoData layout of MineInfoListActivity for ButterKnife. bind looks the required view
 * up by id and casts it into the field, and unbind clears that field again.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class MineInfoListActivity$$ViewBinder<T extends MineInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
  }
}
