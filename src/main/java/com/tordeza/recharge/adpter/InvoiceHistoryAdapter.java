/*
 * Displays the user's invoice requests with their creation time, amount, title and a colored
 * status, and wires two actions for each row. The status comes from payStatus first and, once the
 * invoice is paid, from invoiceStatus; the pay area is shown only for unpaid invoices. Tapping pay
 * posts a message to the Handler given by the owner, with what set to 0 and the invoice bean as
 * obj, while tapping the row opens InvoiceDetailsActivity with the invoice id under the key "id".
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.GetInvoiceList;
import com.tordeza.recharge.ui.view.invoice.InvoiceDetailsActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class InvoiceHistoryAdapter extends BaseAdapter  {
    /**
     * Supplied by the screen that creates this adapter; it must not be null, because the pay
     * listener calls obtainMessage on it.
     */
    private Handler handler;
    public InvoiceHistoryAdapter(Context context, List dataList, Handler handler) {
        super(context, dataList);
        this.handler = handler;
    }

    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {
        GetInvoiceList.ListBean list = (GetInvoiceList.ListBean) dataList.get(position);
        if (v == null) {
            v = View.inflate(context, R.layout.item_invoicehistory, null);
        }
        TextView tvTime =ViewHolder.get(v, R.id.tvTime);
        TextView tvStatus =ViewHolder.get(v, R.id.tvStatus);
        TextView tvMoney =ViewHolder.get(v, R.id.tvMoney);
        TextView tvCompanyName =ViewHolder.get(v, R.id.tvCompanyName);
        TextView tvPay =ViewHolder.get(v, R.id.tvPay);
        LinearLayout llPay =ViewHolder.get(v, R.id.llPay);
        tvTime.setText(list.getCreateTime());
        tvMoney.setText(StringUtil.judgeIsNull(list.getAmount()));
        tvCompanyName.setText(list.getTitle());
        if(!StringUtil.isBlank(list.getPayStatus())){
            // A payStatus of "0" means the invoice awaits payment, so the pay area shows with an
            // orange 未付款 (unpaid).
            if(list.getPayStatus().equals("0")){  //待支付
                llPay.setVisibility(View.VISIBLE);
                tvStatus.setText("未付款");
                tvStatus.setTextColor(Color.parseColor("#F5A623"));
            }else{
                if(!StringUtil.isBlank(list.getInvoiceStatus())){
                    // After payment, an invoiceStatus of 0, 1 or 2 maps to not yet issued (red),
                    // issued (blue) or mailed (green), and each of these hides the pay area.
                    if(list.getInvoiceStatus().equals("0")){  //待开票
                        llPay.setVisibility(View.GONE);
                        tvStatus.setText("未开票");
                        tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                    }else if(list.getInvoiceStatus().equals("1")){ //已开票
                        llPay.setVisibility(View.GONE);
                        tvStatus.setText("已开票");
                        tvStatus.setTextColor(Color.parseColor("#468EE5"));
                    }else if(list.getInvoiceStatus().equals("2")){ //已寄出
                        llPay.setVisibility(View.GONE);
                        tvStatus.setText("已寄出");
                        tvStatus.setTextColor(Color.parseColor("#09BB07"));
                    }
                }else{
                    // A paid invoice with a blank invoiceStatus only hides the pay area.
                    llPay.setVisibility(View.GONE);
                }
            }
        }else{
            // A blank payStatus hides the pay area.
            llPay.setVisibility(View.GONE);
        }

        // The listeners are set again on every bind so that a recycled row acts on the invoice it
        // now shows rather than the one it showed before.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = list;
                handler.sendMessage(msg);
            }
        });

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle =new Bundle();
                bundle.putString("id",list.getId());
                Intent intent =new Intent(context, InvoiceDetailsActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return v;
    }
}
