/*
 * Lists discounts as item_discount rows showing the discount's name, its rate in the tenths form
 * used for Chinese discounts, and a selection icon. Whether a row is selected comes from the
 * bean's isSelect flag, so the selection state lives in the data and is redrawn on every bind.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.ActiveDiscountModel;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class DiscountAdapter extends BaseAdapter {

    public DiscountAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        ActiveDiscountModel.DiscountListBean discount = (ActiveDiscountModel.DiscountListBean) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_discount, null);
        }
        TextView tvTitle =ViewHolder.get(v, R.id.tvTitle);
        TextView tvCorporateDiscount =ViewHolder.get(v, R.id.tvCorporateDiscount);
        ImageView ivCorporateDiscount = ViewHolder.get(v, R.id.ivCorporateDiscount);
        tvTitle.setText(discount.getDiscountName());
        // The discount fraction is multiplied by ten before StringUtil.cutToTwoDecimals formats it and "折" is
        // appended. For example, "0.8" becomes 8.
        tvCorporateDiscount.setText(StringUtil.cutToTwoDecimals(StringUtil.String2Double(discount.getDiscountNum())*10)+"折");

        // Selected rows show the rb_push drawable and others show the oc2 image; both branches set
        // the image, so a recycled row never keeps the wrong state.
        if(discount.isSelect()){
            ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.drawable.rb_push));
        }else{
            ivCorporateDiscount.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
        }
        return v;
    }
}
