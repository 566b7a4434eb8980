/*
 * Connects CarCommentActivity's empty-state message text and its no-data layout: bind finds each
 * required view by id, casts it to the field's type and assigns it, and unbind resets both fields
 * to null. No click listeners are set.
 */
package com.tordeza.recharge.ui.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class CarCommentActivity$$ViewBinder<T extends CarCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNoDataMessage, "field 'tvNoDataMessage'");
    target.tvNoDataMessage = finder.castView(view, R.id.tvNoDataMessage, "field 'tvNoDataMessage'");
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.tvNoDataMessage = null;
    target.llNoData = null;
  }
}
