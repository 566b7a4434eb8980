/*
 * Binds each brand to a recycled or new item_car_type row and recolors it on every bind, according
 * to selectItem.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.CarListModel;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

/**
 * The brands of ChooseCarActivity's left list; the selected brand's row is white with blue text,
 * the others take the list's gray.
 */
public class ChooseCarMainAdapter extends BaseAdapter {

    /**
     * -1 matches no position, so no row is highlighted at first. setSelectItem alone redraws
     * nothing; rows take the new value when next bound.
     */
    private int selectItem = -1;

    public ChooseCarMainAdapter(Context context, List<CarListModel.CarBean> dataList) {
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
        tvCarType.setText(((CarListModel.CarBean) dataList.get(position)).getBrand());
        boolean selected = position == selectItem;
        // Both colors are set on every bind because rows are reused; setting only the selected
        // case would leave a reused row highlighted.
        v.setBackgroundColor(context.getResources().getColor(selected ? R.color.white : R.color.home_gray));
        tvCarType.setTextColor(context.getResources().getColor(selected ? R.color.blue : R.color.text_color));
        return v;
    }
}
