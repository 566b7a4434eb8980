/*
 * Looks up the empty-state layout by id and stores it in the target's llNoData; unbind clears that
 * field again.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class ChooseCarActivity$$ViewBinder<T extends ChooseCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
  }
}
