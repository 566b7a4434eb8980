/*
 * Renders the price tiers of one call-car fee section in the multi-charge row layout, with the
 * first tier and the later tiers worded differently.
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

import java.util.List;

public class CallCarFeeChildAdapter extends BaseAdapter{

    public CallCarFeeChildAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {

        MultiChargeModel.CallCarFeeBean.ListBean bean = (MultiChargeModel.CallCarFeeBean.ListBean) dataList.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_multi_charge, null);

        }

        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        TextView tvRate = ViewHolder.get(convertView, R.id.tvRate);

        // The first tier is shown as a flat price within a distance, and every later tier as a
        // rate per kilometre. For example, a first distance of "xx5" with price 10 gives "5公里内"
        // and "10元". A first distance shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        if(position==0){
            tvTime.setText(bean.getDistance().substring(2)+"公里内");
            tvRate.setText(bean.getPrice()+"元");
        }else {
            tvTime.setText(bean.getDistance()+"公里");
            tvRate.setText(bean.getPrice()+"元/公里");
        }

        return convertView;
    }
}
