/*
 * Lists the orders contained in an invoice, grouped by month. receiveData reads a
 * GetInvoiceBoundOrder from the "data" extra. initializeView first turns its orders into month
 * groups in dataList, then hands that list to ApplyInvoiceIncludeAdapter. Nothing is loaded from
 * the server, so the presenter callbacks are empty.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.ApplyInvoiceIncludeAdapter;
import com.tordeza.recharge.model.ApplyInvoiceShowModel;
import com.tordeza.recharge.model.GetInvoiceBoundOrder;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所含订单
 */

public class InvoiceIncludeOrderActivity extends BaseActivity implements BaseView{
    @Bind(R.id.lvInvoice)
    ListView lvInvoice;
    /**
     * Stays null unless the intent carries "data". In that case changeDetailsData fails inside its
     * try and the list stays empty.
     */
    GetInvoiceBoundOrder order;
    private ApplyInvoiceIncludeAdapter adapter;
    private List<ApplyInvoiceShowModel> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("所含订单");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_invoice_include_order;
    }

    @Override
    protected void receiveData() {

        if (getIntent().hasExtra("data")){
            order= (GetInvoiceBoundOrder) getIntent().getSerializableExtra("data");
        }

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // Groups are built before the adapter is created, so the adapter starts with the full data
        // and needs no refresh.
        changeDetailsData();
        adapter=new ApplyInvoiceIncludeAdapter(context,dataList);
        lvInvoice.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {

    }

    @Override
    public void onError(int errcode, int tag) {

    }

    /**
     * 按创建月份分组订单
     */
    private void changeDetailsData() {
        // Walks the orders in their given order and starts a new group whenever the month differs
        // from the previous order's. Equal months that are not adjacent form separate groups, and
        // the year is never compared. Example: months 03, 03, 04, 03 give 03月 with two rows, then
        // 04月 with one, then 03月 with one.
        try {

            List<GetInvoiceBoundOrder.ListBean> list = order.getList();
            // An empty string marks that no order has been seen yet.
            String lastStr = "";

            // These first objects are replaced on the first pass, which always takes the first
            // branch.
            ApplyInvoiceShowModel showModel = new ApplyInvoiceShowModel();

            List<ApplyInvoiceShowModel.ListBean> listBeen = new ArrayList<>();

            ApplyInvoiceShowModel.ListBean bean = new ApplyInvoiceShowModel.ListBean();

            for (GetInvoiceBoundOrder.ListBean dataBean : list) {
                if (lastStr.equals("")) {
                    showModel = new ApplyInvoiceShowModel();
                    listBeen = new ArrayList<>();
                    bean = new ApplyInvoiceShowModel.ListBean();
                    // A blank fee is shown as "0".
                    if (StringUtil.isBlank(dataBean.getTotalFee())) {
                        bean.setTotalFee("0");
                    } else {
                        bean.setTotalFee(dataBean.getTotalFee());
                    }
                    bean.setCreateTime(dataBean.getCreateTime());
                    bean.setType(dataBean.getType());
                    listBeen.add(bean);
                    showModel.setList(listBeen);
                    // Characters 5 and 6 of createTime are taken as the month, which are the MM
                    // digits in a yyyy-MM-dd string, followed by 月. A createTime shorter than 7
                    // characters throws and is caught below.
                    showModel.setTime(dataBean.getCreateTime().substring(5, 7) + "月");
                    dataList.add(showModel);
                } else {
                    String str = dataBean.getCreateTime().substring(5, 7) + "月";
                    if (str.equals(lastStr)) {
                        // Same month: the row is appended to listBeen, the list already set on the
                        // current group, so the group grows without being added again.
                        bean = new ApplyInvoiceShowModel.ListBean();
                        if (StringUtil.isBlank(dataBean.getTotalFee())) {
                            bean.setTotalFee("0");
                        } else {
                            bean.setTotalFee(dataBean.getTotalFee());
                        }
                        bean.setCreateTime(dataBean.getCreateTime());
                        bean.setType(dataBean.getType());
                        listBeen.add(bean);
                    } else {
                        // Month changed: a fresh group and row list are started and appended to
                        // dataList.
                        showModel = new ApplyInvoiceShowModel();
                        listBeen = new ArrayList<>();
                        bean = new ApplyInvoiceShowModel.ListBean();
                        if (StringUtil.isBlank(dataBean.getTotalFee())) {
                            bean.setTotalFee("0");
                        } else {
                            bean.setTotalFee(dataBean.getTotalFee());
                        }
                        bean.setCreateTime(dataBean.getCreateTime());
                        bean.setType(dataBean.getType());
                        listBeen.add(bean);
                        showModel.setList(listBeen);
                        showModel.setTime(dataBean.getCreateTime().substring(5, 7) + "月");
                        dataList.add(showModel);
                    }

                }

                // Kept for comparison with the next order's month.
                lastStr = dataBean.getCreateTime().substring(5, 7) + "月";
            }

        } catch (Exception e) {
            // Any failure, such as a null order or list, ends grouping; groups added before it
            // stay in dataList.
            e.printStackTrace();
        }
    }
}
