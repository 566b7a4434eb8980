/*
 * Lists the numbered agreement terms of an invoice, one item_invoince_pro row for each
 * InvoincePro.InvoiceAgreementsBean.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.InvoincePro;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class InvoinceProAdapter extends BaseAdapter {

    public InvoinceProAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {

        InvoincePro.InvoiceAgreementsBean list = (InvoincePro.InvoiceAgreementsBean) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_invoince_pro, null);
        }
        TextView tvContent =ViewHolder.get(v, R.id.tvContent);
        // Java evaluates this left to right, so when getOrderNum returns a number, 1 is added
        // before any text is joined; an order of 0 shows as "1." followed by the text.
        tvContent.setText(list.getOrderNum()+1+"."+list.getValues());
        return v;
    }
}
