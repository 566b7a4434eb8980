/*
 * Looks up each view of the settings layout by id, casts it into the matching field of the
 * SettingsActivity target, and for the seven rows and buttons handled by onViewClicked attaches a
 * click listener that forwards the clicked view to that single method, which then switches on the
 * view id. unbind clears the same ten fields. SettingsActivity.onCreate uses ivNew and
 * llCheckVersion, so bind must have run on the target before that code.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // layout, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_customer_support, "field 'llCustomerSupport' and method 'onViewClicked'");
    target.llCustomerSupport = finder.castView(view, R.id.ll_customer_support, "field 'llCustomerSupport'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted after an
    // earlier click has run, and that state is shared across debouncing listeners, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = finder.castView(view, R.id.ll_about_us, "field 'llAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_suggesstions, "field 'llSuggesstions' and method 'onViewClicked'");
    target.llSuggesstions = finder.castView(view, R.id.ll_suggesstions, "field 'llSuggesstions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_use_help, "field 'llUseHelp' and method 'onViewClicked'");
    target.llUseHelp = finder.castView(view, R.id.ll_use_help, "field 'llUseHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = finder.castView(view, R.id.ll_logout, "field 'llLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion and ivNew get no listener; SettingsActivity fills them in initializeView and
    // onCreate.
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ivNew, "field 'ivNew'");
    target.ivNew = finder.castView(view, R.id.ivNew, "field 'ivNew'");
    view = finder.findRequiredView(source, R.id.tvInternational, "field 'tvInternational' and method 'onViewClicked'");
    target.tvInternational = finder.castView(view, R.id.tvInternational, "field 'tvInternational'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = finder.castView(view, R.id.tvBrand, "field 'tvBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here; SettingsActivity.onCreate attaches its own, which calls
    // UpdateAppUtil.updateDiy.
    view = finder.findRequiredView(source, R.id.checkVersion, "field 'llCheckVersion'");
    target.llCheckVersion = finder.castView(view, R.id.checkVersion, "field 'llCheckVersion'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; listeners already set on the views stay attached.
    target.llCustomerSupport = null;
    target.llAboutUs = null;
    target.llSuggesstions = null;
    target.llUseHelp = null;
    target.llLogout = null;
    target.tvVersion = null;
    target.ivNew = null;
    target.tvInternational = null;
    target.tvBrand = null;
    target.llCheckVersion = null;
  }
}
