/*
 * Renders a user's coupons. The icon, background, title and colors are chosen by coupon type, then
 * the cost and validity range are filled the same way for every type.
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
import com.tordeza.recharge.model.CouponsModel;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class MyCouponListAdapter extends BaseAdapter{
    public MyCouponListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        CouponsModel.CouponsBean bean = (CouponsModel.CouponsBean) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_coupon_list, null);
        }
        ImageView ivIcon=ViewHolder.get(convertView,R.id.ivIcon);
        LinearLayout llLayout=ViewHolder.get(convertView,R.id.llLayout);
        TextView tvTitle=ViewHolder.get(convertView,R.id.tvTitle);
        TextView tvCost=ViewHolder.get(convertView,R.id.tvCost);
        TextView tvTime=ViewHolder.get(convertView,R.id.tvTime);
        TextView tvLimit=ViewHolder.get(convertView,R.id.tvLimit);
        // Type "0" is a general coupon with purple cost and no minimum-spend label. Every other
        // type is treated as a voucher whose limit label reads "满X可用" (usable on spending X) in
        // red; for example, a use limit of 50 gives "满50可用". The limit view is hidden or shown in
        // each branch so recycled rows stay correct.
        if(bean.getType().equals("0")){
            ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ty2));
            llLayout.setBackground(context.getResources().getDrawable(R.mipmap.yhq2));
            tvTitle.setText("通用券");
            tvCost.setTextColor(context.getResources().getColor(R.color.purple));
            tvLimit.setVisibility(View.GONE);
        }else{//抵用券
            ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.diy1));
            llLayout.setBackground(context.getResources().getDrawable(R.mipmap.yhq1));
            tvTitle.setText("抵用券");
            tvLimit.setText("满"+bean.getUseLimit()+"可用");
            tvCost.setTextColor(context.getResources().getColor(R.color.red));
            tvLimit.setTextColor(context.getResources().getColor(R.color.red));
            tvLimit.setVisibility(View.VISIBLE);
        }
        tvCost.setText("￥"+bean.getCost());
        // Each date shows its first ten characters, joined by " - "; both times must be non-null
        // and at least ten characters long.
        tvTime.setText(bean.getEffectiveTime().substring(0,10)+" - "+bean.getInvalidTime().substring(0,10));
        return convertView;
    }
}
