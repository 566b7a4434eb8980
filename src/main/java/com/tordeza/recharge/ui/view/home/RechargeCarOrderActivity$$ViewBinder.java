/*
 * Generated ButterKnife binder that wires RechargeCarOrderActivity's layout into its fields and
 * click handler. bind looks up fourteen views by resource id, casts each to its field's type and
 * stores it on the activity. It gives three of them, tvCancelRecharge, tvRecharge and
 * tvCancelOrder, debounced click listeners that all forward to the single onViewClicked method.
 * unbind nulls the same fourteen fields, so the activity stops holding those views once unbinding
 * has run.
 */
package com.tordeza.recharge.ui.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class RechargeCarOrderActivity$$ViewBinder<T extends RechargeCarOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, and target is the activity that receives
   * them; every lookup must succeed before the next one runs, so the fields are filled in
   * layout-id order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description is
    // the text used in that error, so a layout lacking any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_order_tubiao, "field 'tvOrderTubiao'");
    target.tvOrderTubiao = finder.castView(view, R.id.tv_order_tubiao, "field 'tvOrderTubiao'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_data, "field 'tvOrderData'");
    target.tvOrderData = finder.castView(view, R.id.tv_order_data, "field 'tvOrderData'");
    view = finder.findRequiredView(source, R.id.tv_order_carNumber, "field 'tvOrderCarNumber'");
    target.tvOrderCarNumber = finder.castView(view, R.id.tv_order_carNumber, "field 'tvOrderCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
    target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_zhaocefei, "field 'tvOrderZhaocefei'");
    target.tvOrderZhaocefei = finder.castView(view, R.id.tv_order_zhaocefei, "field 'tvOrderZhaocefei'");
    // For the three clickable views the description also names onViewClicked, because the same
    // lookup supplies both the field and the listener target.
    view = finder.findRequiredView(source, R.id.tvCancelRecharge, "field 'tvCancelRecharge' and method 'onViewClicked'");
    target.tvCancelRecharge = finder.castView(view, R.id.tvCancelRecharge, "field 'tvCancelRecharge'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, which keeps a double tap from, for example, opening two screens or
    // sending two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = finder.castView(view, R.id.tvRecharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = finder.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tvPlanTime, "field 'tvPlanTime'");
    target.tvPlanTime = finder.castView(view, R.id.tvPlanTime, "field 'tvPlanTime'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.llPlanTime, "field 'llPlanTime'");
    target.llPlanTime = finder.castView(view, R.id.llPlanTime, "field 'llPlanTime'");
  }

  /**
   * Clears exactly the fields bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvOrderTubiao = null;
    target.tvOrderNumber = null;
    target.tvOrderData = null;
    target.tvOrderCarNumber = null;
    target.tvOrderAddress = null;
    target.tvOrderZhaocefei = null;
    target.tvCancelRecharge = null;
    target.tvRecharge = null;
    target.ll1 = null;
    target.tvCancelOrder = null;
    target.tv1 = null;
    target.tvPlanTime = null;
    target.llLayout = null;
    target.llPlanTime = null;
  }
}
