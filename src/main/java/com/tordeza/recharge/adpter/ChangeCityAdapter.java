/*
 * Lists cities for selection: each CitysListModel.CityBean in dataList becomes an item_change_city
 * row showing only the city's name, with the layout inflated only when no recycled view is
 * supplied.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.CitysListModel;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class ChangeCityAdapter extends BaseAdapter {
    public ChangeCityAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        CitysListModel.CityBean city = (CitysListModel.CityBean) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_change_city, null);
        }
        TextView tvCityName =ViewHolder.get(v, R.id.tvCityName);
        // Setting the text on every call replaces the name left from whichever city the recycled
        // row showed before.
        tvCityName.setText(city.getName());
        return v;
    }
}
