/*
 * Binds each comment record in dataList into an item_car_comment row: a round avatar loaded from
 * the image URL, a masked or plain author name, the content, the creation time and a star rating.
 * The layout is inflated only when the list passes no recycled view, so every field is set on each
 * call to overwrite values left from the previous row.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.GetCommentModel;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.view.SmallStarNoClickView;
import com.tordeza.recharge.widget.NetImageView;

import java.util.List;

public class CarCommentAdapter extends BaseAdapter {
    public CarCommentAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        GetCommentModel.RawRecordsBean comment = (GetCommentModel.RawRecordsBean) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_car_comment, null);
        }
        NetImageView ivHead =ViewHolder.get(v, R.id.ivHead);
        SmallStarNoClickView starView = ViewHolder.get(v, R.id.starView);
        TextView tvContent = ViewHolder.get(v, R.id.tvContent);
        TextView tvTime = ViewHolder.get(v, R.id.tvTime);
        TextView tvName = ViewHolder.get(v, R.id.tvName);
        ivHead.loadRoundHttpImage(comment.getImgUrl());
        String name = "";
        if (!TextUtils.isEmpty(comment.getName())) {
            // A name that StringUtil.isMobile accepts keeps its first three characters and
            // everything from index 7, with four asterisks between them; for example 12345678901
            // becomes 123****8901.
            if (StringUtil.isMobile(comment.getName())) {
                name += comment.getName().substring(0, 3) + "****" + comment.getName().substring(7);
                tvName.setText(name);
            }else{
                tvName.setText(comment.getName());
            }

        }else {
            // The name is cleared explicitly so a recycled row does not keep the previous author's
            // name.
            tvName.setText("");
        }

        tvContent.setText(comment.getContent());
        tvTime.setText(comment.getCreateTime());
        starView.setStarNum(comment.getCommentScore());
        return v;
    }
}
