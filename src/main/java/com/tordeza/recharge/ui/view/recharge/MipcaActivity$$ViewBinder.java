/*
 * Binds MipcaActivity's four TextViews by id. The scan, charge and input-code views all route taps
 * to the single onViewClicked(View), which tells them apart by view id. The balance view is only
 * bound, not made clickable.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class MipcaActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.recharge.MipcaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_scanning, "field 'tvScanning' and method 'onViewClicked'");
    target.tvScanning = finder.castView(view, R.id.tv_scanning, "field 'tvScanning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Passes the tapped view itself, because onViewClicked switches on view.getId() to choose
        // the branch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge_im, "field 'tvChargeIm' and method 'onViewClicked'");
    target.tvChargeIm = finder.castView(view, R.id.tv_charge_im, "field 'tvChargeIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvMoneyCount gets no listener, because it only shows the balance text set in onSuccess.
    view = finder.findRequiredView(source, R.id.tv_money_count, "field 'tvMoneyCount'");
    target.tvMoneyCount = finder.castView(view, R.id.tv_money_count, "field 'tvMoneyCount'");
    view = finder.findRequiredView(source, R.id.tvInputCode, "field 'tvInputCode' and method 'onViewClicked'");
    target.tvInputCode = finder.castView(view, R.id.tvInputCode, "field 'tvInputCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means a late balance callback would find tvMoneyCount null.
    target.tvScanning = null;
    target.tvChargeIm = null;
    target.tvMoneyCount = null;
    target.tvInputCode = null;
  }
}
