package com.tencent.mm.opensdk.modelpay;

/**
 * Stand-in for the WeChat OpenSDK's pay request: WeChat is never installed here, so this only
 * holds the fields the app fills in; IWXAPI.sendReq pays nothing with it.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
