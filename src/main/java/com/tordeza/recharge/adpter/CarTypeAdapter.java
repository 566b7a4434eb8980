/*
 * Shows the brand of each CarListModel.CarBean in dataList as a single text row from
 * item_car_type, inflating the layout only when no recycled view is passed.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.CarListModel;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {

    public CarTypeAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        // The cast assumes every element of dataList is a CarBean; any other type throws
        // ClassCastException.
        CarListModel.CarBean car = (CarListModel.CarBean) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_car_type, null);
        }
        TextView carType = ViewHolder.get(v, R.id.tvCarType);
        carType.setText(car.getBrand());
        return v;
    }
}
