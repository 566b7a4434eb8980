/*
 * Renders grouped entries, where each row shows a time and week heading and embeds a
 * ListViewInScroll. The nested rows come from a new MineInfoChildAdapter built over the group's
 * list. The Handler given here is passed unchanged to every child adapter, which is where item
 * taps are sent.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.MineInfoShow;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.view.ListViewInScroll;

import java.util.List;

public class MineInfoAdapter extends BaseAdapter {
    private Handler handler;
    private MineInfoChildAdapter childAdapter;

    public MineInfoAdapter(Context context, List dataList, Handler handler) {
        super(context, dataList);
        this.handler = handler;
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        final MineInfoShow bean = (MineInfoShow) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_info, null);
        }
        TextView tvMonth = ViewHolder.get(convertView, R.id.tvMonth);
        TextView tvWeek = ViewHolder.get(convertView, R.id.tvWeek);
        ListViewInScroll lvDetails = ViewHolder.get(convertView, R.id.lvDetails);
        tvMonth.setText(bean.getTime());
        tvWeek.setText(bean.getWeek());
        // A fresh child adapter is built on every call, even for a recycled view, so the nested
        // list matches this position; the field keeps only the most recent one.
        childAdapter = new MineInfoChildAdapter(context, bean.getList(), handler);
        lvDetails.setAdapter(childAdapter);
        return convertView;
    }
}
