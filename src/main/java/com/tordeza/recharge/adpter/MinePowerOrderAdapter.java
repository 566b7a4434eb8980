/*
 * Displays one power-supply order per row from SupplyVehicleList.ListBean: order number, creation
 * date, time span, site, load power, fee and a status badge. The badge's text, color and
 * background drawable switch together on the string orderStatus.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.SupplyVehicleList;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class MinePowerOrderAdapter extends BaseAdapter {

    public MinePowerOrderAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        final SupplyVehicleList.ListBean bean = (SupplyVehicleList.ListBean) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.itme_mine_power_order, null);
        }
        TextView tvOrderNumber = ViewHolder.get(convertView, R.id.tvOrderNumber);
        TextView tvTime1 = ViewHolder.get(convertView, R.id.tvTime1);
        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        TextView tvAddress = ViewHolder.get(convertView, R.id.tvAddress);
        TextView tvPower = ViewHolder.get(convertView, R.id.tvPower);
        TextView tvMoney = ViewHolder.get(convertView, R.id.tvMoney);
        TextView tvStatus = ViewHolder.get(convertView, R.id.tvStatus);
        tvOrderNumber.setText(bean.getOrderRecordNum());
        // Start and end times are joined by "至" (to).
        tvTime.setText(bean.getStartTime() + "至" + bean.getEndTime());
        // Only the first ten characters of the creation time are shown, so it must be non-null and
        // at least ten characters long or substring throws.
        tvTime1.setText(bean.getCreateTime().substring(0,10));
        tvAddress.setText(bean.getSupplyPowerSite());
        tvPower.setText(bean.getLoadPower());
        tvMoney.setText(bean.getFeePower());

        // "0" is cancelled in red, "1" completed in blue and "2" in progress in blueness. Any
        // other value leaves the badge as a recycled view had it, and a null status throws on
        // equals.
        if (bean.getOrderStatus().equals("0")) {
            tvStatus.setText("取消");
            tvStatus.setTextColor(context.getResources().getColor(R.color.red));
            tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_power_border2));
        } else if (bean.getOrderStatus().equals("1")) {
            tvStatus.setText("完成");
            tvStatus.setTextColor(context.getResources().getColor(R.color.blue));
            tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_power_border1));
        } else if (bean.getOrderStatus().equals("2")) {
            tvStatus.setText("执行中");
            tvStatus.setTextColor(context.getResources().getColor(R.color.blueness));
            tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_power_border3));
        }

        return convertView;
    }
}
