/*
 * Connects PowerApplyActivity's annotated view fields to the views of its inflated layout, and
 * wires the clickable ones to one shared click handler. bind looks up each id in turn, casts the
 * found view to the field's type and stores it on the target. Seven of the sixteen views also get
 * a listener that forwards to target.onViewClicked, which tells them apart by view id. unbind
 * undoes only the field assignments.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * The type parameter lets one binder fill PowerApplyActivity or any subclass, since it only
 * touches fields declared on PowerApplyActivity.
 */
public class PowerApplyActivity$$ViewBinder<T extends PowerApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached to the view just
    // found, before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap normally runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view to the same method, and the activity switches
        // on its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler, such as the text inputs, are only looked up and stored.
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.ivSelectAddress, "field 'ivSelectAddress' and method 'onViewClicked'");
    target.ivSelectAddress = finder.castView(view, R.id.ivSelectAddress, "field 'ivSelectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPower, "field 'etPower'");
    target.etPower = finder.castView(view, R.id.etPower, "field 'etPower'");
    view = finder.findRequiredView(source, R.id.etCompany, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.etCompany, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.etLinkman, "field 'etLinkman'");
    target.etLinkman = finder.castView(view, R.id.etLinkman, "field 'etLinkman'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.etMarker, "field 'etMarker'");
    target.etMarker = finder.castView(view, R.id.etMarker, "field 'etMarker'");
    view = finder.findRequiredView(source, R.id.tvTemplate, "field 'tvTemplate' and method 'onViewClicked'");
    target.tvTemplate = finder.castView(view, R.id.tvTemplate, "field 'tvTemplate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCharge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = finder.castView(view, R.id.tvCharge, "field 'tvCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.tvCommit = null;
    target.etAddress = null;
    target.ivSelectAddress = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etPower = null;
    target.etCompany = null;
    target.etDescription = null;
    target.etLinkman = null;
    target.etPhone = null;
    target.tvMoney = null;
    target.etMarker = null;
    target.tvTemplate = null;
    target.tvCharge = null;
    target.llArea = null;
    target.tvArea = null;
  }
}
