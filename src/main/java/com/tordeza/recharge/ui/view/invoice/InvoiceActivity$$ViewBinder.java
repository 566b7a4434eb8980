/*
 * Wires every view field of InvoiceActivity to its layout view and sends taps on the clickable
 * ones to onViewClicked. unbind clears those fields again. For each id, bind looks the view up in
 * source through the Finder, casts it and stores it on target. Ids that also have a click handler
 * then get a listener. The fields and click ids match the @Bind and @OnClick annotations on
 * InvoiceActivity. unbind only nulls fields, so after it runs the activity's view fields must not
 * be used.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tordeza.recharge.R;

/**
 * Generic over T so a subclass of InvoiceActivity can use the same binder. Every field it writes
 * is assigned directly, so those fields must not be private in the activity.
 */
public class InvoiceActivity$$ViewBinder<T extends com.tordeza.recharge.ui.view.invoice.InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. findRequiredView fails if an id is missing,
   * and the quoted text names the field or method in that error. The layout must therefore contain
   * all twenty-six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etInvoiceTitle, "field 'etInvoiceTitle'");
    // castView takes its target type from the field it is assigned to, so a view of the wrong
    // class fails here, during binding, and not at first use.
    target.etInvoiceTitle = finder.castView(view, R.id.etInvoiceTitle, "field 'etInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.etIdentification, "field 'etIdentification'");
    target.etIdentification = finder.castView(view, R.id.etIdentification, "field 'etIdentification'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // The description names both the field and onViewClicked because this one id feeds both the
    // field and a click handler.
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onViewClicked'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    // DebouncingOnClickListener drops a repeat click that arrives before clicking is re-enabled on
    // the main thread, so a quick double tap does not run onViewClicked twice. The clicked view is
    // passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etRecipients, "field 'etRecipients'");
    target.etRecipients = finder.castView(view, R.id.etRecipients, "field 'etRecipients'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    // Each of the four payment rows gets its own listener, but all of them call the same
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.llWx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = finder.castView(view, R.id.llWx, "field 'llWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llZfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = finder.castView(view, R.id.llZfb, "field 'llZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llYe, "field 'llYe' and method 'onViewClicked'");
    target.llYe = finder.castView(view, R.id.llYe, "field 'llYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llHdfk, "field 'llHdfk' and method 'onViewClicked'");
    target.llHdfk = finder.castView(view, R.id.llHdfk, "field 'llHdfk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInvoiceAccount, "field 'tvInvoiceAccount' and method 'onViewClicked'");
    target.tvInvoiceAccount = finder.castView(view, R.id.tvInvoiceAccount, "field 'tvInvoiceAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTitle, ivBtn1, ivBtn2, textView2, iv1 to iv4 and tvArea are bound as fields only, so taps
    // on them are not routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.llTitle, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.llTitle, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBtn1, "field 'ivBtn1'");
    target.ivBtn1 = finder.castView(view, R.id.ivBtn1, "field 'ivBtn1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.llCompany, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = finder.castView(view, R.id.llCompany, "field 'llCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBtn2, "field 'ivBtn2'");
    target.ivBtn2 = finder.castView(view, R.id.ivBtn2, "field 'ivBtn2'");
    view = finder.findRequiredView(source, R.id.llPerson, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = finder.castView(view, R.id.llPerson, "field 'llPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    // etContent is declared as a TextView in the activity and gets a click listener, so a tap on
    // it reaches onViewClicked, which opens the content list.
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent' and method 'onViewClicked'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same twenty-six fields that bind set, dropping the activity's references to its
   * views. The click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etInvoiceTitle = null;
    target.etIdentification = null;
    target.tvMoney = null;
    target.llMore = null;
    target.etRecipients = null;
    target.etPhone = null;
    target.llArea = null;
    target.etAddress = null;
    target.llWx = null;
    target.llZfb = null;
    target.llYe = null;
    target.llHdfk = null;
    target.tvInvoiceAccount = null;
    target.llTitle = null;
    target.tvCommit = null;
    target.ivBtn1 = null;
    target.textView2 = null;
    target.llCompany = null;
    target.ivBtn2 = null;
    target.llPerson = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tvArea = null;
    target.etContent = null;
  }
}
