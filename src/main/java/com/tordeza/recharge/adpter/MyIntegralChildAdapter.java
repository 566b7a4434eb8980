/*
 * Renders one points record per row, naming the spending kind from useType and showing the point
 * count with a sign taken from isAdd.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.AppUserIntegralShow;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class MyIntegralChildAdapter extends BaseAdapter {

    public MyIntegralChildAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        AppUserIntegralShow.ListBean bean = (AppUserIntegralShow.ListBean) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_integra_child, null);
        }
        ImageView ivIcon = ViewHolder.get(convertView, R.id.ivIcon);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        ImageView ivType = ViewHolder.get(convertView, R.id.ivType);
        TextView tvMoney = ViewHolder.get(convertView, R.id.tvMoney);
        // useType "1" is vehicle-call spending, "2" is reservation spending, and any other value
        // is shown as charging spending.
        if (bean.getUseType().equals("1")) {
            tvName.setText("召车消费");
        } else if (bean.getUseType().equals("2")) {
            tvName.setText("预约消费");
        } else {
            tvName.setText("充电消费");
        }
        // isAdd "0" prints "+" and anything else prints "-"; for example, isAdd "0" with 20 points
        // shows "+20". Both codes must be non-null since equals is called on them.
        if (bean.getIsAdd().equals("0")) {
            tvMoney.setText("+" + bean.getIntegralNumber());

        } else {
            tvMoney.setText("-" + bean.getIntegralNumber());
        }
        return convertView;
    }
}
