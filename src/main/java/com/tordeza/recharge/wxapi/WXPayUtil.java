/*
 * Builds a WeChat PayReq from the payment fields the caller supplies and sends it through the
 * WeChat SDK. The constructor creates the IWXAPI handle and registers Constant.WX_APPID with it.
 * startWXPay stores the seven fields, then genPayReq copies them into the shared req, and only
 * then does sendPayReq send it. This order matters because req is reused, so a send before a fill
 * would carry stale or empty values. The inner task replays the same fill-and-send steps behind a
 * progress dialog.
 */
package com.tordeza.recharge.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.tordeza.recharge.R;
import com.tordeza.recharge.net.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {

    private Activity context;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;
    /**
     * Overwritten by every getInstance call, which builds a new object each time instead of
     * reusing one.
     */
    public static WXPayUtil instance;

    public WXPayUtil(Activity context) {
        this.context = context;
        req = new PayReq();
        // The app id is null at creation; registerApp on the next line supplies it.
        msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(Constant.WX_APPID);

    }

    public static WXPayUtil getInstance(Activity context) {
        instance = new WXPayUtil(context);
        return instance;
    }

    /**
     * A single request object that genPayReq refills before each send.
     */
    PayReq req;
    final IWXAPI msgApi;

    /**
     * No null or empty check is made on any of the seven values.
     */
    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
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

    private void genPayReq() {

        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.sign = sign;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
    }

    private void sendPayReq() {

        // The boolean that sendReq returns is ignored, so this call does not report the payment
        // outcome.
        msgApi.sendReq(req);
    }

    /**
     * 获取prepay id 异步线程。
     */
    private class GetPrepayIdTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work and builds the dialog from the
            // activity's string resources.
            dialog = ProgressDialog.show(context, context.getString(R.string.app_tip), context.getString(R.string.getting_prepayid));
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Reuses the fields last set by startWXPay, so they must be set before this task runs.
            genPayReq();
            sendPayReq();
            return null;
        }
    }
}
