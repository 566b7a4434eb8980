/*
 * Renders the invoice entries of one month group, each with its date, amount, a title chosen from
 * the entry's type code and a check icon that reflects its selected flag. Tapping the select area
 * flips the flag on the entry object itself, swaps the icon in place and posts an IsAllSelect
 * event on the default EventBus. A subscriber can then recompute the overall selection. Because
 * the flag lives on the entry objects held in the parent's group list, that list sees the change
 * without any callback.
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
import com.tordeza.recharge.model.eventbus.IsAllSelect;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 发票的子adapter
 */

public class ApplyInvoiceChildAdapter extends BaseAdapter {
    /**
     * The full list of month groups from the parent adapter, kept alongside this adapter's own
     * entries.
     */
    List<ApplyInvoiceShowModel> modelList;

    public ApplyInvoiceChildAdapter(Context context, List dataList, List<ApplyInvoiceShowModel> modelList) {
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
        tvDate.setText(bean.getCreateTime());
        // A fee that StringUtil.isBlank reports as blank is shown as 0.00 instead of an empty
        // amount.
        if (StringUtil.isBlank(bean.getTotalFee())) {
            tvMoney.setText("0.00");
        } else {
            tvMoney.setText(bean.getTotalFee());
        }
        // getType() must not be null here. Codes 2 and 4 give the same title, as do codes 3 and 5.
        // An unknown code sets nothing, so the row keeps whatever title its recycled view had.
        if (bean.getType().equals("0")) {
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
        // The icon is set on every bind, not only on inflation, so a recycled view never shows the
        // previous entry's selection.
        if (bean.isSelect()) {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gou));
        } else {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
        }

        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean and ivSelect are final, so this listener, which is rebuilt on each
                // bind, acts on the entry and icon of this position only.
                if (bean.isSelect()) {
                    ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
                    bean.setSelect(false);
                } else {
                    ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gou));
                    bean.setSelect(true);
                }
                // The event is posted after the flag has changed, so subscribers that read the
                // entries see the new state.
                EventBus.getDefault().post(new IsAllSelect());
            }
        });

        return convertView;
    }

    private void judgeAllSelect() {
        boolean isAllSelect = false;
        for (ApplyInvoiceShowModel model : modelList) {

            for (ApplyInvoiceShowModel.ListBean bean : model.getList()) {
                if (!bean.isSelect()) {
                    isAllSelect = false;
                    break;
                }
            }
        }
    }
}
