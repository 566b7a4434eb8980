/*
 * Read-only variant of the invoice group list. Each row shows a month heading and nests the
 * group's entries in a ListViewInScroll through a new ApplyInvoiceIncludeChildAdapter. Unlike the
 * selectable version, it takes no Handler, attaches no click handling and leaves the account
 * label's visibility as the layout defines it.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.ApplyInvoiceShowModel;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.view.ListViewInScroll;

import java.util.List;

/**
 * 发票的父adapter
 */

public class ApplyInvoiceIncludeAdapter extends BaseAdapter {
    /**
     * Refers only to the child adapter of the row that was bound last.
     */
    ApplyInvoiceIncludeChildAdapter childAdapter;

    public ApplyInvoiceIncludeAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        ApplyInvoiceShowModel bean = (ApplyInvoiceShowModel) dataList.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apply_invoice_parent, null);

        }

        TextView tvMonth = ViewHolder.get(convertView, R.id.tvMonth);
        TextView tvAccount = ViewHolder.get(convertView, R.id.tvAccount);
        ListViewInScroll lvInvoice = ViewHolder.get(convertView, R.id.lvInvoice);
        tvMonth.setText(bean.getTime());

        childAdapter = new ApplyInvoiceIncludeChildAdapter(context, bean.getList(), dataList);
        lvInvoice.setAdapter(childAdapter);
        return convertView;
    }
}
