/*
 * Connects the phone-binding screen's views to the activity's fields and clears them on unbind.
 * bind finds each view by id through the finder and casts it to the field's type. The send-code
 * and bind text views get debouncing listeners that forward to onViewClicked.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class BindingPhoneActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.mine.BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    // Both listeners call the same onViewClicked, which picks the action from the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etCaptcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.etCaptcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.tvBinding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = finder.castView(view, R.id.tvBinding, "field 'tvBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind. This is what makes the null checks on tvCheck in the
    // activity's countdown timer meaningful.
    target.etPhone = null;
    target.tvCheck = null;
    target.etCaptcha = null;
    target.tvBinding = null;
  }
}
