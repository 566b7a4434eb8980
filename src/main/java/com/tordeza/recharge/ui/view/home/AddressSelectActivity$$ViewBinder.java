/*
 * Connects AddressSelectActivity's six view fields to its layout and routes two of its clicks to
 * it. bind looks up each view by id as a required view, casts it to the field's type and stores it
 * on the target. The cancel text and the change-city row also get a click listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind sets all six fields back to
 * null.
 */
package com.tordeza.recharge.ui.view.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class AddressSelectActivity$$ViewBinder<T extends AddressSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    // Both listeners call the same onViewClicked; the debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llChangeCity, "field 'llChangeCity' and method 'onViewClicked'");
    target.llChangeCity = finder.castView(view, R.id.llChangeCity, "field 'llChangeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lvAddress, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lvAddress, "field 'lvAddress'");
    view = finder.findRequiredView(source, R.id.lvCity, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lvCity, "field 'lvCity'");
    view = finder.findRequiredView(source, R.id.tvCityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tvCityName, "field 'tvCityName'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold a reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.etAddress = null;
    target.tvCancel = null;
    target.llChangeCity = null;
    target.lvAddress = null;
    target.lvCity = null;
    target.tvCityName = null;
  }
}
