/*
 * Inflates item_home_recharge for each position and returns it without binding any data, so every
 * row shows the layout's default content whatever dataList holds.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;

import java.util.List;

public class DemoAdapter extends BaseAdapter {

    public DemoAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {

        if (v == null) {
            v = View.inflate(context, R.layout.item_home_recharge, null);
        }

        return v;
    }

}
