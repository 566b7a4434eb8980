/*
 * Connects the tvRemarks, tvAddress and tvBank fields of InvoiceMoreHistoryActivity to the views
 * with those ids in source. It fails if any id is absent or names another view type. unbind sets
 * all three back to null so the activity stops holding them.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class InvoiceMoreHistoryActivity$$ViewBinder<T extends InvoiceMoreHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
        target.tvRemarks = finder.castView(view, R.id.tvRemarks, "field 'tvRemarks'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvBank, "field 'tvBank'");
        target.tvBank = finder.castView(view, R.id.tvBank, "field 'tvBank'");
    }

    @Override public void unbind(T target) {
        target.tvRemarks = null;
        target.tvAddress = null;
        target.tvBank = null;
    }
}
