/*
 * Binds one wallet transaction row. Each call to getAdapterViewAtPosition takes the
 * WalletShowDetailsModel.ListBean at the position from the inherited dataList and reuses or
 * inflates item_recharge_details_child. It then fills an icon, a label, a payment-way image and a
 * signed, colored amount. The type code drives both the amount's sign and the label, and the way
 * code picks the payment image.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.WalletShowDetailsModel;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

/**
 * 消费记录详情
 */

public class RechargeListChildAdapter extends BaseAdapter {

    public RechargeListChildAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View contentView, ViewGroup arg2) {
        // Every element of dataList must be a WalletShowDetailsModel.ListBean, or this cast throws
        // ClassCastException.
        WalletShowDetailsModel.ListBean model = (WalletShowDetailsModel.ListBean) dataList.get(position);
        // A non-null contentView is a recycled row, so each child view below has to be set again
        // for the current item.
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.item_recharge_details_child, null);
        }

        ImageView ivIcon = ViewHolder.get(contentView, R.id.ivIcon);
        TextView tvName = ViewHolder.get(contentView, R.id.tvName);
        ImageView ivType = ViewHolder.get(contentView, R.id.ivType);
        TextView tvMoney = ViewHolder.get(contentView, R.id.tvMoney);

        // Only type 0 counts as money coming in. With money 50 it shows "+50" in red_text, while
        // every other type, including unknown ones, shows "-50" in blue.
        if (model.getType() == 0) {
            tvMoney.setText("+" + model.getMoney());
            tvMoney.setTextColor(context.getResources().getColor(R.color.red_text));
        } else {
            tvMoney.setText("-" + model.getMoney());
            tvMoney.setTextColor(context.getResources().getColor(R.color.blue));
        }
        //支付方式：1等于支付宝，2等于微信，其他为余额
        if (model.getWay() == 1) {
            ivType.setImageResource(R.mipmap.zfb);
        } else if (model.getWay() == 2) {
            ivType.setImageResource(R.mipmap.ex);
        } else {
            ivType.setImageResource(R.mipmap.ye);
        }
        // Types 2 and 4 share one label and icon, as do 3 and 5. A type outside 0 to 7 sets
        // neither tvName nor ivIcon, so a recycled row keeps the previous item's text and icon.
        if (model.getType() == 0) {
            tvName.setText("钱包充值");
            ivIcon.setImageResource(R.mipmap.cz);
        } else if (model.getType() == 1) {
            tvName.setText("充电");
            ivIcon.setImageResource(R.mipmap.cd);
        } else if (model.getType() == 2) {
            tvName.setText("一键召车消费");
            ivIcon.setImageResource(R.mipmap.che);
        } else if (model.getType() == 3) {
            tvName.setText("预约召车消费");
            ivIcon.setImageResource(R.mipmap.yuyue1);
        } else if (model.getType() == 4) {
            tvName.setText("一键召车消费");
            ivIcon.setImageResource(R.mipmap.che);
        } else if (model.getType() == 5) {
            tvName.setText("预约召车消费");
            ivIcon.setImageResource(R.mipmap.yuyue1);
        } else if (model.getType() == 6) {
            tvName.setText("发票邮费消费");
            ivIcon.setImageResource(R.mipmap.s3);
        } else if (model.getType() == 7) {
            tvName.setText("保证金召车消费");
            ivIcon.setImageResource(R.mipmap.z2);
        }
        return contentView;
    }

}
