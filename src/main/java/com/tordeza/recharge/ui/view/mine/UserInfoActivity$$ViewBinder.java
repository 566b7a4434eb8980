/*
 * Links UserInfoActivity to its layout: bind looks up twelve views by id in source, stores each in
 * the matching field, and gives four of them (reChooseCar, tv_xb, tvModiftPersonalTouxiang,
 * tvBirthDate) a click listener that forwards to onViewClicked. unbind clears the same twelve
 * fields afterwards.
 */
package com.tordeza.recharge.ui.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class UserInfoActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.mine.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which stops with an error when the id is absent from
   * source. So the layout must contain every id below before any field is usable. The quoted text
   * only names the field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_chooseCar, "field 'reChooseCar' and method 'onViewClicked'");
    target.reChooseCar = finder.castView(view, R.id.re_chooseCar, "field 'reChooseCar'");
    // ButterKnife's debouncing listener blocks clicks on every debounced view until the main
    // thread re-enables them after the current click. A double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for each id. Views without a click binding only get the cast
    // into their field.
    view = finder.findRequiredView(source, R.id.tv_CarBrand, "field 'tvCarBrand'");
    target.tvCarBrand = finder.castView(view, R.id.tv_CarBrand, "field 'tvCarBrand'");
    view = finder.findRequiredView(source, R.id.tv_CarTypeName, "field 'tvCarTypeName'");
    target.tvCarTypeName = finder.castView(view, R.id.tv_CarTypeName, "field 'tvCarTypeName'");
    view = finder.findRequiredView(source, R.id.tv_xb, "field 'tv_xb' and method 'onViewClicked'");
    target.tv_xb = finder.castView(view, R.id.tv_xb, "field 'tv_xb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modift_personal_touxiang, "field 'tvModiftPersonalTouxiang' and method 'onViewClicked'");
    target.tvModiftPersonalTouxiang = finder.castView(view, R.id.tv_modift_personal_touxiang, "field 'tvModiftPersonalTouxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.tvBirthDate, "field 'tvBirthDate' and method 'onViewClicked'");
    target.tvBirthDate = finder.castView(view, R.id.tvBirthDate, "field 'tvBirthDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.iv_personal_touxiang, "field 'ivPersonalTouxiang'");
    target.ivPersonalTouxiang = finder.castView(view, R.id.iv_personal_touxiang, "field 'ivPersonalTouxiang'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'llCancel'");
    target.llCancel = finder.castView(view, R.id.ll_cancel, "field 'llCancel'");
    view = finder.findRequiredView(source, R.id.ll_determine, "field 'llDetermine'");
    target.llDetermine = finder.castView(view, R.id.ll_determine, "field 'llDetermine'");
    // This is the layout's root container.
    view = finder.findRequiredView(source, R.id.activity_user_info, "field 'activityUserInfo'");
    target.activityUserInfo = finder.castView(view, R.id.activity_user_info, "field 'activityUserInfo'");
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.reChooseCar = null;
    target.tvCarBrand = null;
    target.tvCarTypeName = null;
    target.tv_xb = null;
    target.tvModiftPersonalTouxiang = null;
    target.etUserName = null;
    target.tvBirthDate = null;
    target.etEmail = null;
    target.ivPersonalTouxiang = null;
    target.llCancel = null;
    target.llDetermine = null;
    target.activityUserInfo = null;
  }
}
