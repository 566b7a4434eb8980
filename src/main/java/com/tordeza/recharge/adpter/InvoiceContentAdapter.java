/*
 * Shows a list of plain strings, one per item_invoice_content row; each element of dataList must
 * be a String, since it is cast directly and placed into the tvContent text.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class InvoiceContentAdapter extends BaseAdapter {

    public InvoiceContentAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        String list = (String) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_invoice_content, null);
        }

        TextView tvContent =ViewHolder.get(v, R.id.tvContent);
        // The text is set on every bind, replacing whatever a recycled row held.
        tvContent.setText(list);
        return v;
    }
}
