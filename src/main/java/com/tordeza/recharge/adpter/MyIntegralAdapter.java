/*
 * Shows points history grouped by period. Each row has a time and week heading over a
 * ListViewInScroll filled by a new MyIntegralChildAdapter built from the group's raw records.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.AppUserIntegralShow;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.view.ListViewInScroll;

import java.util.List;

public class MyIntegralAdapter extends BaseAdapter {
    private MyIntegralChildAdapter childAdapter;

    public MyIntegralAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        AppUserIntegralShow bean = (AppUserIntegralShow) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_integral, null);
        }
        TextView tvMonth=ViewHolder.get(convertView,R.id.tvMonth);
        TextView tvWeek=ViewHolder.get(convertView,R.id.tvWeek);
        ListViewInScroll lvDetails = ViewHolder.get(convertView, R.id.lvDetails);
        tvMonth.setText(bean.getTime());
        tvWeek.setText(bean.getWeek());
        // The nested adapter is rebuilt on every call, even for a recycled view, so the inner list
        // matches this position; the field keeps only the last one built.
        childAdapter = new MyIntegralChildAdapter(context, bean.getRawRecords());
        lvDetails.setAdapter(childAdapter);
        return convertView;
    }
}
