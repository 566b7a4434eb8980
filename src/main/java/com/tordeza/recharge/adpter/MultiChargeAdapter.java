/*
 * Lists rate periods from ShowMultiChargeModel items, one row per item with its time text and its
 * rate formatted as a price per kWh. Rows reuse convertView and look up child views through
 * ViewHolder.get.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.ShowMultiChargeModel;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class MultiChargeAdapter extends BaseAdapter {
    public MultiChargeAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        // The item at this position must be a ShowMultiChargeModel, or the cast throws
        // ClassCastException.
        ShowMultiChargeModel bean = (ShowMultiChargeModel) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_multi_charge, null);
        }
        TextView tvTime=ViewHolder.get(convertView,R.id.tvTime);
        TextView tvRate=ViewHolder.get(convertView,R.id.tvRate);
        tvTime.setText(bean.getTime());
        // The rate string is converted to a double and formatted by StringUtil.cutToTwoDecimals, then "元/度"
        // (yuan per kWh) is appended.
        tvRate.setText(StringUtil.cutToTwoDecimals(StringUtil.String2Double(bean.getRate()))+"元/度");
        return convertView;
    }
}
