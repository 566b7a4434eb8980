/*
 * Builds one row per ApplyInvoiceShowModel group: a month heading plus a nested list of that
 * group's invoice entries. A fresh ApplyInvoiceChildAdapter renders the nested list each time a
 * row is bound, and it is also handed the whole group list. A click on the account label sends an
 * empty message with what 0 to the Handler passed in at construction, so the owning screen decides
 * what that click does.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.os.Handler;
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

public class ApplyInvoiceAdapter extends BaseAdapter {
    /**
     * Refers only to the child adapter created for the most recently bound row.
     */
    ApplyInvoiceChildAdapter childAdapter;
    private Handler handler;

    public ApplyInvoiceAdapter(Context context, List dataList, Handler handler) {
        super(context, dataList);
        this.handler = handler;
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

        // Only the first group row shows the account label. Visibility is set on every bind
        // because a recycled view may carry the state of another position.
        if (position == 0) {
            tvAccount.setVisibility(View.VISIBLE);
        } else {
            tvAccount.setVisibility(View.GONE);
        }
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(0);
            }
        });

        childAdapter = new ApplyInvoiceChildAdapter(context, bean.getList(), dataList);
        lvInvoice.setAdapter(childAdapter);
        return convertView;
    }
}
