/*
 * Fills the four view fields of ChangeCityActivity from its layout and makes a tap on tvCancel
 * call onViewClicked. Butterknife runs bind when the activity is bound and unbind when it is
 * released.
 */
package com.tordeza.recharge.ui.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class ChangeCityActivity$$ViewBinder<T extends ChangeCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUser, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.etUser, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.lvCity, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lvCity, "field 'lvCity'");
    // findRequiredView throws if the id is missing from the layout, and the description text is
    // used in that error, so it names both the field and the click method.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    // DebouncingOnClickListener drops repeated taps that come in quick succession, so finish is
    // not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCurCity, "field 'tvCurCity'");
    target.tvCurCity = finder.castView(view, R.id.tvCurCity, "field 'tvCurCity'");
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.etUser = null;
    target.lvCity = null;
    target.tvCancel = null;
    target.tvCurCity = null;
  }
}
