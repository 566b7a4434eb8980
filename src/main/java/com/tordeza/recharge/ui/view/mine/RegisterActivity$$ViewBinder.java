/*
 * Binds the registration screen's views into the activity and wires four of them to its click
 * handler. bind looks up each view by layout id, checks its type and stores it in the target's
 * field. For the code, register, show-password and agreement views it also sets a listener that
 * forwards the click to onViewClicked, which tells them apart by view id. unbind nulls the same
 * fields.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * Bound to RegisterActivity or a subclass, so target exposes the fields and the onViewClicked
 * method used below.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails instead of returning null when the id is missing, and castView
    // fails if the widget type differs. The quoted text names the field, and for clickable views
    // the method as well, in that failure message.
    view = (View) finder.findRequiredView(source, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    target.tvNavLeftImg = (TextView) finder.castView(view, R.id.tvNavLeftImg, "field 'tvNavLeftImg'");
    view = (View) finder.findRequiredView(source, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    target.tvNavLeftText = (TextView) finder.castView(view, R.id.tvNavLeftText, "field 'tvNavLeftText'");
    view = (View) finder.findRequiredView(source, R.id.flBack, "field 'flBack'");
    target.flBack = (FrameLayout) finder.castView(view, R.id.flBack, "field 'flBack'");
    view = (View) finder.findRequiredView(source, R.id.nav_left, "field 'navLeft'");
    target.navLeft = (LinearLayout) finder.castView(view, R.id.nav_left, "field 'navLeft'");
    view = (View) finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    target.navTitle = (TextView) finder.castView(view, R.id.nav_title, "field 'navTitle'");
    view = (View) finder.findRequiredView(source, R.id.nav_subhead, "field 'navSubhead'");
    target.navSubhead = (TextView) finder.castView(view, R.id.nav_subhead, "field 'navSubhead'");
    view = (View) finder.findRequiredView(source, R.id.nav_subheadImg, "field 'navSubheadImg'");
    target.navSubheadImg = (TextView) finder.castView(view, R.id.nav_subheadImg, "field 'navSubheadImg'");
    view = (View) finder.findRequiredView(source, R.id.rlNav, "field 'rlNav'");
    target.rlNav = (RelativeLayout) finder.castView(view, R.id.rlNav, "field 'rlNav'");
    view = (View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = (TextView) finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            // The clicked view is passed through so onViewClicked can switch on its id; the
            // listener captures target, which is why bind's parameters are final.
            target.onViewClicked(view);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.etCaptcha, "field 'etCaptcha'");
    target.etCaptcha = (EditText) finder.castView(view, R.id.etCaptcha, "field 'etCaptcha'");
    view = (View) finder.findRequiredView(source, R.id.etPass, "field 'etPass'");
    target.etPass = (EditText) finder.castView(view, R.id.etPass, "field 'etPass'");
    view = (View) finder.findRequiredView(source, R.id.tvRegist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = (TextView) finder.castView(view, R.id.tvRegist, "field 'tvRegist'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.ivShowPass, "field 'ivShowPass'");
    target.ivShowPass = (ImageView) finder.castView(view, R.id.ivShowPass, "field 'ivShowPass'");
    view = (View) finder.findRequiredView(source, R.id.llShowPass, "field 'llShowPass' and method 'onViewClicked'");
    target.llShowPass = (LinearLayout) finder.castView(view, R.id.llShowPass, "field 'llShowPass'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = (TextView) finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
  }

  /**
   * Nulls all sixteen fields assigned in bind, so the activity keeps no view reference after
   * unbinding.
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
    target.etPhone = null;
    target.tvCheck = null;
    target.etCaptcha = null;
    target.etPass = null;
    target.tvRegist = null;
    target.ivShowPass = null;
    target.llShowPass = null;
    target.tvAgreement = null;
  }
}
