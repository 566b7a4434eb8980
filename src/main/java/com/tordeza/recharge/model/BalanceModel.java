/*
 * A flat bean of nine string fields with getters and setters. No field is parsed or checked, so
 * any field that was never set reads as null.
 */
package com.tordeza.recharge.model;

/**
 * Payment reply: isNeedPay, the Alipay orderInfo and the WeChat pay fields
 * (packageX holds WeChat's package value).
 */
public class BalanceModel {
    /**
     * Text, not a boolean; callers compare its value as a string.
     */
    private String isNeedPay;
    private String orderInfo;
    /**
     * The fields from appid through sign are each held separately, and none is derived from
     * another here.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Stays a String, so the value passes on with its exact digits and no numeric conversion.
     */
    private String timestamp;
    private String packageX;
    private String sign;

    public String getIsNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(String isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
