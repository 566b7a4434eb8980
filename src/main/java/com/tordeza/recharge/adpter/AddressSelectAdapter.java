/*
 * Renders each MapAddressModel in the inherited dataList as a row, with its name as the title and
 * its district underneath. The row layout is inflated only when no recycled view is passed in.
 * Otherwise the existing view is refilled, so both text fields are set on every bind.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.MapAddressModel;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

/**
 * 选择地址的适配器
 */

public class AddressSelectAdapter extends BaseAdapter {

    public AddressSelectAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        // The list must hold only MapAddressModel objects, because any other element makes this
        // cast throw ClassCastException.
        MapAddressModel model = (MapAddressModel) dataList.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.
                    item_address_select, null);
        }

        TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);

        tvTitle.setText(model.getName());
        tvName.setText(model.getDistrict());

        return convertView;
    }
}
