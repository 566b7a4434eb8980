/*
 * RecyclerView row holder with a title TextView and a divider view, both filled by
 * ButterKnife.bind in the constructor from the ids on the @Bind annotations; the fields stay
 * public because the binder assigns them directly.
 */
package com.tordeza.recharge.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tordeza.recharge.R;

public class PowerInfoItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.divide_view)
    public View divide;

    public PowerInfoItemHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
