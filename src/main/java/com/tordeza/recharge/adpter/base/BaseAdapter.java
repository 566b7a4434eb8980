/*
 * Adapts a raw List to the widget adapter contract: count, item and id come from dataList and the
 * position, and getView hands every row to the subclass.
 */
package com.tordeza.recharge.adpter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表适配器基类：数据来自 dataList，每行的视图由子类的 getAdapterViewAtPosition 给出
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    protected Context context;
    protected List dataList;

    public BaseAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view asks for no items.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range check here, so position must be below getCount().
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getAdapterViewAtPosition(position, convertView, parent);
    }

    public abstract View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent);
}
