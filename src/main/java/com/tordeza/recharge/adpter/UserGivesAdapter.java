/*
 * Binds one recharge option tile. getAdapterViewAtPosition takes the RechargeDiscounts.ListBean at
 * the position, reuses or inflates item_user_gives, and shows the quota and the quota-plus-giveNum
 * total. It styles the tile from two things on the item: whether StringUtil.isBlank finds giveId
 * blank picks a background family, and isSelect picks the selected or unselected background in
 * that family plus white or orger text.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.RechargeDiscounts;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

/**
 * 充值方案
 */

public class UserGivesAdapter extends BaseAdapter {
    public UserGivesAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View contentView, ViewGroup arg2) {
        // Every element of dataList must be a RechargeDiscounts.ListBean, or this cast throws
        // ClassCastException.
        RechargeDiscounts.ListBean model = (RechargeDiscounts.ListBean) dataList.get(position);
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.item_user_gives, null);
        }
        TextView tvMoney = ViewHolder.get(contentView, R.id.tvMoney);
        TextView tvAll = ViewHolder.get(contentView, R.id.tvAll);
        TextView tv1 = ViewHolder.get(contentView, R.id.tv1);
        TextView tv2 = ViewHolder.get(contentView, R.id.tv2);

        LinearLayout layout = ViewHolder.get(contentView, R.id.layout);

        // The quota string is shown exactly as received, while tvAll below is parsed and
        // reformatted.
        tvMoney.setText(model.getQuota());
        if (StringUtil.isBlank(model.getGiveId())) {
            layout.setBackground(context.getResources().getDrawable(R.mipmap.g3));

        } else {
            layout.setBackground(context.getResources().getDrawable(R.mipmap.g2));
        }

        // Total credited is quota plus giveNum. For example, "100" and "20" sum to 120.0, which cutToTwoDecimals
        // and subZeroAndDot then format.
        tvAll.setText(StringUtil.subZeroAndDot(StringUtil.cutToTwoDecimals(StringUtil.String2Double(model.getQuota()) + StringUtil.String2Double(model.getGiveNum()))));

        // The final background is s1 for a selected item with a blank giveId, g1 for a selected
        // item with a giveId, g3 for an unselected item with a blank giveId, and g2 otherwise.
        // Both branches set the background and all four text colors, so a recycled tile never
        // keeps the previous item's selection styling.
        if (model.isSelect()) {

            if (StringUtil.isBlank(model.getGiveId())) {
                layout.setBackground(context.getResources().getDrawable(R.mipmap.s1));

            } else {
                layout.setBackground(context.getResources().getDrawable(R.mipmap.g1));
            }

            tv1.setTextColor(context.getResources().getColor(R.color.white));
            tv2.setTextColor(context.getResources().getColor(R.color.white));
            tvMoney.setTextColor(context.getResources().getColor(R.color.white));
            tvAll.setTextColor(context.getResources().getColor(R.color.white));
        } else {

            if (StringUtil.isBlank(model.getGiveId())) {
                layout.setBackground(context.getResources().getDrawable(R.mipmap.g3));

            } else {
                layout.setBackground(context.getResources().getDrawable(R.mipmap.g2));
            }
            tv1.setTextColor(context.getResources().getColor(R.color.orger));
            tv2.setTextColor(context.getResources().getColor(R.color.orger));
            tvMoney.setTextColor(context.getResources().getColor(R.color.orger));
            tvAll.setTextColor(context.getResources().getColor(R.color.orger));
        }
        return contentView;
    }

}
