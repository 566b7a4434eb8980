/*
 * Wires the login-by-code screen's views to its fields. bind looks up the phone field, the
 * send-code button, the code field and the login button by layout id, casts each one into the
 * matching field on the target, and hooks both buttons to the target's single onViewClicked
 * handler. unbind clears those same four fields.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class CaptchaLoginActivity$$ViewBinder<T extends CaptchaLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    // findRequiredView fails on a missing id instead of returning null. The debouncing listener
    // drops a repeat click that arrives before the previous one has been dispatched, so a quick
    // double tap runs the handler once.
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etCaptcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.etCaptcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the view references so the activity stops pointing at its views once unbinding is done.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.tvCheck = null;
    target.etCaptcha = null;
    target.tvLogin = null;
  }
}
