/*
 * Connects a ForgetPasswordActivity to the views of its inflated layout. bind looks up each view
 * by resource id, casts it to the declared type of the matching field and stores it on the target.
 * It also puts a debounced click listener on three of those views, and each listener forwards the
 * clicked view to the activity's onViewClicked. unbind clears the same sixteen fields, so it must
 * run only after bind and once the views are no longer needed.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * The target type is a parameter, so this binder also serves subclasses of the activity. It writes
 * the fields directly, which works because they have package access and live in the same package.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so every listener must be attached before the variable
    // moves on to the next view.
    View view;
    view = finder.findRequiredView(source, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    target.tvNavLeftImg = finder.castView(view, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    view = finder.findRequiredView(source, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    target.tvNavLeftText = finder.castView(view, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    view = finder.findRequiredView(source, R.id.flBack, "field 'flBack'");
    target.flBack = finder.castView(view, R.id.flBack, "field 'flBack'");
    view = finder.findRequiredView(source, R.id.nav_left, "field 'navLeft'");
    target.navLeft = finder.castView(view, R.id.nav_left, "field 'navLeft'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.nav_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.nav_subhead, "field 'navSubhead'");
    target.navSubhead = finder.castView(view, R.id.nav_subhead, "field 'navSubhead'");
    view = finder.findRequiredView(source, R.id.nav_subheadImg, "field 'navSubheadImg'");
    target.navSubheadImg = finder.castView(view, R.id.nav_subheadImg, "field 'navSubheadImg'");
    view = finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
    target.rlNav = finder.castView(view, R.id.rlNav, "field 'rlNav'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    // This view backs both a field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on unchanged, and onViewClicked switches on its id to decide
        // what to do.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etCaptcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.etCaptcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.etPass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.etPass, "field 'etPass'");
    view = finder.findRequiredView(source, R.id.ivShowPass, "field 'ivShowPass'");
    target.ivShowPass = finder.castView(view, R.id.ivShowPass, "field 'ivShowPass'");
    // The show-password row gets the same forwarding listener, so all three clickable views share
    // one handler.
    view = finder.findRequiredView(source, R.id.llShowPass, "field 'llShowPass' and method 'onViewClicked'");
    target.llShowPass = finder.castView(view, R.id.llShowPass, "field 'llShowPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = finder.castView(view, R.id.tvRegist, "field 'tvRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etConfirmPass, "field 'etConfirmPass'");
    target.etConfirmPass = finder.castView(view, R.id.etConfirmPass, "field 'etConfirmPass'");
  }

  @Override
  public void unbind(T target) {
    target.tvNavLeftImg = null;
    target.tvNavLeftText = null;
    target.flBack = null;
    target.navLeft = null;
    target.navTitle = null;
    target.navSubhead = null;
    target.navSubheadImg = null;
    target.rlNav = null;
    target.etPhone = null;
    target.tvCheck = null;
    target.etCaptcha = null;
    target.etPass = null;
    target.ivShowPass = null;
    target.llShowPass = null;
    target.tvRegist = null;
    target.etConfirmPass = null;
  }
}
