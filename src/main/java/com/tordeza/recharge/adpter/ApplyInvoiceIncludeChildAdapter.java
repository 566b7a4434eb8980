/*
 * Displays one group's invoice entries without selection by reusing the shared child row layout
 * with its select area hidden on each bind. Each row shows the entry's creation time, its fee and
 * a title derived from the entry's type code. The constructor stores the parent's full group list
 * next to the inherited entry list.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.ApplyInvoiceShowModel;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

/**
 * 发票的子adapter
 */

public class ApplyInvoiceIncludeChildAdapter extends BaseAdapter {
    /**
     * The group list passed in by the parent adapter together with this group's entries.
     */
    List<ApplyInvoiceShowModel> modelList;

    public ApplyInvoiceIncludeChildAdapter(Context context, List dataList, List<ApplyInvoiceShowModel> modelList) {
        super(context, dataList);
        this.modelList = modelList;
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        final ApplyInvoiceShowModel.ListBean bean = (ApplyInvoiceShowModel.ListBean) dataList.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apply_invoice_child, null);

        }

        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);
        TextView tvMoney = ViewHolder.get(convertView, R.id.tvMoney);
        final ImageView ivSelect = ViewHolder.get(convertView, R.id.ivSelect);
        final TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
        LinearLayout llSelect = ViewHolder.get(convertView, R.id.llSelect);
        // The area is hidden on every bind, including for recycled views, because the selectable
        // adapter inflates the same layout with this area shown.
        llSelect.setVisibility(View.GONE);

        tvDate.setText(bean.getCreateTime());
        // A fee that StringUtil.isBlank reports as blank is shown as 0.00.
        if (StringUtil.isBlank(bean.getTotalFee())) {
            tvMoney.setText("0.00");
        } else {
            tvMoney.setText(bean.getTotalFee());
        }
        // getType() must be non-null. Any unmatched type keeps the title of a recycled row.
        if (bean.getType().equals("0")) {
            // Codes 2 and 4 produce the same title, as do codes 3 and 5.
            tvTitle.setText("充值订单号");
        } else if (bean.getType().equals("1")) {
            tvTitle.setText("充电订单号");
        } else if (bean.getType().equals("2")) {
            tvTitle.setText("召车订单号");
        } else if (bean.getType().equals("3")) {
            tvTitle.setText("预约订单号");
        }
        else if (bean.getType().equals("4")) {
            tvTitle.setText("召车订单号");
        } else if (bean.getType().equals("5")) {
            tvTitle.setText("预约订单号");
        }
        else if (bean.getType().equals("6")) {
            tvTitle.setText("发票招车消费");
        }

        return convertView;
    }

}
