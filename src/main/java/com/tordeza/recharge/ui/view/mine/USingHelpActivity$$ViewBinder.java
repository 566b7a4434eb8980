/*
 * Finds the view with id webview in the help layout, which must exist, casts it into the
 * activity's webview field, and nulls that field again in unbind.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class USingHelpActivity$$ViewBinder<T extends USingHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
