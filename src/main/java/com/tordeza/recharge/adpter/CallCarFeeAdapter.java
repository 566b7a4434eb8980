/*
 * Lists call-car fee sections. Each row shows a section's time text and nests its price tiers in a
 * ListViewInScroll through a new CallCarFeeChildAdapter. The child adapter is built on every bind,
 * so a recycled row always shows the tiers of its current position.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.view.ListViewInScroll;

import java.util.List;

public class CallCarFeeAdapter extends BaseAdapter{

    /**
     * Holds only the child adapter of the most recently bound row.
     */
    CallCarFeeChildAdapter adapter;
    public CallCarFeeAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {

        MultiChargeModel.CallCarFeeBean bean = (MultiChargeModel.CallCarFeeBean) dataList.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_call_car_time, null);

        }

        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        ListViewInScroll lvDetail = ViewHolder.get(convertView, R.id.lvDetail);
        tvTime.setText(bean.getTime());
        adapter = new CallCarFeeChildAdapter(context,bean.getList());
        lvDetail.setAdapter(adapter);

        return convertView;
    }
}
