/*
 * Connects InputChargeCodeActivity's three views to their layout ids and sends taps on tvCharging
 * to onViewClicked, and unbind clears the same three fields.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class InputChargeCodeActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.recharge.InputChargeCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the layout has no
    // view with this id, so a layout without etCode cannot bind.
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvLoglinel, "field 'tvLoglinel'");
    target.tvLoglinel = finder.castView(view, R.id.tvLoglinel, "field 'tvLoglinel'");
    view = finder.findRequiredView(source, R.id.tvCharging, "field 'tvCharging' and method 'onViewClicked'");
    target.tvCharging = finder.castView(view, R.id.tvCharging, "field 'tvCharging'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a double tap does not open ChargingDetailsActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so onViewClicked must not run after this, since it reads
    // etCode.
    target.etCode = null;
    target.tvLoglinel = null;
    target.tvCharging = null;
  }
}
