/*
 * Shows one invoice's details, fetched by the id passed in the intent. loadDataFromServer sends
 * two presenter requests, one for the detail and one for the orders bound to the invoice.
 * onSuccess fills the screen from whichever reply arrives, telling them apart by tag. The stored
 * detail and order are later handed to InvoiceMoreHistoryActivity or InvoiceIncludeOrderActivity
 * when llMore or llInclude is clicked.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetInvoiceBoundOrder;
import com.tordeza.recharge.model.GetInvoiceDetail;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.invoice.InvoicePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

public class InvoiceDetailsActivity extends BaseActivity<InvoicePresenter> implements BaseView {

    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvRecipients)
    TextView tvRecipients;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.llMore)
    LinearLayout llMore;
    @Bind(R.id.tvInvoiceTitle)
    TextView tvInvoiceTitle;
    @Bind(R.id.tvIdentification)
    TextView tvIdentification;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvCreateTime)
    TextView tvCreateTime;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.llInclude)
    LinearLayout llInclude;
    @Bind(R.id.tvInclude)
    TextView tvInclude;
    /**
     * Invoice id from the intent's "id" extra; stays empty when the extra is absent, and is sent
     * as is to both requests.
     */
    private String id = "";
    GetInvoiceDetail detail;
    GetInvoiceBoundOrder order;
    @Bind(R.id.tvPhone)
    TextView tvPhone;

    @Override
    protected int setView() {
        return R.layout.activity_invoice_details;
    }

    @Override
    protected void receiveData() {
        if(getIntent().hasExtra("id")){
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("开票详情");
        setWhiteTitle();
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // One progress dialog covers both requests. It is hidden by the bound-order reply or by
        // any error, not by the detail reply.
        showPd();
        presenter.getInvoiceDetail(id);
        presenter.getInvoiceBoundOrder(id);
    }

    @Override
    protected boolean isShowList() {
        return false;
    }


    /**
     * Count of optional detail fields that are filled, shown in tvMore.
     */
    private int moreCount = 0;

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getInvoiceDetail) {
            detail = (GetInvoiceDetail) model;
            tvAddress.setText(detail.getRecipientAddr());
            tvRecipients.setText(detail.getRecipientName() + " " + detail.getRecipientPhone());
            tvInvoiceTitle.setText(detail.getTitle());
            tvIdentification.setText(detail.getCode());
            tvContent.setText(detail.getContent());
            tvMoney.setText(detail.getAmount());
            tvCreateTime.setText(detail.getCreateTime());
            // tv shows the first and last order times joined by a spaced dash.
            tv.setText(detail.getFirstOrderTime()+"  -  "+detail.getLastOrderTime());
            judgeMoreCount();
            tvMore.setText("更多"+moreCount+"项");
        } else if(tag==Constant.getInvoiceBoundOrder){
            order = (GetInvoiceBoundOrder) model;
            // The count line is set only when the reply and its list are present; otherwise
            // tvInclude keeps its layout text.
            if(order!=null&&order.getList()!=null)
                tvInclude.setText("1张发票含"+order.getList().size()+"个订单");
            hidePd();
        }
    }

    /**
     * Adds one for each of five fields that is not blank: remark, company address, company phone,
     * bank name and bank account. Example: with only remark and bank name filled, it adds 2.
     */
    private void judgeMoreCount() {
        if(!StringUtil.isBlank(detail.getRemark())){
            moreCount++;
        }if(!StringUtil.isBlank(detail.getCompanyAddr())){
            moreCount++;
        }if(!StringUtil.isBlank(detail.getCompanyPhone())){
            moreCount++;
        }if(!StringUtil.isBlank(detail.getBankName())){
            moreCount++;
        }
        if(!StringUtil.isBlank(detail.getBankAccount())){
            moreCount++;
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        if(tag==Constant.getInvoiceDetail){
        }
    }

    @OnClick({R.id.llMore, R.id.llInclude})
    public void onViewClicked(View view) {
        // Either screen receives its object under the "data" key; if the matching reply has not
        // arrived yet, null is put.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llMore:
                bundle.putSerializable("data", detail);
                openActivity(InvoiceMoreHistoryActivity.class, bundle);
                break;
            case R.id.llInclude:
                bundle.putSerializable("data", order);
                openActivity(InvoiceIncludeOrderActivity.class, bundle);
                break;
        }
    }
}
