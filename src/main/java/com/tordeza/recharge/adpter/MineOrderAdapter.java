/*
 * Fills an order row from a MyOrderListModel.ListBean with the order number, plate, location,
 * total fee, a status label, and a title plus fee rows chosen by order type. Status and type are
 * integer codes checked in if/else chains. The in-progress label also depends on type, and the
 * unpaid label depends on the pay flag. Fee values pass through StringUtil.judgeIsNull before
 * display.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.MyOrderListModel;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

/**
 * 车主 当前订单 订单详情集合适配器
 */

public class MineOrderAdapter extends BaseAdapter {

    public MineOrderAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View getAdapterViewAtPosition(int position, View convertView, ViewGroup parent) {
        final MyOrderListModel.ListBean bean = (MyOrderListModel.ListBean) dataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_car_details, null);
        }
        TextView orderRecordNum = ViewHolder.get(convertView, R.id.tv_order_number);
        TextView plateNumber = ViewHolder.get(convertView, R.id.tv_order_carNumber);
        TextView location = ViewHolder.get(convertView, R.id.tv_order_address);
        TextView callFee = ViewHolder.get(convertView, R.id.tv_order_zhaocefei);
        TextView tvElectricity = ViewHolder.get(convertView, R.id.tvElectricity);
        TextView tvTip = ViewHolder.get(convertView, R.id.tvTip);
        TextView totalFee = ViewHolder.get(convertView, R.id.tv_order_totalMoney);
        TextView status = ViewHolder.get(convertView, R.id.order_status);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
        LinearLayout llRecharge = ViewHolder.get(convertView, R.id.llRecharge);
        LinearLayout llServiceFee = ViewHolder.get(convertView, R.id.llServiceFee);
        LinearLayout llZaoce  = ViewHolder.get(convertView, R.id.llZaoce);
        LinearLayout llFeeMoney  = ViewHolder.get(convertView, R.id.llFeeMoney);
        // A null order number or plate skips setText, so a recycled view keeps the previous row's
        // text there.
        if (bean.getOrderRecordNum() != null) {
            orderRecordNum.setText(bean.getOrderRecordNum());
        }

        if (bean.getPlateNumber() != null) {
            plateNumber.setText(bean.getPlateNumber());
        }

        // A blank location is shown as "未知" (unknown).
        if (StringUtil.isBlank(bean.getLocation())) {
            location.setText("未知");
        } else {
            location.setText(bean.getLocation());
        }
        // The total fee is shown for every order type.
        totalFee.setText(StringUtil.judgeIsNull(bean.getTotalFee()));

        // Status 0 reads "charging" for types 1, 4 and 5, which include charging, and "in
        // progress" otherwise. Status 1 and 3 show "unpaid" when pay is 0, else "completed" or
        // "cancelled by user". Status 2 is an abnormal order and 4 is cancelled by the platform.
        // For example, status 3 with pay 1 gives "用户取消". Any other status leaves the label
        // unchanged.
        if (bean.getStatus() == 0) {
            if (bean.getType() == 1|| bean.getType() == 4|| bean.getType() == 5) {
                status.setText("充电中");
            } else {
                status.setText("执行中");
            }
        } else if (bean.getStatus() == 1) {
            if (bean.getPay() == 0) {
                status.setText("未支付");
            } else {
                status.setText("已完成");
            }

        } else if (bean.getStatus() == 2) {
            status.setText("异常订单");
        }else if (bean.getStatus() == 3) {
            if (bean.getPay() == 0) {
                status.setText("未支付");
            } else {
                status.setText("用户取消");
            }
        }else if (bean.getStatus() == 4) {
            status.setText("平台取消");
        }

        // Type selects the title and which fee rows show. Type 0 hides the whole fee block and
        // touches nothing else. Type 1 shows charge and service fee with llZaoce hidden. Types 2
        // and 3 show only llZaoce, filled from the call fee or the reservation fee. Types 4 and 5
        // show all three rows, with callFee taken from the call fee for 4 and from the reservation
        // fee for 5.
        if (bean.getType() == 0) {
            tvTitle.setText("充值订单号");
            llFeeMoney.setVisibility(View.GONE);
        }else if (bean.getType() == 1) {
            tvTitle.setText("充电订单号");

            // Each branch sets every row visibility it relies on, because the view may be recycled
            // from a row of another type.
            llFeeMoney.setVisibility(View.VISIBLE);
            llZaoce.setVisibility(View.GONE);
            llRecharge.setVisibility(View.VISIBLE);
            llServiceFee.setVisibility(View.VISIBLE);
            tvElectricity.setText(StringUtil.judgeIsNull(bean.getChargeFee()));
            tvTip.setText(StringUtil.judgeIsNull(bean.getServiceFee()));
        }else if (bean.getType() == 2) {
            llFeeMoney.setVisibility(View.VISIBLE);
            llZaoce.setVisibility(View.VISIBLE);
            llRecharge.setVisibility(View.GONE);
            llServiceFee.setVisibility(View.GONE);
            tvTitle.setText("召车订单号");
            callFee.setText(StringUtil.judgeIsNull(bean.getCallFee()));
        }else if (bean.getType() == 3) {
            llFeeMoney.setVisibility(View.VISIBLE);
            tvTitle.setText("预约订单号");
            llZaoce.setVisibility(View.VISIBLE);
            llRecharge.setVisibility(View.GONE);
            llServiceFee.setVisibility(View.GONE);
            callFee.setText(StringUtil.judgeIsNull(bean.getReserverFee()));
        }else if (bean.getType() == 4) {
            llFeeMoney.setVisibility(View.VISIBLE);
            tvTitle.setText("召车+充电订单号");
            llZaoce.setVisibility(View.VISIBLE);
            llRecharge.setVisibility(View.VISIBLE);
            llServiceFee.setVisibility(View.VISIBLE);
            tvElectricity.setText(StringUtil.judgeIsNull(bean.getChargeFee()));
            tvTip.setText(StringUtil.judgeIsNull(bean.getServiceFee()));
            callFee.setText(StringUtil.judgeIsNull(bean.getCallFee()));
        }else if (bean.getType() == 5) {
            llFeeMoney.setVisibility(View.VISIBLE);
            tvTitle.setText("预约+充电订单号");
            llZaoce.setVisibility(View.VISIBLE);
            llRecharge.setVisibility(View.VISIBLE);
            llServiceFee.setVisibility(View.VISIBLE);
            tvElectricity.setText(StringUtil.judgeIsNull(bean.getChargeFee()));
            tvTip.setText(StringUtil.judgeIsNull(bean.getServiceFee()));
            callFee.setText(StringUtil.judgeIsNull(bean.getReserverFee()));
        }

        return convertView;
    }
}
