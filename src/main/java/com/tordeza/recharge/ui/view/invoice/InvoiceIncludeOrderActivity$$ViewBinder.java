/*
 * Binds the single lvInvoice field of InvoiceIncludeOrderActivity to the view with that id in
 * source, throwing if it is missing or not a ListView, and nulls it on unbind.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class InvoiceIncludeOrderActivity$$ViewBinder<T extends InvoiceIncludeOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvInvoice, "field 'lvInvoice'");
        target.lvInvoice = finder.castView(view, R.id.lvInvoice, "field 'lvInvoice'");
    }

    @Override public void unbind(T target) {
        target.lvInvoice = null;
    }
}
