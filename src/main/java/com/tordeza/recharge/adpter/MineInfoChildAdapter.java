/*
 * Shows one entry per row with its content text and a marker image whose visibility follows the
 * entry's status. A tap on the row is forwarded to the Handler as a message with what 0 and the
 * tapped bean as obj.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.MineInfoShow;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class MineInfoChildAdapter extends BaseAdapter {
    private Handler handler;

    public MineInfoChildAdapter(Context context, List dataList, Handler handler) {
        super(context, dataList);
        this.handler = handler;
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        final MineInfoShow.ListBean bean = (MineInfoShow.ListBean) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_info_child, null);
        }
        ImageView ivNoRed = ViewHolder.get(convertView, R.id.ivNoRed);
        TextView tvContent = ViewHolder.get(convertView, R.id.tvContent);
        tvContent.setText(bean.getContent());
        // Status "0" shows the marker and "1" hides it while keeping its space; any other value
        // leaves the visibility a recycled view already had. Status must be non-null since equals
        // is called on it.
        if (bean.getStatus().equals("0")) {
            ivNoRed.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("1")) {
            ivNoRed.setVisibility(View.INVISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage takes a pooled Message already targeted at this handler.
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = bean;
                handler.sendMessage(msg);
            }
        });

        return convertView;
    }
}
