/*
 * Wires PowerOrderDetailsActivity's view fields to the inflated layout and routes clicks back to
 * it. bind looks up each required view by resource id through the Finder, casts it to the field's
 * type and stores it on the target. Four of those views (tvStartCharging, ll_balance, ll_wxzf,
 * ll_zfb) also get a click listener that forwards to target.onViewClicked, where the view id picks
 * the action. unbind nulls the same sixteen fields, so bind must run before any of them is used.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

public class PowerOrderDetailsActivity$$ViewBinder<T extends PowerOrderDetailsActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * source is the object the views are searched in and is handed to the Finder unchanged. Each
   * description string names the field, plus the method for click targets, so a failed required
   * lookup can say which binding it was for.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvTotalFee = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvTotalFee, "field 'tvTotalFee'"), R.id.tvTotalFee, "field 'tvTotalFee'"));
    // The found view is kept in a local because it is used twice: it is cast into the field and it
    // is given the click listener.
    View view = (View)finder.findRequiredView(source, R.id.tvStartCharging, "field 'tvStartCharging' and method 'onViewClicked'");
    target.tvStartCharging = ((TextView)finder.castView(view, R.id.tvStartCharging, "field 'tvStartCharging'"));
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on start charging reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'"));
    target.tvAddress = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'"));
    target.tvTime = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'"));
    target.tvPayload = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvPayload, "field 'tvPayload'"), R.id.tvPayload, "field 'tvPayload'"));
    target.tvContact = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvContact, "field 'tvContact'"), R.id.tvContact, "field 'tvContact'"));
    target.tvPhone = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'"));
    target.tvMargin = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvMargin, "field 'tvMargin'"), R.id.tvMargin, "field 'tvMargin'"));
    target.tvBalance = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'"), R.id.tvBalance, "field 'tvBalance'"));
    target.rbBalance = ((RadioButton)finder.castView(finder.findRequiredView(source, R.id.rb_balance, "field 'rbBalance'"), R.id.rb_balance, "field 'rbBalance'"));
    // view is reused for each click target. Each listener captures target, not view, so
    // reassigning the local does not affect listeners already set.
    view = (View)finder.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = ((LinearLayout)finder.castView(view, R.id.ll_balance, "field 'llBalance'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.rbWxzf = ((RadioButton)finder.castView(finder.findRequiredView(source, R.id.rb_wxzf, "field 'rbWxzf'"), R.id.rb_wxzf, "field 'rbWxzf'"));
    view = (View)finder.findRequiredView(source, R.id.ll_wxzf, "field 'llWxzf' and method 'onViewClicked'");
    target.llWxzf = ((LinearLayout)finder.castView(view, R.id.ll_wxzf, "field 'llWxzf'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.rbZfb = ((RadioButton)finder.castView(finder.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb'"), R.id.rb_zfb, "field 'rbZfb'"));
    view = (View)finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = ((LinearLayout)finder.castView(view, R.id.ll_zfb, "field 'llZfb'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }
  
  /**
   * Clears the same sixteen fields that bind set but leaves the click listeners on the views.
   * After this call, any access to those fields on target sees null.
   */
  public void unbind(T target)
  {
    target.tvTotalFee = null;
    target.tvStartCharging = null;
    target.llBottom = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPayload = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvMargin = null;
    target.tvBalance = null;
    target.rbBalance = null;
    target.llBalance = null;
    target.rbWxzf = null;
    target.llWxzf = null;
    target.rbZfb = null;
    target.llZfb = null;
  }
}
