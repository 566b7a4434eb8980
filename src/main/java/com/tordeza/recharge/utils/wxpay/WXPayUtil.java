/*
 * Sends a WeChat Pay request built from order fields that were prepared and signed elsewhere.
 * startWXPay stores the eight strings, genPayReq copies all but WX_APPID into the shared PayReq,
 * and sendPayReq registers WX_APPID and passes the request to the WeChat client through IWXAPI.
 * getInstance builds a new object on every call and stores it in the public static instance field,
 * replacing the previous one.
 */
package com.tordeza.recharge.utils.wxpay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.tordeza.recharge.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

/**
 * 微信支付
 */
public class WXPayUtil {
    PayReq req;
    /**
     * Created with a null app id; the id is supplied by registerApp in sendPayReq each time a
     * request is sent.
     */
    final IWXAPI msgApi;
    private Activity context;
    /**
     * Used only for registerApp, while appId is the value placed in the request itself.
     */
    private String WX_APPID;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;
    public static WXPayUtil instance;

    public WXPayUtil(Activity context) {
        this.context = context;
        req = new PayReq();
        msgApi = WXAPIFactory.createWXAPI(context, null);
    }

    public static WXPayUtil getInstance(Activity context) {
        instance = new WXPayUtil(context);
        return instance;
    }

    /**
     * Nothing is signed or computed here. sign and the other values are copied into the request
     * unchanged, so they must already match what the payment server issued.
     */
    public void startWXPay(String WX_APPID, String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        this.WX_APPID = WX_APPID;
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.packageValue = packageValue;
        this.sign = sign;
        genPayReq();
        sendPayReq();
    }

    /**
     * 显示进度框，生成并发起支付请求
     */
    private class GetPrepayIdTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;

        @Override
        protected Void doInBackground(Void... params) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // 生成预付单参数
            genPayReq();
            // 发起支付请求
            sendPayReq();
            return null;
        }

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(context, context.getString(R.string.app_tip), context.getString(R.string.getting_prepayid));
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * 生成预付单参数
     */
    private void genPayReq() {

        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId =prepayId;

        req.sign = sign;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;

    }

    /**
     * 调起微信支付
     */
    private void sendPayReq() {
        msgApi.registerApp(WX_APPID);
        msgApi.sendReq(req);
    }

    /**
     * 生成随机码
     *
     * @return 随机码
     */
    private String genNonceStr() {
        Random random = new Random();
        // Hashes the decimal text of a random number from 0 to 9999, so 42 gives the MD5 of "42"
        // and there are at most 10000 distinct values.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * 生成时间戳
     *
     * @return 生成时间戳
     */
    private long genTimeStamp() {
        // Integer division drops the milliseconds, so 12345 ms gives 12 seconds.
        return System.currentTimeMillis() / 1000;
    }


}
