/*
 * Shows the live state of one charging session and drives its end. Intent extras fill a shared
 * StopOrReCharging request, and a Handler loop asks the presenter for charging details every five
 * seconds. onSuccess then refreshes the readings, shows a waiting dialog, or ends the session
 * through charginEnd, which leads to a bill screen. The end button sends a stop request, which is
 * retried every ten seconds while the server reports it unfinished, and runs a two-minute
 * countdown. Once a countdown completes, later presses only offer the contact dialog. The back key
 * is swallowed, so the screen is left only through these paths.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.MyApplication;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.IsGoingOn;
import com.tordeza.recharge.model.RechargingModel;
import com.tordeza.recharge.model.eventbus.Ischarging;
import com.tordeza.recharge.model.request.StopOrReCharging;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.recharge.RechargePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.widget.PackageDialog;

import de.greenrobot.event.EventBus;

public class ChargingStatusActivity extends BaseActivity<RechargePresenter> implements BaseView {
    @Bind(R.id.bt_end_charging)
    Button btEndCharging;
    @Bind(R.id.tvRatedElectric)
    TextView tvRatedElectric;
    @Bind(R.id.tvRatedVoltage)
    TextView tvRatedVoltage;
    @Bind(R.id.tvRatedPower)
    TextView tvRatedPower;
    @Bind(R.id.tvDegree)
    TextView tvDegree;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvElectricityPay)
    TextView tvElectricityPay;
    @Bind(R.id.activity_charging_status)
    LinearLayout activityChargingStatus;
    @Bind(R.id.tvElectricitySoc)
    TextView tvElectricitySoc;
    /**
     * One request object is shared by the detail poll, the first stop request and every stop
     * retry; loadDataFromServer fills it from the three code fields below.
     */
    private StopOrReCharging reCharging = new StopOrReCharging();
    /**
     * Each of these code fields stays empty when receiveData finds no matching extra, and is then
     * sent as an empty value.
     */
    private String runCode = "";
    private String chargingGunCode = "";
    private String orderRecordNum = "";
    /**
     * Counts completed stop countdowns; onViewClicked shows the stop confirmation only while this
     * is 0, and after that the contact dialog.
     */
    private int count = 0;
    /**
     * Non-cancelable dialog shown while detail responses have startChargeFlag "0"; the other
     * detail outcomes and all stop outcomes cancel it.
     */
    PackageDialog dialog;
    /**
     * Countdown started when a stop is confirmed; kept so onDestroy can cancel it.
     */
    CountDownTimer downTimer;


    /**
     * Message 0 re-posts itself after each query, so a single sendEmptyMessage(0) keeps polling
     * every 5000 ms, whatever the responses say. It runs until removeCallbacksAndMessages(null)
     * clears the queue, which onSuccess does for stop reasons 01 to 03 and onDestroy does on
     * teardown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 每5秒查询一次充电状态
                    presenter.getChargingDetail(reCharging);
                    handler.sendEmptyMessageDelayed(0, 5 * 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds pending stop retries; it is cleared when the countdown finishes or the activity is
     * destroyed, which ends the retry chain.
     */
    Handler stopRetryHandler = new Handler();
    /**
     * Built only on the first charginEnd call; because it stays non-null afterwards, later polls
     * cannot stack further end dialogs.
     */
    AlertDialog.Builder endDialogBuilder;
    /**
     * Set by the end button and cleared again when its confirmation is cancelled. While true,
     * onSuccess no longer reacts to stop reasons and only refreshes the readings, leaving the
     * stopCharging response to drive the end of the session.
     */
    private boolean isEndchargeButton = false;
    final String TAG = "结束充电";
    /**
     * Stays 0 unless the intent supplies it; charginEnd sends 0 to ChargingBillsActivity and any
     * other value to CallCarRechargeActivity.
     */
    private int rechargeType = 0;

    @Override
    protected int setView() {
        return R.layout.activity_charging_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new PackageDialog(this);

        initializeBaseView();
        setTvTitle("充电状态");
        setWhiteTitle();
    }

    @Override
    protected void onDestroy() {
        // Removing both handlers' queues and cancelling the timer keeps polling, stop retries and
        // countdown ticks from touching a destroyed activity.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (stopRetryHandler != null) {
            stopRetryHandler.removeCallbacksAndMessages(null);
        }

        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("rechargeType")) {
            rechargeType = getIntent().getIntExtra("rechargeType", 0);
        }
        if (getIntent().hasExtra("runCode")) {
            runCode = getIntent().getStringExtra("runCode");
        }

        if (getIntent().hasExtra("chargingGunCode")) {
            chargingGunCode = getIntent().getStringExtra("chargingGunCode");
        }

        if (getIntent().hasExtra("orderRecordNum")) {
            orderRecordNum = getIntent().getStringExtra("orderRecordNum");
        }
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        // The request must hold these codes before message 0 is first handled, since every poll
        // and stop call sends this same object.
        reCharging.setRunCode(runCode);
        reCharging.setChargingGunCode(chargingGunCode);
        reCharging.setOrderRecordNum(orderRecordNum);
        handler.sendEmptyMessage(0);
    }

    private RechargingModel rechargingModel;

    @Override
    public void onSuccess(Object model, int tag) {
        // Detail responses branch first on startChargeFlag: "0" keeps the waiting dialog up, "1"
        // checks stop reasons, and "2" closes the screen. isException is consulted only when the
        // flag matches none of these; anything else just refreshes the readings.
        if (tag == Constant.getChargingDetail) {
            rechargingModel = (RechargingModel) model;
            if (rechargingModel != null) {


                if (!StringUtil.isBlank(rechargingModel.getStartChargeFlag()) && rechargingModel.getStartChargeFlag().equals("0")) {
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (!StringUtil.isBlank(rechargingModel.getStartChargeFlag()) && rechargingModel.getStartChargeFlag().equals("1")) {
                    if (!isEndchargeButton)//没有点击结束充电按钮
                    {


                        // Reasons 01, 02 and 03 are handled identically: show the final readings,
                        // stop polling, then show the end dialog.
                        if (!StringUtil.isBlank(rechargingModel.getStopReason()) && rechargingModel.getStopReason().equals("01")) {
                            hidePd();
                            dialog.cancel();
                            setData();
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);

                            }


                            charginEnd(rechargingModel, "充电结束");

                        } else if (!StringUtil.isBlank(rechargingModel.getStopReason()) && rechargingModel.getStopReason().equals("02")) {
                            hidePd();
                            dialog.cancel();
                            setData();
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);

                            }


                            charginEnd(rechargingModel, "充电结束");

                        } else if (!StringUtil.isBlank(rechargingModel.getStopReason()) && rechargingModel.getStopReason().equals("03")) {
                            hidePd();
                            dialog.cancel();
                            setData();
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);

                            }


                            charginEnd(rechargingModel, "充电结束");

                            //充电车故障
                        } else if (!StringUtil.isBlank(rechargingModel.getStopReason()) && rechargingModel.getStopReason().equals("04")) {
                            hidePd();
                            dialog.cancel();

                            charginEnd(rechargingModel, "充电车故障");
                        } else {
                            hidePd();
                            dialog.cancel();
                            setData();
                        }

                    } else {
                        hidePd();
                        dialog.cancel();
                        setData();
                    }

                } else if (!StringUtil.isBlank(rechargingModel.getStartChargeFlag()) && rechargingModel.getStartChargeFlag().equals("2")) {//开启失败
                    hidePd();
                    dialog.cancel();
                    T.showToast(context, "开启失败，请重试");
                    finish();

                } else if (rechargingModel.getIsException() == 1) { //充电异常
                    hidePd();
                    dialog.cancel();
                    T.showToast(context, "充电异常");

                    charginEnd(rechargingModel, "充电异常");

                } else {
                    setData();
                    hidePd();
                    dialog.cancel();
                }


            }
        } else if (tag == Constant.stopCharging) {
            // For a stop response, the progress shown when the stop was confirmed is hidden
            // whatever the outcome.
            hidePd();
            dialog.cancel();

            RechargingModel rechargingModel = (RechargingModel) model;
            if (rechargingModel != null) {
                // endChargeFlag "1" means the stop took effect. Any other value sends the same
                // request again after 10000 ms, and each retry's response comes back here. Retries
                // therefore repeat until success, an error, or the countdown clearing
                // stopRetryHandler.
                if (rechargingModel.getEndChargeFlag().equals("1")) {//1 结束充电成功，否则10秒后重试
                    // A non-blank total other than the exact text "0.0" leads to the end dialog. A
                    // blank total or "0.0" closes the screen with a notice, so "0" or "0.00" would
                    // still count as payable.
                    if (!StringUtil.isBlank(rechargingModel.getTotalPay()) && !rechargingModel.getTotalPay().equals("0.0")) {
                        charginEnd(rechargingModel, "充电完成");
                    } else {
                        T.showToast(context, "充电金额为0，不需要支付");
                        finish();
                    }
                } else {
                    stopRetryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.stopCharging(reCharging);
                        }
                    }, 10 * 1000);
                }


            }
        }
    }

    /**
     * Used when the stop request errors, or when the end button is pressed after a completed
     * countdown; its only button opens HomeActivity and then calls MyApplication's exit.
     */
    private void showContactDialog() {
        new AlertDialog.Builder(this)
                .setMessage("停止失败，请联系客服")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openActivity(HomeActivity.class);
                        dialog.dismiss();
                        MyApplication.getInstance().exit();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen while a session may still be
        // running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the field rechargingModel, so it may only run after onSuccess has stored a detail
     * response. Pay goes through judgeIsNull, then cutToTwoDecimals, and gets a currency suffix;
     * SOC gets a percent sign. Each time part is zero-padded by dealTime before the parts are
     * joined as hours:minutes:seconds.
     */
    private void setData() {
        tvRatedElectric.setText(rechargingModel.getRatedElectric());
        tvRatedPower.setText(rechargingModel.getRatedPower());
        tvRatedVoltage.setText(rechargingModel.getRatedVoltage());
        tvElectricityPay.setText(StringUtil.cutToTwoDecimals(StringUtil.judgeIsNull(rechargingModel.getTotalPay())) + "元");
        tvElectricitySoc.setText(StringUtil.judgeIsNull(rechargingModel.getSoc()) + "%");
        tvDegree.setText(StringUtil.judgeIsNull(rechargingModel.getChargeBattery()));
        String hour = rechargingModel.getChargeTimeHour();
        hour = dealTime(hour);
        String min = rechargingModel.getChargeTimeMin();
        min = dealTime(min);
        String sec = rechargingModel.getChargeTimeSec();
        sec = dealTime(sec);
        tvTime.setText(hour + ":" + min + ":" + sec);
    }

    /**
     * Parses the text as a double and truncates it to int. Values 0 to 9 become two digits, e.g.
     * "7" or "7.6" gives "07". Values of 10 and above, or negatives, return the original text
     * unchanged, e.g. "12.0" stays "12.0".
     */
    private String dealTime(String str) {
        int time = (int) StringUtil.String2Double(str);
        if (time >= 0 && time < 10) {
            str = "0" + time;
        }
        return str;
    }

    /**
     * Posts an Ischarging event on every call, but builds and shows the dialog only the first
     * time, capturing that call's model and message.
     */
    private void charginEnd(final RechargingModel rechargingModel, final String msg) {
        Ischarging ischarging = new Ischarging();
        EventBus.getDefault().post(ischarging);
        if (endDialogBuilder == null) {
            endDialogBuilder = new AlertDialog.Builder(activity);
            endDialogBuilder.setMessage(msg);
            endDialogBuilder.setTitle("提示");
            endDialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Here only the exact text "0.0" closes without a bill; a blank total still
                    // opens the bill screen, unlike the stopCharging branch.
                    if (!StringUtil.isBlank(rechargingModel.getTotalPay()) && rechargingModel.getTotalPay().equals("0.0")) {
                        finish();
                    } else {
                        if (rechargeType == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderRecordNum", orderRecordNum);
                            bundle.putString("stopReason", rechargingModel.getStopReason());
                            openActivity(ChargingBillsActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderRecordNum", orderRecordNum);
                            bundle.putString("stopReason", rechargingModel.getStopReason());
                            openActivity(CallCarRechargeActivity.class, bundle);
                        }

                        IsGoingOn isGoingOn = new IsGoingOn();
                        EventBus.getDefault().post(isGoingOn);
                        finish();
                    }
                }
            });
            // Swallows the search key; every other key falls through to default handling.
            endDialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
            endDialogBuilder.setCancelable(false);
            endDialogBuilder.create().show();
        }

    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        dialog.cancel();
        if (tag == Constant.stopCharging) {
            showContactDialog();
        }
    }

    @OnClick(R.id.bt_end_charging)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_end_charging:
                // Set before the count check, so it is true from the first press onward and is
                // reset only by cancelling the confirmation.
                isEndchargeButton = true;

                if (count < 1) {
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
                    localBuilder.setMessage("确认停止充电？");
                    localBuilder.setTitle("提示");
                    localBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            showPd();
                            presenter.stopCharging(reCharging);
                            // 120300 ms with 1000 ms ticks: the first tick sees about 120300 ms
                            // and shows 120 s, then counts down. The button stays disabled until
                            // onFinish.
                            downTimer = new CountDownTimer(120 * 1000 + 300, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (!activity.isFinishing()) {
                                        btEndCharging.setEnabled(false);
                                        btEndCharging.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_gray));
                                        btEndCharging.setText("正在停止充电(" + millisUntilFinished / 1000 + "s)");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    btEndCharging.setText("结束充电");
                                    btEndCharging.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_yellow));
                                    btEndCharging.setEnabled(true);
                                    // Ending the countdown also drops any pending stop retry, so
                                    // no further stop request is sent after two minutes. count
                                    // rises, which routes later presses to the contact dialog.
                                    if (stopRetryHandler != null) {
                                        stopRetryHandler.removeCallbacksAndMessages(null);
                                    }
                                    count++;
                                }
                            }.start();


                        }
                    });
                    localBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isEndchargeButton = false;
                            dialog.dismiss();
                        }
                    });
                    localBuilder.create().show();

                } else {
                    showContactDialog();
                }

                break;
            default:
                break;
        }
    }
}
