/*
 * Connects the evaluation screen's rating view, text box and submit button to the activity's
 * fields, and forwards debounced submit clicks to onViewClicked with no arguments. unbind clears
 * the three fields that bind set.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;
import com.tordeza.recharge.view.ContainsEmojiEditText;
import com.tordeza.recharge.view.StarView;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = (StarView) finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (ContainsEmojiEditText) finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    // The clicked view is discarded because onViewClicked takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.starView = null;
    target.etContent = null;
    target.tvCommit = null;
  }
}
