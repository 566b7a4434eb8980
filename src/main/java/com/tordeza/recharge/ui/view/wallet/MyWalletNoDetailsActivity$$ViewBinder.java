/*
 * Connects each view of the wallet screen's layout to the matching field of the activity, and
 * wires five of those views to its single click handler. bind looks every view up by id in source
 * through the finder, casts it to the field's type and assigns it. Views named for onViewClicked
 * also get a debounced listener that passes the clicked view on, and the handler then switches on
 * its id. unbind clears every field that bind set, so the activity stops holding the views.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;
import com.tordeza.recharge.view.ListViewInScroll;

@SuppressWarnings("unchecked")
public class MyWalletNoDetailsActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field and method it serves, and ButterKnife puts
   * that text in the error it raises when the id is absent from source. A missing required view
   * therefore fails here, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btRecharging, "field 'btRecharging' and method 'onViewClicked'");
    target.btRecharging = finder.castView(view, R.id.btRecharging, "field 'btRecharging'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open a screen twice. The same pattern follows for tvMore, tvInvoice, llCoupon
    // and llIntegral.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lvDetail, "field 'lvDetail'");
    target.lvDetail = finder.castView(view, R.id.lvDetail, "field 'lvDetail'");
    view = finder.findRequiredView(source, R.id.llList, "field 'llList'");
    target.llList = finder.castView(view, R.id.llList, "field 'llList'");
    view = finder.findRequiredView(source, R.id.cdNoDetail, "field 'cdNoDetail'");
    target.cdNoDetail = finder.castView(view, R.id.cdNoDetail, "field 'cdNoDetail'");
    view = finder.findRequiredView(source, R.id.tvInvoice, "field 'tvInvoice' and method 'onViewClicked'");
    target.tvInvoice = finder.castView(view, R.id.tvInvoice, "field 'tvInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = finder.castView(view, R.id.llCoupon, "field 'llCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llIntegral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = finder.castView(view, R.id.llIntegral, "field 'llIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tvCoupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tvIntegral, "field 'tvIntegral'");
  }

  /**
   * Sets the same eleven fields that bind assigns to null, so any field added to bind must be
   * cleared here as well.
   */
  @Override public void unbind(T target) {
    target.btRecharging = null;
    target.tvBalance = null;
    target.tvMore = null;
    target.lvDetail = null;
    target.llList = null;
    target.cdNoDetail = null;
    target.tvInvoice = null;
    target.llCoupon = null;
    target.llIntegral = null;
    target.tvCoupon = null;
    target.tvIntegral = null;
  }
}
