/*
 * Shows the user's records that have no invoice yet, grouped by month, and lets them pick some or
 * all of those records. It then opens InvoiceActivity with the picked record numbers and their
 * summed fee. onResume asks the presenter for the records, and onSuccess regroups them into
 * dataList, clears every selection and refreshes the adapter built in loadDataFromServer. Row
 * changes arrive as IsAllSelect events that recompute totalPrice and the all-select icon, while
 * the header button flips all rows through allSelect or allNoSelect. totalPrice and isAllSelect
 * are shared state that each of these paths resets or recomputes before tvMoney is updated.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.ApplyInvoiceAdapter;
import com.tordeza.recharge.model.ApplyInvoiceModel;
import com.tordeza.recharge.model.ApplyInvoiceShowModel;
import com.tordeza.recharge.model.InvoinceSample;
import com.tordeza.recharge.model.eventbus.IsAllSelect;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.invoice.InvoicePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.PopupWindowUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ApplyInvoiceListActivity extends BaseActivity<InvoicePresenter>implements BaseView {

    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    @Bind(R.id.llAllSelect)
    LinearLayout llAllSelect;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.llNext)
    LinearLayout llNext;
    @Bind(R.id.lvInvocie)
    ListView lvInvocie;


    /**
     * Last reply from getNoInvoiceRecord; changeDetailsData reads its list.
     */
    ApplyInvoiceModel invoiceModel;
    private ApplyInvoiceAdapter adapter;
    /**
     * Month groups shown by the list; cleared and refilled in place rather than reassigned, and
     * this same instance is handed to the adapter in loadDataFromServer.
     */
    private List<ApplyInvoiceShowModel> dataList = new ArrayList<>();
    /**
     * Invoice amount explanation from invoinceDesc; null until that reply arrives.
     */
    private InvoinceSample sample;

    /**
     * This handler is passed to the adapter. A message with what 0 shows sample in a popup
     * anchored to rlNav, or a toast when sample is still null or its values are blank.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if(sample==null){
                        T.showToast(context,"暂无开票金额说明");
                        return;
                    }
                    if (StringUtil.isBlank(sample.getValues())){
                        T.showToast(context,"暂无开票金额说明");
                    }else {
                        PopupWindowUtil.getInstance(context).showApplyInvoice(rlNav ,sample);
                    }

                    break;
            }
        }
    };


    @Override
    protected int setView() {
        return R.layout.activity_apply_invoice_list;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("申请发票");
        setWhiteTitle();

        // The right-hand nav text opens InvoiceHistoryActivity.
        nav_right_tv_text.setVisibility(View.VISIBLE);
        nav_right_tv_text.setText("开票历史");
        nav_right_tv_text.setTextColor(context.getResources().getColor(R.color.dialog_sub));
        nav_right_tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(InvoiceHistoryActivity.class);

            }
        });

        // Registers for IsAllSelect events, handled in onEventMainThread; onDestroy unregisters,
        // so a destroyed activity gets no more events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // The adapter gets dataList and handler. onSuccess and the header click later call
        // notifyDataSetChanged on it, so it must exist before the first records reply.
        adapter = new ApplyInvoiceAdapter(context, dataList,handler);
        lvInvocie.setAdapter(adapter);
        presenter.invoinceDesc();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the records are fetched again and the groups
        // rebuilt from scratch each time, unselected, with the total and all-select reset.
        showPd();
        presenter.getNoInvoiceRecord();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Order matters here. Groups are rebuilt first, then allNoSelect clears their flags and
        // resets totalPrice and tvMoney. isAllSelect is reset so the next header tap selects all.
        if (tag == Constant.getNoInvoiceRecord) {
            ApplyInvoiceModel invoice = (ApplyInvoiceModel) model;
            dataList.clear();
            invoiceModel = invoice;
            changeDetailsData();
            allNoSelect();
            isAllSelect = false;
            adapter.notifyDataSetChanged();
            hidePd();
        } else if(tag==Constant.invoinceDesc){
            sample = (InvoinceSample) model;
        }
    }

    // Groups the records by month (first 7 chars of createTime) into dataList
    private void changeDetailsData() {
        // Only adjacent records with the same month share a group, because each record's month is
        // compared with the previous record's: months A, A, B, A give three groups of 2, 1 and 1
        // records. A blank fee is stored as "0". Any exception, such as a createTime shorter than
        // 7 characters or a null list, is caught and ends the loop, keeping the groups added so
        // far.
        try {
            List<ApplyInvoiceModel.ListBean> list = invoiceModel.getList();
            ApplyInvoiceShowModel model;
            String lastStr = "";
            model = new ApplyInvoiceShowModel();
            List<ApplyInvoiceShowModel.ListBean> listBeen = new ArrayList<>();
            ApplyInvoiceShowModel.ListBean bean = new ApplyInvoiceShowModel.ListBean();
            for (ApplyInvoiceModel.ListBean dataBean : list) {
                // lastStr is empty only before the first record, so the first record always opens
                // a new group.
                if (lastStr.equals("")) {
                    model = new ApplyInvoiceShowModel();
                    listBeen = new ArrayList<>();
                    bean = new ApplyInvoiceShowModel.ListBean();
                    bean.setOrderRecordNum(dataBean.getOrderRecordNum());
                    if(StringUtil.isBlank(dataBean.getTotalFee())){
                        bean.setTotalFee("0");
                    }else {
                        bean.setTotalFee(dataBean.getTotalFee());
                    }
                    bean.setCreateTime(dataBean.getCreateTime());
                    bean.setType(dataBean.getType());
                    listBeen.add(bean);
                    model.setList(listBeen);
                    model.setTime(dataBean.getCreateTime().substring(0, 7));
                    dataList.add(model);
                } else {
                    String str = dataBean.getCreateTime().substring(0, 7);
                    // Same month: the record joins listBeen, which still belongs to the group
                    // added last, so no setList call is needed.
                    if (str.equals(lastStr)) {
                        bean = new ApplyInvoiceShowModel.ListBean();
                        bean.setOrderRecordNum(dataBean.getOrderRecordNum());
                        if(StringUtil.isBlank(dataBean.getTotalFee())){
                            bean.setTotalFee("0");
                        }else {
                            bean.setTotalFee(dataBean.getTotalFee());
                        }
                        bean.setCreateTime(dataBean.getCreateTime());
                        bean.setType(dataBean.getType());
                        listBeen.add(bean);

                    } else {
                        model = new ApplyInvoiceShowModel();
                        listBeen = new ArrayList<>();
                        bean = new ApplyInvoiceShowModel.ListBean();
                        bean.setOrderRecordNum(dataBean.getOrderRecordNum());
                        if(StringUtil.isBlank(dataBean.getTotalFee())){
                            bean.setTotalFee("0");
                        }else {
                            bean.setTotalFee(dataBean.getTotalFee());
                        }
                        bean.setCreateTime(dataBean.getCreateTime());
                        bean.setType(dataBean.getType());
                        listBeen.add(bean);
                        model.setList(listBeen);
                        model.setTime(dataBean.getCreateTime().substring(0, 7));
                        dataList.add(model);
                    }
                }
                lastStr = dataBean.getCreateTime().substring(0, 7);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(int errcode, int tag) {
        hidePd();
    }

    /**
     * True while the header shows every row selected; flipped by the header button and recomputed
     * on each IsAllSelect event.
     */
    private boolean isAllSelect = false;

    @OnClick({R.id.llAllSelect, R.id.llNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAllSelect:
                // The header toggles on isAllSelect, not on the rows' actual flags.
                if (isAllSelect) {
                    allNoSelect();
                    isAllSelect = false;
                } else {
                    allSelect();
                    isAllSelect = true;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.llNext:
                // Nothing selected gives one toast, and selected rows whose fees sum to 0 give the
                // other. Otherwise totalPrice is passed through String.valueOf, so 15.5 becomes
                // "15.5", along with the selected record numbers.
                if (isSelect()) {
                    if (totalPrice <= 0) {
                        T.showToast(context, "金额要大于0");
                    } else {
                        Bundle bundle =new Bundle();
                        bundle.putString("totalPrice",String.valueOf(totalPrice));
                        bundle.putStringArrayList("orderRecordNum",getSelectId());
                        openActivity(InvoiceActivity.class,bundle);
                    }
                } else {
                    T.showToast(context, "请选择订单");
                }
                break;
        }
    }

    /**
     * Rebuilds totalPrice from scratch over every row, summing the selected fees and clearing
     * state as soon as any row is unselected. The icon and isAllSelect show all-selected only when
     * no row is unselected. Example: rows with fees 12.5 and 3 selected plus one unselected row
     * give 15.5 and the unselected icon.
     */
    public void onEventMainThread(IsAllSelect event) {
        boolean state = true;
        totalPrice = 0;
        for (ApplyInvoiceShowModel applyInvoiceShowModel : dataList) {
            for (ApplyInvoiceShowModel.ListBean bean : applyInvoiceShowModel.getList()) {
                if(!bean.isSelect()){
                    state = false;
                }else {
                    addFee(bean);
                }

            }
        }
        if(state){
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gou));
            isAllSelect = true;
        }else {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
            isAllSelect = false;
        }
        adapter.notifyDataSetChanged();
        tvMoney.setText(""+StringUtil.cutToTwoDecimals(String.valueOf(totalPrice)));
    }

    /**
     * Sum of the selected rows' fees; reset to 0 before each full recount in allSelect,
     * allNoSelect and onEventMainThread.
     */
    private double totalPrice = 0;

    /**
     * Adds the record's fee to totalPrice as decimals, so 0.7 + 0.1 gives 0.8, not
     * 0.7999999999999999.
     */
    private void addFee(ApplyInvoiceShowModel.ListBean bean) {
        // Blank fees were stored as "0" in changeDetailsData, so the string passed here is never
        // blank.
        totalPrice = BigDecimal.valueOf(totalPrice)
                .add(BigDecimal.valueOf(StringUtil.String2Double(bean.getTotalFee()))).doubleValue();
    }

    /**
     * Marks every row selected, sets totalPrice to the sum of all fees, then updates the icon and
     * tvMoney; the caller sets isAllSelect and refreshes the adapter.
     */
    private void allSelect() {
        totalPrice = 0;
        for (ApplyInvoiceShowModel applyInvoiceShowModel : dataList) {
            for (ApplyInvoiceShowModel.ListBean bean : applyInvoiceShowModel.getList()) {
                bean.setSelect(true);
                addFee(bean);
            }
        }
        ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.gou));
        tvMoney.setText(""+StringUtil.cutToTwoDecimals(String.valueOf(totalPrice)));
    }

    /**
     * Clears every row's flag, shows the unselected icon and zeroes the total; callers set
     * isAllSelect and notify the adapter themselves.
     */
    private void allNoSelect() {
        for (ApplyInvoiceShowModel applyInvoiceShowModel : dataList) {
            for (ApplyInvoiceShowModel.ListBean bean : applyInvoiceShowModel.getList()) {
                bean.setSelect(false);
            }
        }
        ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.oc2));
        totalPrice = 0;
        tvMoney.setText(""+StringUtil.cutToTwoDecimals(String.valueOf(totalPrice)));
    }


    /**
     * Record numbers of the selected rows in display order, group by group; empty when nothing is
     * selected.
     */
    private ArrayList<String> getSelectId() {
        ArrayList<String> list = new ArrayList<>();
        for (ApplyInvoiceShowModel applyInvoiceShowModel : dataList) {
            for (ApplyInvoiceShowModel.ListBean bean : applyInvoiceShowModel.getList()) {
                if(bean.isSelect()){
                    list.add(bean.getOrderRecordNum());
                }
            }
        }
        return list;
    }
    /**
     * Stops at the first selected row; false for an empty list.
     */
    private boolean isSelect() {
        for (ApplyInvoiceShowModel applyInvoiceShowModel : dataList) {
            for (ApplyInvoiceShowModel.ListBean bean : applyInvoiceShowModel.getList()) {
                if(bean.isSelect()){
                    return true;
                }
            }
        }
        return false;
    }
}
