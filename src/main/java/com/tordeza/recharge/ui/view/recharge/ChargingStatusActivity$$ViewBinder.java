/*
 * Connects the charging-status screen's layout views to the activity's fields and wires the
 * end-charging button to its click handler. bind runs once per inflated layout. For each id it
 * looks up the view, casts it to the field's widget type and stores it on the target. unbind
 * clears the same nine fields, so the activity no longer holds view references.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class ChargingStatusActivity$$ViewBinder<T extends ChargingStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description if the id is absent from
    // the inflated layout, so every view bound here must exist in activity_charging_status.
    view = finder.findRequiredView(source, R.id.bt_end_charging, "field 'btEndCharging' and method 'onViewClicked'");
    target.btEndCharging = (Button) finder.castView(view, R.id.bt_end_charging, "field 'btEndCharging'");
    // The debouncing listener ignores a click that follows another too closely and passes the
    // clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRatedElectric, "field 'tvRatedElectric'");
    target.tvRatedElectric = (TextView) finder.castView(view, R.id.tvRatedElectric, "field 'tvRatedElectric'");
    view = finder.findRequiredView(source, R.id.tvRatedVoltage, "field 'tvRatedVoltage'");
    target.tvRatedVoltage = (TextView) finder.castView(view, R.id.tvRatedVoltage, "field 'tvRatedVoltage'");
    view = finder.findRequiredView(source, R.id.tvRatedPower, "field 'tvRatedPower'");
    target.tvRatedPower = (TextView) finder.castView(view, R.id.tvRatedPower, "field 'tvRatedPower'");
    view = finder.findRequiredView(source, R.id.tvDegree, "field 'tvDegree'");
    target.tvDegree = (TextView) finder.castView(view, R.id.tvDegree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvElectricityPay, "field 'tvElectricityPay'");
    target.tvElectricityPay = (TextView) finder.castView(view, R.id.tvElectricityPay, "field 'tvElectricityPay'");
    view = finder.findRequiredView(source, R.id.activity_charging_status, "field 'activityChargingStatus'");
    target.activityChargingStatus = (LinearLayout) finder.castView(view, R.id.activity_charging_status, "field 'activityChargingStatus'");
    view = finder.findRequiredView(source, R.id.tvElectricitySoc, "field 'tvElectricitySoc'");
    target.tvElectricitySoc = (TextView) finder.castView(view, R.id.tvElectricitySoc, "field 'tvElectricitySoc'");
  }

  /**
   * Must null exactly the fields bind assigned; a view added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.btEndCharging = null;
    target.tvRatedElectric = null;
    target.tvRatedVoltage = null;
    target.tvRatedPower = null;
    target.tvDegree = null;
    target.tvTime = null;
    target.tvElectricityPay = null;
    target.activityChargingStatus = null;
    target.tvElectricitySoc = null;
  }
}
