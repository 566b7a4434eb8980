/*
 * Renders coupons as item_coupon_list rows whose look depends on the coupon type, followed by the
 * face value, the validity period and a tick or empty circle for whether the coupon is selected. A
 * type of "0" gets the general-coupon icon, background, title and purple amount; any other type is
 * drawn as a voucher with its minimum spend in the title and a red amount.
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

public class CouponListAdapter extends BaseAdapter {

    public CouponListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        CouponsModel.CouponsBean bean = (CouponsModel.CouponsBean) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_coupon_list, null);
        }
        ImageView ivIcon =ViewHolder.get(v, R.id.ivIcon);
        LinearLayout llLayout =ViewHolder.get(v, R.id.llLayout);
        TextView tvTitle =ViewHolder.get(v, R.id.tvTitle);
        TextView tvCost =ViewHolder.get(v, R.id.tvCost);
        TextView tvTime =ViewHolder.get(v, R.id.tvTime);
        ImageView ivSelect =ViewHolder.get(v, R.id.ivSelect);
        LinearLayout llSelect =ViewHolder.get(v, R.id.llSelect);

        // getType must not return null, because equals is called on it directly.
        if(bean.getType().equals("0")){//  通用卷
            ivIcon.setImageDrawable(context.getDrawable(R.mipmap.ty2));
            llLayout.setBackground(context.getDrawable(R.mipmap.yhq2));
            tvTitle.setText("通用券");
            tvCost.setTextColor(context.getResources().getColor(R.color.purple));
        }else{
            ivIcon.setImageDrawable(context.getDrawable(R.mipmap.diy1));
            llLayout.setBackground(context.getDrawable(R.mipmap.yhq1));
            // The title reads as a voucher usable once spending reaches getUseLimit.
            tvTitle.setText("抵用券 满"+bean.getUseLimit()+"可用");
            tvCost.setTextColor(context.getResources().getColor(R.color.red));
        }
        tvCost.setText("￥"+bean.getCost());
        // Only the first ten characters of the effective and invalid time strings are shown,
        // joined by " - "; each string must be at least that long.
        tvTime.setText(bean.getEffectiveTime().substring(0,10) +" - "+bean.getInvalidTime().substring(0,10));
        if(bean.isSelect()){
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gou));
        }else{
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
        }
        return v;
    }
}
