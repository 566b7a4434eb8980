/*
 * Collects a power supply application and hands it to PowerOrderDetailsActivity. receiveData takes
 * the address and region from the launching intent, and initializeView shows them and limits the
 * power input to two decimals. loadDataFromServer then asks HomePresenter for the city list and
 * for the margin of the current region. The city list feeds the two-level area picker, and a new
 * pick fetches the margin again. The time pickers, the margin replies and the submit check all
 * share three flags: isSetStartTime, isSetEndTime and isMarginSuccess. Submit is allowed only when
 * every flag is set and the required fields are filled; it then copies the form into vehicle.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetAllCitys;
import com.tordeza.recharge.model.Margin;
import com.tordeza.recharge.model.request.AppointSupplyVehicle;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.presenter.recharge.PowerPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.AddressSelectActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.TimeUtil;
import com.tordeza.recharge.view.customdatepicker.CustomDatePicker;
import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Server replies come back through onSuccess and onError and are told apart by the request's
 * Constant tag.
 */
public class PowerApplyActivity extends BaseActivity<PowerPresenter> implements BaseView {

    @Bind(R.id.tvCommit)
    TextView tvCommit;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.ivSelectAddress)
    ImageView ivSelectAddress;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    @Bind(R.id.etPower)
    EditText etPower;
    @Bind(R.id.etCompany)
    EditText etCompany;
    @Bind(R.id.etDescription)
    EditText etDescription;
    @Bind(R.id.etLinkman)
    EditText etLinkman;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.etMarker)
    EditText etMarker;
    @Bind(R.id.tvTemplate)
    TextView tvTemplate;
    @Bind(R.id.tvCharge)
    TextView tvCharge;
    @Bind(R.id.llArea)
    LinearLayout llArea;
    @Bind(R.id.tvArea)
    TextView tvArea;
    /**
     * A new picker is built on every tap of a time field, replacing the previous one.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Set only when a picker choice passes the ordering check; the other picker compares against
     * it, and judgeInfo requires it.
     */
    private boolean isSetStartTime = false;
    private boolean isSetEndTime = false;
    /**
     * True only after a successful margin reply and reset by a margin error; submit is refused
     * while it is false.
     */
    private boolean isMarginSuccess = false;
    private HomePresenter homePresenter;
    // 设置开始停止时间
    // 0 开始时间，1 结束时间
    private int timeType = 0;

    /**
     * Request object sent to the next screen. bail is set by the margin callbacks, and all other
     * fields are set on submit.
     */
    AppointSupplyVehicle vehicle = new AppointSupplyVehicle();

    private String address;

    /**
     * Province beans; options2Items holds each province's city names at the same index, and
     * options3Items holds each city's district names.
     */
    private List<GetAllCitys.CityBean> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private GetAllCitys citys;

    /**
     * Codes start empty and are replaced by intent extras or by an area pick; submit sends the
     * codes, not the names.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String district = "";
    private String province="";//省
    private String city="";//市

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("供电申请");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_power_apply;
    }

    @Override
    protected void receiveData() {
        // Each extra is read only when present, so a missing one keeps its default; address then
        // stays null.
        if (getIntent().hasExtra("address")) {
            address = getIntent().getStringExtra("address");
        }

        if (getIntent().hasExtra("cityCode")) {
            cityCode = getIntent().getStringExtra("cityCode");
        }

        if (getIntent().hasExtra("provinceCode")) {
            provinceCode = getIntent().getStringExtra("provinceCode");
        }
        if (getIntent().hasExtra("city")) {
            city = getIntent().getStringExtra("city");
        }
        if (getIntent().hasExtra("province")) {
            province = getIntent().getStringExtra("province");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String dateString = format.format(new Date());
        etAddress.setText(address);
        // With no province or city extras this shows a single space, which trims to blank, so
        // judgeInfo asks the user to choose an area.
        tvArea.setText(province+" "+city);
        // Calling setText inside onTextChanged fires this watcher again, so each correction is
        // re-checked as new text.
        etPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "1.234", length 5 minus 1 minus point
                    // index 1 gives 3, which is over 2, so the text is cut to subSequence(0, 4),
                    // "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etPower.setText(s);
                        etPower.setSelection(s.length());
                        T.showToast(context, "最多两位小数");
                    }
                }
                // substring(0) is the whole string, so this matches only when the trimmed text is
                // exactly "."; it becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPower.setText(s);
                    etPower.setSelection(2);
                    T.showToast(context, "最多两位小数");
                }

                // A leading zero may only be followed by a point. "05" is cut back to "0", while
                // "0.5" passes; the early return skips nothing further, since this is the last
                // check.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPower.setText(s.subSequence(0, 1));
                        etPower.setSelection(1);
                        T.showToast(context, "最多两位小数");
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The presenter is created here, not in initializeView. showPickerView also uses it, so
        // the area picker depends on this method having run.
        homePresenter = new HomePresenter();
        homePresenter.attachView(this, context);
        // Both requests share one progress dialog, and each reply branch hides it, so it closes on
        // whichever reply comes first.
        showPd();
        homePresenter.getAllCitys();
        // The first margin request uses the codes from the intent, which may still be empty
        // strings.
        homePresenter.getMargin(provinceCode,cityCode);
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getAllCitys) {
            //城市
            hidePd();
            // Until this reply fills the lists in initJsonData, the area picker has nothing to
            // show.
            citys = (GetAllCitys) model;
            initJsonData();
        } else if (tag == Constant.getMargin) {
            //保证金
            hidePd();
            Margin margin = (Margin) model;
            // The margin string is both displayed and stored as the request's bail, and the flag
            // then allows submit.
            tvMoney.setText(margin.getMargin());
            vehicle.setBail(margin.getMargin());
            isMarginSuccess = true;
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // A failed request of any kind closes the dialog, but only a margin failure zeroes the
        // bail and blocks submit.
        hidePd();
        if (tag == Constant.getMargin) {
            vehicle.setBail("0");
            isMarginSuccess = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1001 matches the request code used to open AddressSelectActivity below; the picked
            // place comes back in the "destination" extra.
            if (requestCode == 1001) {
                // This local shadows the address field, so only the text box changes.
                String address = data.getExtras().getString("destination");
                etAddress.setText(address);
            }
        }
    }

    @OnClick({R.id.tvCommit, R.id.ivSelectAddress, R.id.tvStartTime, R.id.tvEndTime
            , R.id.tvTemplate, R.id.tvCharge, R.id.llArea})
    public void onViewClicked(View view) {
        // Current time to the minute, in the same "yyyy-MM-dd HH:mm" form the pickers return. It
        // is both the earliest pickable time and the default start for the end-time check.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        final String dateString = format.format(new Date());
        switch (view.getId()) {
            case R.id.tvCommit:
                // judgeInfo shows its own toast on failure, so nothing more is needed when it
                // returns false.
                if (judgeInfo()) {
                    // Required fields are sent as typed, while the optional company, description
                    // and remark go through StringUtil.isNull first.
                    vehicle.setSupplyPowerSite(etAddress.getText().toString());
                    vehicle.setStartTime(tvStartTime.getText().toString());
                    vehicle.setEndTime(tvEndTime.getText().toString());
                    vehicle.setLoadPower(etPower.getText().toString());
                    vehicle.setLinkman(etLinkman.getText().toString());
                    vehicle.setTelphone(etPhone.getText().toString());
                    vehicle.setPowerUser(StringUtil.isNull(etCompany.getText().toString()));
                    vehicle.setPowerUseDes(StringUtil.isNull(etDescription.getText().toString()));
                    vehicle.setRemark(StringUtil.isNull(etMarker.getText().toString()));
                    //用省市code
                    vehicle.setCity(cityCode);
                    vehicle.setProvince(provinceCode);
                    Bundle bundle = new Bundle();
                    // Bundle.putSerializable requires vehicle to be Serializable; the next screen
                    // reads it under the key "data".
                    bundle.putSerializable("data", vehicle);
                    openActivity(PowerOrderDetailsActivity.class, bundle);
                }
                break;
            case R.id.llArea:
                //选择地区
                showPickerView();
                break;
            case R.id.ivSelectAddress:
                startActivityForResult(new Intent(PowerApplyActivity.this, AddressSelectActivity.class), 1001);
                break;
            case R.id.tvStartTime:
                // 日期格式为yyyy-MM-dd HH:mm
                // 开始结束时间选择
                timeType = 0;
                // The handler runs with the chosen time. A rejected choice leaves the text and
                // isSetStartTime unchanged.
                customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) throws ParseException {
                        String endTime ;
                        // With no end time chosen yet, the start is compared against the picker's
                        // own upper bound, "2099-01-01 00:00".
                        if (isSetEndTime) {
                            //已经设置了结束时间，那么获取到结束时间得值
                            endTime = tvEndTime.getText().toString();
                        } else {
                            //没有设置结束时间，使用默认的最晚时间
                            endTime = "2099-01-01 00:00";
                        }
                        if (TimeUtil.isBefor(endTime, time)) {
                            //当前选择的时间大于结束时间的提示
                            T.showToast(context, "开始时间不能大于结束时间");
                        } else {
                            tvStartTime.setText(time);
                            isSetStartTime = true;
                        }
                    }
                }, dateString, "2099-01-01 00:00");
                //显示时和分
                customDatePicker.showSpecificTime(true);
                //不允许循环滚动
                customDatePicker.setIsLoop(false);
                // show gets only the date part: "2024-05-01 09:30" split on the space gives
                // "2024-05-01".
                customDatePicker.show(dateString.split(" ")[0]);
                break;
            case R.id.tvEndTime:
                //结束时间选择
                timeType = 1;
                // Mirrors the start picker; the end choice is checked against the chosen start, or
                // against the current time when none is set.
                customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) throws ParseException {
                        String startTime ;
                        if (isSetStartTime) {
                            //如果设置了开始时间，那么获取到这个开始之，用来做判断
                            startTime = tvStartTime.getText().toString();
                        } else {
                            //否则以当前的时间为基准日期开始做判断
                            startTime = dateString;
                        }
                        // The same toast text is reused here, because an end before the start is
                        // the same conflict seen from the other field.
                        if (TimeUtil.isBefor(time, startTime)) {
                            T.showToast(context, "开始时间不能大于结束时间");
                        } else {
                            tvEndTime.setText(time);
                            isSetEndTime = true;
                        }
                    }
                }, dateString, "2099-01-01 00:00");
                //显示时和分
                customDatePicker.showSpecificTime(true);
                //不允许循环滚动
                customDatePicker.setIsLoop(false);
                customDatePicker.show(dateString.split(" ")[0]);
                break;
            case R.id.tvTemplate:
                openActivity(ContractTemplateActivity.class);
                break;
            case R.id.tvCharge:
                openActivity(ChargeStandardActivity.class);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and stops the chain; the
     * result is true only if every check passes. With both address and power empty, only the
     * address toast appears. flag starts as true, so unboxing it in onViewClicked never meets
     * null.
     */
    private Boolean judgeInfo() {
        Boolean flag = true;
        if (StringUtil.isBlank(etAddress.getText().toString().trim())) {
            flag = false;
            T.showToast(context, "请填写供电地址");
        } else if (StringUtil.isBlank(etPower.getText().toString().trim())) {
            flag = false;
            T.showToast(context, "请填写功率");
        } else if (StringUtil.isBlank(etLinkman.getText().toString().trim())) {
            flag = false;
            T.showToast(context, "请填写姓名");
        } else if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
            flag = false;
            T.showToast(context, "请填写联系电话");
        } else if (StringUtil.isBlank(tvArea.getText().toString().trim())) {
            flag = false;
            T.showToast(context, "请选择所在区域");
        } else if (!isSetStartTime) {
            flag = false;
            T.showToast(context, "请选择开始时间");
        } else if (!isSetEndTime) {
            flag = false;
            T.showToast(context, "请选择结束时间");
        } else if (!isMarginSuccess) {
            flag = false;
            T.showToast(context, "保证金错误");
        }

        return flag;
    }


    /**
     * The picker reads options1Items and options2Items as they are when it is opened, so it shows
     * nothing before the city list has arrived.
     */
    private void showPickerView() {// 弹出选择器

        // The positions index the parallel lists from initJsonData; the picker has no third level.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是省、市的选中位置
                String area = options1Items.get(options1).getName()
                        + " " + options2Items.get(options1).get(option2);
                tvArea.setText(area);

                // Codes come from the bean lists at the same positions as the names; this matches
                // because initJsonData built options2Items in the same order.
                provinceCode = options1Items.get(options1).getCode();
                cityCode = options1Items.get(options1).getCityItem().get(option2).getCode();
                showPd();
                // A new area needs its own margin. isMarginSuccess is left as it was until this
                // reply updates it.
                homePresenter.getMargin(provinceCode,cityCode);
            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();

        // Only two levels are passed, so options3Items is not shown by this picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Turns the GetAllCitys reply into the parallel picker lists. options1Items is the reply's own
     * province list, and each province adds one entry to options2Items and one to options3Items.
     */
    private void initJsonData() {//解析数据
        try {
            options1Items = citys.getCity();
            for (int i = 0; i < citys.getCity().size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                GetAllCitys.CityBean cityBean = citys.getCity().get(i);//当前省份

                for (int j = 0; j < cityBean.getCityItem().size(); j++) {//遍历该省份的所有城市
                    GetAllCitys.CityBean.CityItemBean cityItemBean = cityBean.getCityItem().get(j);
                    String cityName = cityItemBean.getName();
                    CityList.add(cityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //无地区数据时添加空字符串
                    if (cityItemBean.getDistrictItem() == null || cityItemBean.getDistrictItem().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < cityItemBean.getDistrictItem().size(); d++) {//遍历该城市的所有地区
                            GetAllCitys.CityBean.CityItemBean.DistrictItemBean AreaName = cityItemBean.getDistrictItem().get(d);
                            City_AreaList.add(AreaName.getName());//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
            KLog.e();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
