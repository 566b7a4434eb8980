/*
 * Lets the user choose how to charge at a scanned charging gun (by energy, money, time or until
 * full) and asks the server to start the session. receiveData reads the gun code from the intent.
 * loadDataFromServer then requests tariffs, the ongoing-charge state and the scan result, and
 * onSuccess stores each reply by its tag in chargeModel, recordModel or scanModel with runCode and
 * chargingGunCode. Taps on the mode rows go to selectChargeMode, which sets tab and reshapes
 * etNumber while the text watcher caps the value per mode. The start button builds a StartCharging
 * from this shared state; on success it posts an Ischarging event and opens
 * ChargingStatusActivity, while a failed scan closes the screen.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.IsGoingOn;
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.model.OrderRecordModel;
import com.tordeza.recharge.model.ScanModel;
import com.tordeza.recharge.model.ShowMultiChargeModel;
import com.tordeza.recharge.model.eventbus.Ischarging;
import com.tordeza.recharge.model.request.StartCharging;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.presenter.recharge.RechargePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.PopupWindowUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description:充电详情
 */

public class ChargingDetailsActivity extends BaseActivity<RechargePresenter> implements BaseView, View.OnClickListener {
    /**
     * Mode keys; each row view's tag must equal one of these strings, because onClick passes the
     * tag to selectChargeMode.
     */
    private static final String CHANNEL_ELC = "elc";
    private static final String CHANNEL_MONEY = "money";
    private static final String CHANNEL_TIME = "time";
    private static final String CHANNEL_FULL = "full";
    @Bind(R.id.bt_start_charging)
    Button btStartCharging;
    @Bind(R.id.rb_elc)
    RadioButton rbElc;
    @Bind(R.id.rb_money)
    RadioButton rbMoney;
    @Bind(R.id.rb_time)
    RadioButton rbTime;
    @Bind(R.id.rb_full)
    RadioButton rbFull;
    @Bind(R.id.ll_elc)
    LinearLayout llElc;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.ll_full)
    LinearLayout llFull;
    @Bind(R.id.etNumber)
    EditText etNumber;
    @Bind(R.id.tvNavLeftImg)
    TextView tvNavLeftImg;
    @Bind(R.id.tvNavLeftText)
    TextView tvNavLeftText;
    @Bind(R.id.flBack)
    FrameLayout flBack;
    @Bind(R.id.nav_left)
    LinearLayout navLeft;
    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.nav_subhead)
    TextView navSubhead;
    @Bind(R.id.nav_subheadImg)
    TextView navSubheadImg;
    @Bind(R.id.nav_right_tv_img)
    TextView navRightTvImg;
    @Bind(R.id.nav_right_tv_text)
    TextView navRightTvText;
    @Bind(R.id.nav_right)
    LinearLayout navRight;
    @Bind(R.id.rlNav)
    RelativeLayout rlNav;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_car_adddress)
    TextView tvCarAdddress;
    @Bind(R.id.tv_carNum)
    TextView tvCarNum;
    @Bind(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @Bind(R.id.tv_dianjia)
    TextView tvDianjia;
    @Bind(R.id.tv_money_service)
    TextView tvMoneyService;
    @Bind(R.id.cvHandover)
    CardView cvHandover;
    @Bind(R.id.cvHandover2)
    CardView cvHandover2;
    @Bind(R.id.cvHandover3)
    CardView cvHandover3;
    @Bind(R.id.activity_charging_details)
    LinearLayout activityChargingDetails;
    @Bind(R.id.tvChargerPort)
    TextView tvChargerPort;
    /**
     * Maps each mode key to its radio button so selectChargeMode can check one button and clear
     * the rest.
     */
    HashMap<String, RadioButton> channels = new HashMap<>(4);
    /**
     * Changed only by onCreate and selectChargeMode; read by the text watcher to pick its cap and
     * by the start handler to pick chargingType.
     */
    private int tab = 1;//1.电量 2.金额 3.时间 4.充满

    /**
     * runCode and chargingGunCode stay empty until the scan reply arrives, while QRCode holds the
     * intent's code that is sent to scan.
     */
    private String runCode = "";
    private String QRCode = "";
    private String chargingGunCode = "";
    /**
     * Filled by the ischarging reply; its order number, when not blank, is attached to the start
     * request.
     */
    private IsGoingOn recordModel;//充电信息
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Blank text is skipped, so clearing the field never raises a message.
            if (!StringUtil.isBlank(s.toString())) {
                int input = StringUtil.String2int(s.toString());
                // There is no branch for mode 4: the field is hidden there and any leftover text
                // is not checked.
                if (tab == 1) {
                    if (input > 999) {
                        T.showToast(context, "电量最大999");
                        // Deleting the last character re-enters afterTextChanged with the shorter
                        // text, so the value is checked again; in energy mode typing 1000 gives
                        // 1000 > 999, the trailing 0 is removed and 100 remains.
                        s.delete(s.toString().length() - 1, s.toString().length());
                    }
                } else if (tab == 2) {
                    if (input > 999) {
                        T.showToast(context, "金额最大999");
                        s.delete(s.toString().length() - 1, s.toString().length());
                    }
                } else if (tab == 3) {
                    // 600 is in minutes, matching the time hint; the message states the same limit
                    // as 10 hours.
                    if (input > 600) {
                        T.showToast(context, "充电最大时长为10小时");
                        s.delete(s.toString().length() - 1, s.toString().length());
                    }
                }
            }
        }
    };
    /**
     * Read from the intent and only passed on to ChargingStatusActivity.
     */
    private int rechargeType = 0;
    /**
     * Non-null only after a successful scan; until then a tap on the start button does nothing.
     */
    private ScanModel scanModel;//扫描二维码返回
    private HomePresenter homePresenter;

    /**
     * Sets energy mode as the default before any tap: rbElc checked, tab 1, hint and length
     * filter. This repeats selectChargeMode's elc branch, so the first state matches a tap on that
     * row, then registers the four rows in channels and with this activity as their click
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        //设置标题
        setTvTitle("充电详情");
        setWhiteTitle();
        rbElc.setChecked(true);//默认选择
        tab = 1;
        etNumber.setVisibility(View.VISIBLE);
        etNumber.setHint("请输入充电度数(度)");
        // Four characters still allow values above the per-mode caps; the text watcher trims
        // those.
        etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//限制四位数
        channels.put(CHANNEL_ELC, rbElc);
        channels.put(CHANNEL_MONEY, rbMoney);
        channels.put(CHANNEL_TIME, rbTime);
        channels.put(CHANNEL_FULL, rbFull);
        llElc.setOnClickListener(this);
        llMoney.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llFull.setOnClickListener(this);
    }

    /**
     * The gun code arrives under the extra chargingGunCode but is stored in QRCode and sent to
     * scan; the field chargingGunCode is set only from the scan reply. rechargeType stays 0 when
     * its extra is absent.
     */
    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("rechargeType")) {
            rechargeType = getIntent().getIntExtra("rechargeType", 0);
        }
        if (getIntent().hasExtra("chargingGunCode")) {
            QRCode = getIntent().getStringExtra("chargingGunCode");
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_charging_details;
    }

    /**
     * chargeModel starts as an empty model so changeData can run before the tariff reply;
     * modelList is rebuilt from it on each price tap.
     */
    MultiChargeModel chargeModel = new MultiChargeModel();
    List<ShowMultiChargeModel> modelList = new ArrayList<ShowMultiChargeModel>();

    @OnClick({R.id.bt_start_charging, R.id.tv_dianjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_start_charging://开始充电
                // Without a scan result the tap is silently ignored, because runCode, the gun
                // code, city and province all come from that result.
                if (scanModel != null) {
                    StartCharging charging = new StartCharging();
                    charging.setRunCode(runCode);
                    charging.setChargingGunCode(chargingGunCode);
                    charging.setCity(scanModel.getCity());
                    charging.setProvince(scanModel.getProvince());
                    // Location is taken from the static Constant fields at the moment of the tap.
                    charging.setLatitude(String.valueOf(Constant.curLocationLat));
                    charging.setLongitude(String.valueOf(Constant.curLocationLog));
                    // Added only when the ischarging reply has arrived and carries a non-blank
                    // order number.
                    if (recordModel != null && !StringUtil.isBlank(recordModel.getOrderRecordNum())) {
                        charging.setOrderRecordNum(recordModel.getOrderRecordNum());
                    }
                    // Empty text is accepted only in full mode. Full mode is checked again in the
                    // non-empty branch below, because text typed before switching to full stays in
                    // the hidden field.
                    if (TextUtils.isEmpty(etNumber.getText().toString())) {
                        if (tab == 4) {
                            showPd();
                            charging.setChargingType("4");
                            presenter.startCharging(charging);//充到满
                        } else {
                            T.showToast(context, "请输入数值");
                        }
                    } else {
                        // The type codes do not follow tab order: energy sends 1, money 3, time 2
                        // and full 4.
                        if (tab == 1) {
                            if (judgeInput()) {
                                charging.setChargingType("1");
                                // The condition is the integer that String2int returns, turned
                                // back into a string, rather than the raw field text.
                                String condition = String.valueOf(StringUtil.String2int(etNumber.getText().toString()));
                                charging.setCondition(condition);
                                // showPd is called only after validation passes; the matching
                                // hidePd is in onSuccess for startCharging and in onError.
                                showPd();
                                presenter.startCharging(charging);//按电量充电
                            }
                        } else if (tab == 2) {
                            if (judgeInput()) {
                                charging.setChargingType("3");
                                String condition = String.valueOf(StringUtil.String2int(etNumber.getText().toString()));
                                charging.setCondition(condition);
                                showPd();
                                presenter.startCharging(charging);//按金额充电
                            }
                        } else if (tab == 3) {
                            if (judgeInput()) {
                                charging.setChargingType("2");//按时间充电
                                String condition = String.valueOf(StringUtil.String2int(etNumber.getText().toString()));
                                charging.setCondition(condition);
                                showPd();
                                presenter.startCharging(charging);
                            }
                        } else if (tab == 4) {
                            showPd();
                            charging.setChargingType("4");
                            presenter.startCharging(charging);//充到满
                        } else {
                            T.showToast(context, "请选择充电方式");
                        }
                    }
                }
                break;
            case R.id.tv_dianjia://电价说明
                // Cleared first so repeated taps do not append the same rows again; the popup is
                // anchored to rlNav and given chargeModel.
                modelList.clear();
                changeData();
                PopupWindowUtil.getInstance(context).showPrinceList(rlNav, chargeModel);
                break;
        }
    }

    /**
     * Dispatches by tag, and each reply replaces the field it fills, so a later scan reply
     * overwrites runCode and chargingGunCode.
     */
    @Override
    public void onSuccess(Object model, int tag) {
        // This is a separate if, so after finish() the tag is still compared against the chain
        // below.
        if (tag == Constant.hasException) {//有异常订单
            hidePd();
            finish();
        }
        if (tag == Constant.getMultiCharge) {
            modelList.clear();
            chargeModel = ((MultiChargeModel) model);
            // Shows the service fee's charge value followed by the per-kWh unit text.
            tvMoneyService.setText(chargeModel.getServFee().getCharge() + "元/度");
        } else if (tag == Constant.scan) {//扫描二维码
            hidePd();
            // Setting scanModel enables the start button; this hidePd closes the indicator that
            // loadDataFromServer opened before scan.
            scanModel = ((ScanModel) model);
            tvCarNum.setText(scanModel.getRunCode());
            tvChargerPort.setText(scanModel.getChargingGunCode());
            runCode = scanModel.getRunCode();
            chargingGunCode = scanModel.getChargingGunCode();
        } else if (tag == Constant.startCharging) {//开启充电
            hidePd();
            // Subscribers to Ischarging on the default EventBus are notified before navigation;
            // this screen is not finished here.
            Ischarging ischarging = new Ischarging();
            EventBus.getDefault().post(ischarging);
            OrderRecordModel orderRecordModel = ((OrderRecordModel) model);
            Bundle bundle = new Bundle();
            // The bundle carries rechargeType unchanged from the intent, both codes from the scan,
            // and the order number from the start reply.
            bundle.putInt("rechargeType", rechargeType);
            bundle.putString("runCode",runCode);
            bundle.putString("chargingGunCode",chargingGunCode);
            bundle.putString("orderRecordNum",orderRecordModel.getOrderRecordNum());
            openActivity(ChargingStatusActivity.class, bundle);
        }else if(tag == Constant.ischarging){//是否在充电
            recordModel = (IsGoingOn) model;
        }
    }

    /**
     * Rejects any text that String2int turns into 0, with a message; the upper limits are left to
     * the text watcher.
     */
    private boolean judgeInput() {
        boolean isInput = true;
        int number = StringUtil.String2int(etNumber.getText().toString());
        if (number == 0) {
            T.showToast(context, "输入有误");
            isInput = false;
        }
        return isInput;
    }

    /**
     * Each row's tag must be one of the CHANNEL keys. A view without a tag throws
     * NullPointerException at toString, and an unknown tag unchecks all four buttons without
     * changing tab.
     */
    @Override
    public void onClick(View v) {
        selectChargeMode(v.getTag().toString());
    }

    /**
     * @param mode
     * @description 选择充电方式
     */
    public void selectChargeMode(String mode) {
        // Every entry is visited, so HashMap's iteration order does not matter: the matching key
        // sets tab and the field, and every other button is unchecked.
        Iterator<Map.Entry<String, RadioButton>> iterator = channels.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RadioButton> entry = iterator.next();
            RadioButton rb = entry.getValue();
            if (entry.getKey().equals(mode)) {
                if (CHANNEL_ELC.equals(entry.getKey().toString())) {
                    tab = 1;
                    etNumber.setVisibility(View.VISIBLE);
                    etNumber.setHint("请输入充电度数(度)");
                    etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//限制四位数

                } else if (CHANNEL_MONEY.equals(entry.getKey().toString())) {
                    tab = 2;
                    etNumber.setVisibility(View.VISIBLE);
                    etNumber.setHint("请输入充电金额(元)");
                    etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//限制四位数

                } else if (CHANNEL_TIME.equals(entry.getKey().toString())) {
                    tab = 3;
                    etNumber.setVisibility(View.VISIBLE);
                    etNumber.setHint("请输入充电时间(分钟)");
                    // Only time mode clears the field; switching between energy and money keeps
                    // the text, which the watcher checks again only on the next edit.
                    etNumber.setText("");
                    etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//限制四位数

                } else if (CHANNEL_FULL.equals(entry.getKey().toString())) {
                    tab = 4;
                    // Full mode hides the field but keeps its text, and the start handler ignores
                    // that text in this mode.
                    etNumber.setVisibility(View.GONE);
                }
                // The matching button is toggled rather than set, so tapping the row of the mode
                // already checked unchecks it while tab keeps that mode.
                boolean isCheck = rb.isChecked();
                rb.setChecked(!isCheck);
            } else {
                rb.setChecked(false);
            }
        }
    }


    @Override
    protected boolean isShowList() {
        return false;
    }

    /**
     * The watcher reads tab on every edit, so attaching it once here covers every later mode
     * change.
     */
    @Override
    protected void initializeView() {
        etNumber.addTextChangedListener(textWatcher);

    }

    /**
     * Sends three requests: tariffs for Constant's province and city, the ongoing-charge state
     * through a separately attached HomePresenter, and the scan of QRCode. showPd is opened just
     * before the scan, and onSuccess or onError closes it.
     */
    @Override
    protected void loadDataFromServer() {
        homePresenter = new HomePresenter();
        homePresenter.attachView(this,context);
        presenter.getMultiCharge(Constant.provinceCode, Constant.cityCode);
        //是否在充电
        homePresenter.ischarging();
        //扫描二维码
        showPd();
        presenter.scan(QRCode);

    }

    /**
     * @description 电价说明数据
     */
    private void changeData() {
        // getMulticharge is null before a tariff reply, when chargeModel is still the empty
        // instance; then no rows are added.
        if (chargeModel.getMulticharge() != null) {
            // Flattens each bean: every time string becomes its own row carrying that bean's rate,
            // so a bean with two strings and rate r yields two rows with rate r.
            for (MultiChargeModel.MultichargeBean model : chargeModel.getMulticharge()) {
                for (String ar : model.getArray()) {
                    ShowMultiChargeModel model1 = new ShowMultiChargeModel();
                    model1.setTime(ar);
                    model1.setRate(model.getRate());
                    modelList.add(model1);
                }
            }
        }
    }

    /**
     * hidePd runs for every tag; only scan failures close the screen, with an extra message first
     * when errcode equals Constant.fourError.
     */
    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        if (tag == Constant.scan && errcode == Constant.fourError) {
            T.showToast(context, "二维码格式错误");
        }
        if (tag == Constant.scan) {
            if (errcode == Constant.hasCharginOrder) {//有充电申请中订单

            }
            if (errcode == Constant.errorForService) {//不可提供服务

            }
            // Every scan error reaches finish(), including the two codes tested above, since
            // without scanModel the start button does nothing.
            finish();
        }
    }
}
