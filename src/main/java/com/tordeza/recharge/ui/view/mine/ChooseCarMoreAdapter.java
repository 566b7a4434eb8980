package com.tordeza.recharge.ui.view.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

/**
 * The type names of the chosen brand in ChooseCarActivity's right list; getItem gives the name.
 * The selected row's text is blue; the first row is selected at first, as the activity picks it.
 */
public class ChooseCarMoreAdapter extends BaseAdapter {

    private int selectItem = 0;

    public ChooseCarMoreAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = View.inflate(context, R.layout.item_car_type, null);
        }
        TextView tvCarType = ViewHolder.get(v, R.id.tvCarType);
        tvCarType.setText((String) dataList.get(position));
        tvCarType.setTextColor(context.getResources().getColor(position == selectItem ? R.color.blue : R.color.text_color));
        return v;
    }
}
