/*
 * Lists power values in a RecyclerView, appending "kW" to each string and coloring it gray. Each
 * holder's divider is hidden on every fourth position starting at zero.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.recharge.R;
import com.tordeza.recharge.holder.PowerInfoItemHolder;

import java.util.List;

public class PowerInfosAdapter extends RecyclerView.Adapter<PowerInfoItemHolder> {

    private List<String> dataList;
    private Context context;

    public PowerInfosAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(PowerInfoItemHolder holder, int position) {
        // A value of "7" is shown as "7kW".
        holder.title.setText(dataList.get(position) + "kW");
        holder.title.setTextColor(context.getResources().getColor(R.color.text_gray));
        // The divider is hidden at positions 0, 4, 8 and so on; for example, position 5 gives 5 %
        // 4 = 1, so its divider shows.
        if (position % 4 == 0) {
            holder.divide.setVisibility(View.GONE);
        } else {
            holder.divide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public PowerInfoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PowerInfoItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_powerfino_item, null));
    }


}
