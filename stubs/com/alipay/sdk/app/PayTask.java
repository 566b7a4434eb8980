package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask (a billing service, not rebuilt): there is no Alipay here, so
 * every payment ends unpaid, answered as "resultStatus={4000};memo={...};result={}".
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={Alipay is not available here, nothing was paid};result={}";
    }
}
