/*
 * Runs an Alipay payment on a worker thread and turns the returned status into a toast and, on
 * success, an action chosen by type. pay starts a thread that blocks in PayTask.pay, then posts
 * the raw result string to mHandler, which parses it with PayResult and branches on the status
 * code. One shared instance holds type, runCode and the latest Activity. setType and setRunCode
 * must therefore be called before pay, because the handler reads them only when the result
 * arrives. A later getInstance call changes which Activity receives the toasts and navigation.
 */
package com.tordeza.recharge.utils.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tordeza.recharge.model.eventbus.AlipaySuccess;
import com.tordeza.recharge.model.eventbus.Ischarging;
import com.tordeza.recharge.model.eventbus.WeXinPaySuccess;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.ui.view.recharge.EvaluateActivity;
import com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity;
import com.tordeza.recharge.utils.T;

import de.greenrobot.event.EventBus;

/**
 * @对象功能:支付宝工具类
 */
public class AliPayUtil {
    /**
     * Message codes that mHandler switches on: SDK_PAY_FLAG carries the payment result string from
     * pay's thread, and SDK_CHECK_FLAG carries a value that is shown in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private Activity activity;
    /**
     * One instance for the whole process; it keeps the Activity passed to the latest getInstance
     * call.
     */
    private static AliPayUtil instance=null;
    private boolean isPayThrowable=false;
    /**
     * Selects the success action in mHandler, from 0 to 3. The default -1 matches no branch, so a
     * successful payment then only shows the toast and stays on the current screen.
     */
    private int type=-1;
    /**
     * Handed to EvaluateActivity under the key "runCode" only when type is 0; it stays empty
     * unless setRunCode is called.
     */
    private String runCode="";
    private AliPayUtil(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returns the existing instance when there is one, now bound to this Activity, so toasts and
     * navigation use the screen that starts the payment.
     */
    public static AliPayUtil getInstance(Activity activity){
        if(instance==null)
            instance=new AliPayUtil(activity);
        instance.activity=activity;
        return instance;
    }
    /**
     * Built with no Looper argument, so it is bound to the thread that creates the instance, and
     * handleMessage runs there. That thread must have a Looper, and the toasts and startActivity
     * calls below rely on it being the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        T.showToast(activity, "支付成功");
                        // Posts Ischarging before AlipaySuccess, then opens EvaluateActivity with
                        // runCode and finishes the paying screen so that Back does not return to
                        // it.
                        if (type==0){
                            Ischarging ischarging=new Ischarging();
                            EventBus.getDefault().post(ischarging);
                            AlipaySuccess alipaySuccess=new AlipaySuccess();
                            EventBus.getDefault().post(alipaySuccess);

                            /**
                             * 跳转到评价页面
                             */
                            Intent intent=new Intent(activity, EvaluateActivity.class);
                            Bundle bundle=new Bundle();
                            //传递数据给下个页面
                            bundle.putString("runCode",runCode);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            activity.finish();
                        }else if (type==1){
                            Intent intent=new Intent(activity, MyWalletNoDetailsActivity.class);
                            // CLEAR_TOP brings an existing wallet screen in the task forward and
                            // removes the screens above it, rather than stacking a second copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }else if (type==2){
                            // Only posts WeXinPaySuccess; this branch neither navigates nor
                            // finishes, leaving that to subscribers of the event.
                            WeXinPaySuccess paySuccess=new WeXinPaySuccess();
                            EventBus.getDefault().post(paySuccess);
                        }else if (type==3){
                            Intent intent=new Intent(activity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        // “8000”代表支付结果还在确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            T.showToast(activity, "支付结果确认中");
                        } else {
                            // 其他值都按支付失败处理
                            T.showToast(activity, "支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    T.showToast(activity, "检查结果为："
                            + msg.obj);
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * PayTask.pay blocks until the user leaves the payment flow, so it runs on a new thread. Each
     * call starts its own thread, and the result reaches the UI only through mHandler.
     */
    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo,true);
                System.out.println("result--->"+result);
                // Hands the result back to mHandler's thread, because the toasts and navigation
                // cannot be done from this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPayThrowable() {
        return isPayThrowable;
    }

    public void setPayThrowable(boolean payThrowable) {
        isPayThrowable = payThrowable;
    }

    public String getRunCode() {
        return runCode;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }
}
