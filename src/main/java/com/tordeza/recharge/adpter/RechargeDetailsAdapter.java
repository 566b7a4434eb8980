/*
 * Lists wallet activity grouped by period. Each row shows a time and week heading from
 * WalletShowDetailsModel and a ListViewInScroll filled by a RechargeListChildAdapter over that
 * group's list.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.WalletShowDetailsModel;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.view.ListViewInScroll;

import java.util.List;

public class RechargeDetailsAdapter extends BaseAdapter {
    private RechargeListChildAdapter adapter;
    public RechargeDetailsAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        // Items must be WalletShowDetailsModel instances, or the cast throws.
        WalletShowDetailsModel model = (WalletShowDetailsModel) dataList.get(position);
        if(convertView==null){
            convertView= View.inflate(context, R.layout.item_recharge_details_parent,null);
        }
        TextView tvMonth=(TextView) ViewHolder.get(convertView,R.id.tvMonth);
        TextView tvWeek=(TextView) ViewHolder.get(convertView,R.id.tvWeek);
        ListViewInScroll lvDetails=(ListViewInScroll) ViewHolder.get(convertView,R.id.lvDetails);
        tvWeek.setText(model.getWeek());
        tvMonth.setText(model.getTime());
        // A new child adapter is set on each call so a recycled row shows this position's records;
        // the field refers only to the latest one.
        adapter = new RechargeListChildAdapter(context, model.getList());
        lvDetails.setAdapter(adapter);
        return convertView;
    }
}
