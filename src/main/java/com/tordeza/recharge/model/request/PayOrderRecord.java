/*
 * Holds the parameters for paying an order record: its number, a record type, discount and coupon
 * identifiers, fee amounts, a stop reason and the energy charged. It does no calculation.
 * totalFee, payableFee, chargingFee and serviceFee are each set on their own, so the class does
 * not keep them consistent. Text fields are null until set; type reads 0.
 */
package com.tordeza.recharge.model.request;

/**
 * 所需传递参数
 */
public class PayOrderRecord {

    private String orderRecordNum;
    /**
     * An unset type reads 0, the first code listed, so a caller that forgets to set it sends the
     * record as that type.
     */
    private int type;//（0：订单，1：预约，2：呼叫）
    /**
     * Held as text, and this class never applies it to any fee.
     */
    private String blocDiscount;// 优惠比率
    private String activityDiscountId;// 活动优惠id
    private String couponCode;// 优惠券编号
    /**
     * Amounts are strings, so no rounding or arithmetic happens here; the caller formats each
     * value.
     */
    private String totalFee;// 总费用：元
    private String payableFee;// 应收金额：元
    private String chargingFee;// 充电费用：元
    private String serviceFee;// 服务费用：元
    private String stopReason;// 结束原因
    /**
     * Stored as text like the fees and not checked against any of them.
     */
    private String chargingPower;// 充电电量kw*h


    public String getOrderRecordNum() {
        return orderRecordNum;
    }

    public void setOrderRecordNum(String orderRecordNum) {
        // Like every setter here, it stores the value as given with no validation.
        this.orderRecordNum = orderRecordNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBlocDiscount() {
        return blocDiscount;
    }

    public void setBlocDiscount(String blocDiscount) {
        this.blocDiscount = blocDiscount;
    }

    public String getActivityDiscountId() {
        return activityDiscountId;
    }

    public void setActivityDiscountId(String activityDiscountId) {
        this.activityDiscountId = activityDiscountId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }


    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getPayableFee() {
        return payableFee;
    }

    public void setPayableFee(String payableFee) {
        this.payableFee = payableFee;
    }

    public String getChargingFee() {
        return chargingFee;
    }

    public void setChargingFee(String chargingFee) {
        this.chargingFee = chargingFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public String getChargingPower() {
        return chargingPower;
    }

    public void setChargingPower(String chargingPower) {
        this.chargingPower = chargingPower;
    }
}
