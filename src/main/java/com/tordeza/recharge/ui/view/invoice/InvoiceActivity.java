/*
 * Lets a user fill in a paper-invoice request for the orders passed in by Intent, pick a title
 * type and one of four payment options, and submit it. Form text, cached server data, picker
 * results and the extra-info screen's result all collect in one InvoinceInfoBean. tvCommit
 * validates that bean and hands it, with the handler, to a confirm popup; a what-0 message on the
 * handler then builds an AddInvoince and starts the combined save-and-pay request. Every server
 * reply, including the city list from a separate HomePresenter, returns through onSuccess keyed by
 * tag, which chains a request, opens a payment SDK, shows a popup or leaves for the wallet screen.
 * The payType used on screen differs from the code sent to the server, and the amount charged
 * depends on payType and isExceed.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.AddInvoince;
import com.tordeza.recharge.model.BalanceModel;
import com.tordeza.recharge.model.GetAllCitys;
import com.tordeza.recharge.model.GetInvoiceCache;
import com.tordeza.recharge.model.InvoiceOrderRecordNumModel;
import com.tordeza.recharge.model.InvoinceIdModel;
import com.tordeza.recharge.model.InvoincePro;
import com.tordeza.recharge.model.eventbus.WeXinPaySuccess;
import com.tordeza.recharge.model.request.InvoinceInfoBean;
import com.tordeza.recharge.model.request.PayInvoiceOrderRecord;
import com.tordeza.recharge.model.request.SaveInvoiceOrderRecord;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.presenter.invoice.InvoicePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity;
import com.tordeza.recharge.utils.PopupWindowUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.alipay.AliPayUtil;
import com.tordeza.recharge.wxapi.WXPayUtil;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends BaseActivity<InvoicePresenter> implements BaseView{

    @Bind(R.id.etInvoiceTitle)
    EditText etInvoiceTitle;
    @Bind(R.id.etIdentification)
    EditText etIdentification;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.llMore)
    LinearLayout llMore;
    @Bind(R.id.etRecipients)
    EditText etRecipients;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.llArea)
    LinearLayout llArea;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.llWx)
    LinearLayout llWx;
    @Bind(R.id.llZfb)
    LinearLayout llZfb;
    @Bind(R.id.llYe)
    LinearLayout llYe;
    @Bind(R.id.llHdfk)
    LinearLayout llHdfk;
    @Bind(R.id.tvInvoiceAccount)
    TextView tvInvoiceAccount;
    @Bind(R.id.llTitle)
    LinearLayout llTitle;
    @Bind(R.id.tvCommit)
    TextView tvCommit;
    @Bind(R.id.llCompany)
    LinearLayout llCompany;
    @Bind(R.id.ivBtn1)
    ImageView ivBtn1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.llPerson)
    LinearLayout llPerson;
    @Bind(R.id.ivBtn2)
    ImageView ivBtn2;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.etContent)
    TextView etContent;
    /**
     * Screen-side payment choice: 1 WeChat, 2 Alipay, 3 llYe, 4 llHdfk (onSuccess opens WXPayUtil
     * for 1 and AliPayUtil for 2). The default 1 matches WeChat until a row is tapped.
     */
    private int payType = 1;
    private int type = 0; //0 企业抬头  1 个人/非企业单位
    /**
     * Single request bean shared by the whole screen. It is filled from the cache, the area
     * picker, the More screen and the form at commit time, so later writes overwrite earlier ones
     * field by field.
     */
    private InvoinceInfoBean info = new InvoinceInfoBean();
    private AddInvoince addInvoince = new AddInvoince();
    private String totalPrice = "";
    /**
     * Order numbers this invoice covers. It stays empty when the Intent carries no
     * "orderRecordNum" extra.
     */
    private ArrayList<String> orderRecordNum = new ArrayList<>();
    private boolean isExceed = false; //是否超过200
    /**
     * Stays null until getInvoiceCache succeeds. It is also passed to the content popup, which can
     * therefore receive null if opened before the reply arrives.
     */
    GetInvoiceCache cache;
    private HomePresenter homePresenter;
    /**
     * Created on the thread that builds the activity, so its messages run on the main thread. It
     * is handed to the confirm and content popups, and this switch is how they report back.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: //确认开具
                    // Progress stays up until onSuccess for saveInvoiceInfoAndOrderRecordAndPay or
                    // onError hides it.
                    showPd();
                    // Postage rule: over 200 ships free, otherwise payType 1 to 3 pays "8" and
                    // payType 4 pays "10". For example, totalPrice "150" with payType 4 gives
                    // "10", and "250" gives "0" for any payType.
                    if (isExceed) {
                        info.setPostage("0");
                    } else {
                        if (payType == 1 || payType == 2 || payType == 3) {
                            info.setPostage("8");
                        } else {
                            info.setPostage("10");
                        }
                    }

                    addInvoince.setInvoinceInfo(info);
                    // Screen code to server code: 1→2, 2→1, 3→3, 4→4. The same mapping is repeated
                    // in onSuccess and at tvCommit, so any change must be made in every place.
                    if (payType == 1) {// 接口编号：1 支付宝 2 微信
                        addInvoince.setPayType(2);
                    } else if (payType == 2) {
                        addInvoince.setPayType(1);
                    } else if (payType == 3) {
                        addInvoince.setPayType(3);
                    } else {
                        addInvoince.setPayType(4);
                    }
                    // payAmount follows the same rule as postage above, so the two always hold the
                    // same value.
                    if (isExceed) {
                        addInvoince.setPayAmount("0");
                    } else {
                        if (payType == 1 || payType == 2 || payType == 3) {
                            addInvoince.setPayAmount("8");
                        } else {
                            addInvoince.setPayAmount("10");
                        }
                    }

                    // Payment status 0 is sent on every new request. Any later status comes from
                    // the server's reply, not from this screen.
                    addInvoince.setPayStatus(0);
                    addInvoince.setOrderRecordNums(orderRecordNum);
                    // The reply arrives in onSuccess under
                    // Constant.saveInvoiceInfoAndOrderRecordAndPay.
                    presenter.saveInvoiceInfoAndOrderRecordAndPay(addInvoince);
                    break;
                case 1: // 选择发票内容
                    // msg.obj must be a String, because it is cast without a check.
                    etContent.setText((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("申请纸质发票");
        setWhiteTitle();
        // Registered here and unregistered in onDestroy, so WeXinPaySuccess events reach
        // onEventMainThread only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setView() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void receiveData() {
        // Both extras are optional: without them totalPrice stays "" and orderRecordNum stays an
        // empty list.
        if (getIntent().hasExtra("totalPrice"))
            totalPrice = getIntent().getStringExtra("totalPrice");
        if (getIntent().hasExtra("orderRecordNum"))
            orderRecordNum = getIntent().getStringArrayListExtra("orderRecordNum");
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // A second presenter, attached to this same view, so its getAllCitys reply also arrives in
        // onSuccess.
        homePresenter = new HomePresenter();
        homePresenter.attachView(this, context);
        tvMoney.setText(StringUtil.cutToTwoDecimals(totalPrice));
        info.setType("企业抬头"); // the company row is the one checked at first
        // Decided once from the incoming total and strictly greater than 200: "200.01" sets
        // isExceed, "200" does not.
        if (StringUtil.String2Double(totalPrice)>200){
            isExceed = true;
        }
    }

    @Override
    protected void loadDataFromServer() {
        // Both requests run together. The city list only fills the picker lists, and the progress
        // dialog shown here waits on the cache reply (or an error).
        homePresenter.getAllCitys();
        showPd();
        presenter.getInvoiceCache();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    //微信支付成功
    public void onEventMainThread(WeXinPaySuccess paySuccess){
        // The de.greenrobot EventBus delivers onEventMainThread on the main thread. After a WeChat
        // payment this is the only path that leaves the screen, because the
        // saveInvoiceInfoAndOrderRecordAndPay branch starts WXPayUtil and stays put. CLEAR_TOP
        // removes any activities above an existing wallet screen before this one finishes.
        Intent intent  =  new Intent(activity, MyWalletNoDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onSuccess(Object model, int tag) {
        //保存发票信息
        if (tag == Constant.addInvoinceInfo) {
            // First step of a three-request chain: the saved invoice's id goes into an order
            // record, whose reply in turn starts payInvoiceOrderRecord below.
            InvoinceIdModel idModel = (InvoinceIdModel) model;
            SaveInvoiceOrderRecord record = new SaveInvoiceOrderRecord();
            record.setId(idModel.getInvoiceId());
            if (payType == 1) {// 接口编号：1 支付宝 2 微信
                record.setPayType(2);
            } else if (payType == 2) {
                record.setPayType(1);
            } else if (payType == 3) {
                record.setPayType(3);
            } else {
                record.setPayType(4);
            }
            record.setPayStatus(0);
            // Same amount rule as the handler: "0" over 200, otherwise "8" or "10" by payType.
            if (isExceed) {
                record.setPayAmount("0");
            } else {
                if (payType == 1 || payType == 2 || payType == 3) {
                    record.setPayAmount("8");
                } else {
                    record.setPayAmount("10");
                }
            }
            record.setOrderRecordNums(orderRecordNum);
            presenter.saveInvoiceOrderRecord(record);
        } else if (tag == Constant.saveInvoiceOrderRecord) {
            // The record number returned by saveInvoiceOrderRecord is what payInvoiceOrderRecord
            // pays against.
            InvoiceOrderRecordNumModel numModel = (InvoiceOrderRecordNumModel) model;
            PayInvoiceOrderRecord record = new PayInvoiceOrderRecord();
            if (payType == 1) {// 接口编号：1 支付宝 2 微信
                record.setPayType(2);
            } else if (payType == 2) {
                record.setPayType(1);
            } else if (payType == 3) {
                record.setPayType(3);
            } else {
                record.setPayType(4);
            }
            if (isExceed) {
                record.setPayAmount("0");
            } else {
                if (payType == 1 || payType == 2 || payType == 3) {
                    record.setPayAmount("8");
                } else {
                    record.setPayAmount("10");
                }
            }
            record.setInvoiceOrderRecordNum(numModel.getInvoiceOrderRecordNum());
            presenter.payInvoiceOrderRecord(record);
        } else if (tag == Constant.payInvoiceOrderRecord) {

        } else if (tag == Constant.invoincePro) {//开票协议
            // Hides the progress shown when tvInvoiceAccount was tapped. A null or empty agreement
            // list gives a toast instead of an empty popup.
            hidePd();
            InvoincePro bean = (InvoincePro) model;
            if (bean.getInvoiceAgreements() == null || bean.getInvoiceAgreements().size() == 0) {
                T.showToast(context, "暂无发票协议");
            } else {
                PopupWindowUtil.getInstance(context).
                        showInvoiceAccount(rlNav, bean.getInvoiceAgreements());
            }
        } else if (tag == Constant.getAllCitys) {//获取城市
             // The reply only feeds the picker lists. Tapping llArea before this arrives opens the
             // picker with empty lists.
             citys = (GetAllCitys) model;
            initJsonData();
        } else if (tag == Constant.saveInvoiceInfoAndOrderRecordAndPay) {//保存发票信息和账单并支付
            // Ends the progress started by handler message 0.
            hidePd();
            BalanceModel recordModel = (BalanceModel) model;
            // When the server says no payment is needed (for example, an amount of "0" over 200),
            // the screen goes straight to the wallet. The toast wording depends only on whether
            // payType is 4.
            if (recordModel.getIsNeedPay().equals("no")) {//不需要支付
                if (payType == 4) {
                    T.showToast(context, "提交成功");
                } else {
                    T.showToast(context, "支付成功");
                }
                Intent intent  =  new Intent(activity, MyWalletNoDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // Screen code 1 is WeChat here, even though the server received 2 for it.
                if (payType == 1) {// 微信
                    WXPayUtil wxPayUtil = WXPayUtil.getInstance(activity);
                    wxPayUtil.startWXPay(recordModel.getAppid(), recordModel.getPartnerid(),
                            recordModel.getPrepayid(), recordModel.getNoncestr(),
                            recordModel.getTimestamp(), recordModel.getPackageX(), recordModel.getSign());
                } else if (payType == 2) {
                    AliPayUtil aliPayUtil = AliPayUtil.getInstance(activity);
                    // Alipay's result is not handled in this file, so the screen stays open after
                    // pay() returns.
                    aliPayUtil.setType(1);
                    aliPayUtil.pay(recordModel.getOrderInfo());
                } else if (payType == 3) {
                    // payType 3 needs no SDK step, so success is shown and the screen leaves
                    // immediately.
                    T.showToast(context, "支付成功");
                    Intent intent  =  new Intent(activity, MyWalletNoDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // payType 4 also leaves at once, but reports "submitted" rather than "paid".
                    T.showToast(context, "提交成功");
                    Intent intent  =  new Intent(activity, MyWalletNoDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }else if (tag == Constant.getInvoiceCache){
            // setCacheData must run only after cache is assigned, since it reads every field from
            // it.
            cache = (GetInvoiceCache) model;
            setCacheData();
            hidePd();
        }
    }

    /**
     * Visible fields get the cached recipient and title data. The province, city and district
     * codes and the company and bank fields go straight into info, so a user who never opens the
     * picker or the More screen still submits the cached values.
     */
    private void setCacheData(){
        etInvoiceTitle.setText(cache.getTitle()); // 	抬头信息
        etIdentification.setText(StringUtil.isNull(cache.getCode())); // 	 企业税号
        etRecipients.setText(cache.getRecipientName()); // 	  收件人姓名
        etPhone.setText(cache.getRecipientPhone());
        tvArea.setText(cache.getArea()); //地区
        etAddress.setText(cache.getRecipientAddr());

        info.setProvince(cache.getProvince());
        info.setCity(cache.getCity());
        info.setDistrict(cache.getDistrict());
        info.setCompanyPhone(cache.getCompanyPhone()); // 公司电话
        info.setCompanyAddr(cache.getCompanyAddr()); // 公司地址
        info.setBankName(cache.getBankName()); // 开户行
        info.setBankAccount(cache.getBankAccount()); // 银行账号
    }

    /**
     * Only the progress dialog is cleared. No message is shown, and nothing is retried or reset,
     * so the user can tap again.
     */
    @Override
    public void onError(int errcode, int tag) {
        hidePd();
    }

    /**
     * ButterKnife also wires these ids in the ViewBinder, and both lists must stay in sync with
     * this switch.
     */
    @OnClick({R.id.tvCommit, R.id.llCompany, R.id.llPerson, R.id.llMore, R.id.llArea, R.id.llWx,
            R.id.llZfb, R.id.llYe, R.id.llHdfk, R.id.tvInvoiceAccount,R.id.etContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etContent://选择发票内容
                // The chosen text comes back as handler message 1, which writes it into etContent.
                PopupWindowUtil.getInstance(context).showInvoiceContentList(etContent,handler,cache);
                break;
            case R.id.tvCommit:
                // Nothing is sent here: the form is copied into info and the confirm popup
                // decides, through handler message 0, whether the request is made.
                if (judgeInfo()) {
                    if (payType == 1) {// 接口编号：1 支付宝 2 微信
                        info.setPayType(2);
                    } else if (payType == 2) {
                        info.setPayType(1);
                    } else if (payType == 3) {
                        info.setPayType(3);
                    } else {
                        info.setPayType(4);
                    }
                    info.setTitle(etInvoiceTitle.getText().toString());
                    info.setCode(etIdentification.getText().toString());
                    info.setName(etRecipients.getText().toString());
                    info.setRecPhone(etPhone.getText().toString());
                    info.setRecArea(tvArea.getText().toString());
                    info.setRecAddr(etAddress.getText().toString());
                    info.setContent(etContent.getText().toString()); //发票内容
                    info.setAmount(totalPrice);
                    // The popup gets isExceed and type to show the amount and title kind.
                    // info.getAmount carries totalPrice unchanged.
                    PopupWindowUtil.getInstance(context).showConfirMakeInvoice(rlNav, handler, info, isExceed, type);
                }

                break;
            case R.id.llCompany:
                // type 0 makes judgeInfo require a tax number and re-enables its field.
                type = 0;
                setTypeShow(ivBtn1);
                etIdentification.setEnabled(true);
                info.setType("企业抬头");
                break;
            case R.id.llPerson:
                type = 1;
                setTypeShow(ivBtn2);
                // Disabling the field keeps any text already typed, and tvCommit still copies that
                // text into info's code.
                etIdentification.setEnabled(false);
                info.setType("个人/非企业单位");
                break;
            case R.id.llMore:
                // info travels as a Serializable extra so the More screen can show the current
                // values. Its answers return through onActivityResult with request code 1001.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", info);
                Intent intent = new Intent(this, InvoiceMoreInfoActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
                break;
            case R.id.llArea://选择地区
                showPickerView();
                break;
            case R.id.llWx:
                // Each payment row sets payType and moves the selection mark. The amount is not
                // recomputed until handler message 0.
                payType = 1;
                setPayShow(iv1);
                break;
            case R.id.llZfb:
                payType = 2;
                setPayShow(iv2);
                break;
            case R.id.llYe:
                payType = 3;
                setPayShow(iv3);
                break;
            case R.id.llHdfk:
                payType = 4;
                setPayShow(iv4);
                break;
            case R.id.tvInvoiceAccount:
                showPd();
                presenter.invoincePro();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply for 1001 is read. The five keys overwrite the matching info
        // fields, including company values that setCacheData may have filled earlier.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            info.setRemark(bundle.getString("remark"));  // 	备注
            info.setCompanyPhone(bundle.getString("phone")); // 公司电话
            info.setCompanyAddr(bundle.getString("address")); // 公司地址
            info.setBankName(bundle.getString("bank")); // 开户行
            info.setBankAccount(bundle.getString("bankuser")); // 银行账号
        }
    }

    /**
     * Checks run in form order and stop at the first failure, so only one toast appears. The tax
     * number is required only for type 0, and content is checked without trim(), unlike the other
     * fields.
     */
    private Boolean judgeInfo() {
        if (StringUtil.isBlank(etInvoiceTitle.getText().toString().trim())) {
            T.showToast(context, "抬头不能为空");
            return false;
        } else if (type == 0 && StringUtil.isBlank(etIdentification.getText().toString().trim())) {
            T.showToast(context, "税号不能为空");
            return false;
        } else if (StringUtil.isBlank(etRecipients.getText().toString().trim())) {
            T.showToast(context, "收件人不能为空");
            return false;
        } else if (StringUtil.isBlank(etPhone.getText().toString().trim())) {
            T.showToast(context, "手机号不能为空");
            return false;
        } else if (StringUtil.isBlank(tvArea.getText().toString().trim())) {
            T.showToast(context, "请选择所在区域");
            return false;
        } else if (StringUtil.isBlank(etAddress.getText().toString().trim())) {
            T.showToast(context, "详细地址不能为空");
            return false;
        }else if (StringUtil.isBlank(etContent.getText().toString())) {
            T.showToast(context, "发票内容不能为空");
            return false;
        }
        return true;
    }

    /**
     * Three parallel lists for the picker, indexed by province i, city j and district k:
     * options1Items holds provinces, options2Items.get(i) city names, and
     * options3Items.get(i).get(j) district names.
     */
    private GetAllCitys citys;
    private List<GetAllCitys.CityBean> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Flattens citys into the picker lists. For example, a province with city A (districts x, y)
     * and city B (none) adds [A, B] to options2Items and [[x, y], [""]] to options3Items. Any
     * exception is caught and printed, which can leave the lists partly filled.
     */
    private void initJsonData() {

        try {
            //  获取所有的二级城市 options2Items
            options1Items = citys.getCity();
            // options1Items is replaced, but options2Items and options3Items are only appended to,
            // so their positions line up with options1Items only when the city reply is handled
            // once.
            for (int i = 0; i < citys.getCity().size(); i++) {
                ArrayList<String> CityList = new ArrayList<>();
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                GetAllCitys.CityBean cityBean = citys.getCity().get(i);
                for (int j = 0; j < cityBean.getCityItem().size(); j++) {
                    GetAllCitys.CityBean.CityItemBean cityItemBean = cityBean.getCityItem().get(j);
                    CityList.add(cityItemBean.getName());
                    ArrayList<String> City_AreaList = new ArrayList<>();
                    // A city with no districts gets a single blank entry so the third wheel always
                    // has an item to select.
                    if (cityItemBean.getDistrictItem() == null || cityItemBean.getDistrictItem().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < cityItemBean.getDistrictItem().size(); d++) {
                            GetAllCitys.CityBean.CityItemBean.DistrictItemBean AreaName = cityItemBean.getDistrictItem().get(d);
                            City_AreaList.add(AreaName.getName());
                        }
                    }
                    // Districts are added in the same order as the city names, keeping index j
                    // aligned across options2Items and options3Items.
                    Province_AreaList.add(City_AreaList);
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
            KLog.e();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Codes from the last picker choice. They are stored in info, which setCacheData may also have
     * set.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    /**
     * Built fresh on each tap from the current lists. setPicker and show() sit in a try, so a
     * failure is only printed and no picker appears.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                String area = options1Items.get(options1).getName() +
                        " " + options2Items.get(options1).get(options2) +
                        " " + options3Items.get(options1).get(options2).get(options3);
                // The label joins the three names with spaces. For a city without districts the
                // last part is "", so the label ends in a trailing space.
                tvArea.setText(area);
                // The codes are looked up from citys' own beans by the same indexes, not from the
                // display strings.
                province = options1Items.get(options1).getCode();
                city = options1Items.get(options1).getCityItem().get(options2).getCode();
                List<GetAllCitys.CityBean.CityItemBean.DistrictItemBean> districts = options1Items.get(options1).getCityItem().get(options2).getDistrictItem();
                // 没有下级区县的城市只有一个空白选项
                district = (districts == null || districts.isEmpty()) ? "" : districts.get(options3).getCode();
                // These overwrite any province, city and district codes taken from the cache.
                info.setProvince(province);
                info.setCity(city);
                info.setDistrict(district);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        try {
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Radio-style display: all four icons are reset to R.mipmap.oc1, then the chosen one gets
     * R.mipmap.gou, so exactly one row carries the mark.
     */
    private void setPayShow(ImageView image) {
        iv1.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc1));
        iv2.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc1));
        iv3.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc1));
        iv4.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc1));
        image.setImageDrawable(context.getResources().getDrawable(R.mipmap.gou));
    }

    /**
     * Same pattern as setPayShow for the two title-type rows.
     */
    private void setTypeShow(ImageView image) {
        ivBtn1.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc1));
        ivBtn2.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc1));
        image.setImageDrawable(context.getResources().getDrawable(R.mipmap.gou));
    }
}
