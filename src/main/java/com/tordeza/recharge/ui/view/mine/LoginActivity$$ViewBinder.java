/*
 * Connects the login screen's layout to LoginActivity. bind finds each of twenty views by resource
 * id in the given source, casts it to the type of its matching field and stores it there. It also
 * hooks six of those views to the activity's single onViewClicked handler. unbind later clears the
 * same twenty fields, and until bind runs every bound field is null.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * T is bounded by LoginActivity so this code can write the activity's package-visible fields and
 * call onViewClicked directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment replaces the previous view once it
    // has been stored in its field.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so a layout missing any of these views stops binding there rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    // castView checks the found view against the field's declared type; the id and text are passed
    // again only to build the error message if that check fails.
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
    view = finder.findRequiredView(source, R.id.etUser, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.etUser, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.etPass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.etPass, "field 'etPass'");
    // The description names the method as well because this view is also wired to onViewClicked
    // below; the listener goes on the same view object just cast.
    view = finder.findRequiredView(source, R.id.tvForPass, "field 'tvForPass' and method 'onViewClicked'");
    target.tvForPass = finder.castView(view, R.id.tvForPass, "field 'tvForPass'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run once more, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view reaches the same handler, which tells them apart by view id; target is
        // final so the anonymous listener can capture it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_right_tv_img, "field 'navRightTvImg'");
    target.navRightTvImg = finder.castView(view, R.id.nav_right_tv_img, "field 'navRightTvImg'");
    view = finder.findRequiredView(source, R.id.nav_right_tv_text, "field 'navRightTvText'");
    target.navRightTvText = finder.castView(view, R.id.nav_right_tv_text, "field 'navRightTvText'");
    view = finder.findRequiredView(source, R.id.nav_right, "field 'navRight'");
    target.navRight = finder.castView(view, R.id.nav_right, "field 'navRight'");
    view = finder.findRequiredView(source, R.id.ivShowPass, "field 'ivShowPass'");
    target.ivShowPass = finder.castView(view, R.id.ivShowPass, "field 'ivShowPass'");
    view = finder.findRequiredView(source, R.id.llShowPass, "field 'llShowPass' and method 'onViewClicked'");
    target.llShowPass = finder.castView(view, R.id.llShowPass, "field 'llShowPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCodeLogin, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = finder.castView(view, R.id.tvCodeLogin, "field 'tvCodeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onViewClicked'");
    target.ivQQ = finder.castView(view, R.id.ivQQ, "field 'ivQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWX, "field 'ivWX' and method 'onViewClicked'");
    target.ivWX = finder.castView(view, R.id.ivWX, "field 'ivWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each of the twenty fields back to null so the activity no longer holds the views; click
   * listeners attached in bind stay on the views themselves.
   */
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
    target.etUser = null;
    target.etPass = null;
    target.tvForPass = null;
    target.tvLogin = null;
    target.navRightTvImg = null;
    target.navRightTvText = null;
    target.navRight = null;
    target.ivShowPass = null;
    target.llShowPass = null;
    target.tvCodeLogin = null;
    target.ivQQ = null;
    target.ivWX = null;
  }
}
