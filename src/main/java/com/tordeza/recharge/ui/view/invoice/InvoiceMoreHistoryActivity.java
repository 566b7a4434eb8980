/*
 * Shows the remark, company address and phone, and bank name and account of one invoice, taken
 * from the GetInvoiceDetail passed as the "data" extra. Nothing is fetched, so the presenter
 * callbacks are empty.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetInvoiceDetail;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.invoice.InvoicePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

/**
 * 发票更多信息
 */

public class InvoiceMoreHistoryActivity extends BaseActivity<InvoicePresenter> implements BaseView{
    @Bind(R.id.tvRemarks)
    TextView tvRemarks;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvBank)
    TextView tvBank;

    /**
     * Set in receiveData. initializeView dereferences it, so the starting intent must carry
     * "data".
     */
    GetInvoiceDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("更多信息");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_invoice_history_more_info;
    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("data")){
            detail= (GetInvoiceDetail) getIntent().getSerializableExtra("data");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        tvRemarks.setText(StringUtil.isNull(detail.getRemark()));
        // Address and phone share one line joined by 、, as do bank name and account below. Each
        // part goes through StringUtil.isNull first.
        tvAddress.setText(StringUtil.isNull(detail.getCompanyAddr())+"、"+StringUtil.isNull(detail.getCompanyPhone()));
        tvBank.setText(StringUtil.isNull(detail.getBankName())+"、"+StringUtil.isNull(detail.getBankAccount()));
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
}
