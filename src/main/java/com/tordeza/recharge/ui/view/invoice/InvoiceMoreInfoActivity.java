/*
 * Shows extra invoice details (remark, company address and phone, bank name and account) for
 * editing and returns the edited values to the caller as an activity result. The caller's
 * InvoinceInfoBean arrives under the "data" extra in receiveData, and initializeView copies its
 * fields into the edit texts. The examples button asks the presenter for a sample invoice, and
 * onSuccess shows it in a popup or a toast. The commit button packs the five texts into a result
 * intent and finishes.
 */
package com.tordeza.recharge.ui.view.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.InvoinceSample;
import com.tordeza.recharge.model.request.InvoinceInfoBean;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.invoice.InvoicePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.PopupWindowUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

public class InvoiceMoreInfoActivity extends BaseActivity<InvoicePresenter> implements BaseView {
    @Bind(R.id.etRemarks)
    EditText etRemarks;
    @Bind(R.id.tvExamples)
    TextView tvExamples;
    @Bind(R.id.tvCommit)
    TextView tvCommit;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etBank)
    EditText etBank;
    @Bind(R.id.etBankUser)
    EditText etBankUser;

    /**
     * Starts as an empty bean, so initializeView still has an object to read when the caller
     * passes no "data" extra.
     */
    private InvoinceInfoBean info = new InvoinceInfoBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("更多信息");
        setWhiteTitle();
    }

    @Override
    protected void initializeNavigation() {

    }

    /**
     * Reads from info, so it shows the caller's values only if receiveData has already replaced
     * the default bean.
     */
    @Override
    protected void initializeView() {
        etRemarks.setText(StringUtil.isNull(info.getRemark()));
        etAddress.setText(StringUtil.isNull(info.getCompanyAddr()));
        etPhone.setText(StringUtil.isNull(info.getCompanyPhone()));
        etBank.setText(StringUtil.isNull(info.getBankName()));
        etBankUser.setText(StringUtil.isNull(info.getBankAccount()));
    }

    @Override
    protected void receiveData() {
        // The default bean is replaced only when the extra exists, and the cast assumes the caller
        // stored an InvoinceInfoBean under that key.
        if (getIntent().hasExtra("data")) {
            info = (InvoinceInfoBean) getIntent().getSerializableExtra("data");
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_invoice_more_info;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick({R.id.tvExamples, R.id.tvCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExamples:
                // The progress dialog opened here is closed in onSuccess for the sample tag or in
                // onError.
                showPd();
                presenter.invoinceSample();
                break;
            case R.id.tvCommit:
                // The caller must read the keys "phone", "address", "bank", "bankuser" and
                // "remark". The texts are sent as typed, without trimming, and an empty field is
                // sent as an empty string. info itself is not updated.
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("phone", etPhone.getText().toString());
                bundle.putString("address", etAddress.getText().toString());
                bundle.putString("bank", etBank.getText().toString());
                bundle.putString("bankuser", etBankUser.getText().toString());
                bundle.putString("remark", etRemarks.getText().toString());
                resultIntent.putExtras(bundle);
                activity.setResult(RESULT_OK, resultIntent);
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(Object model, int tag) {
        // Only the sample request's tag is handled. If the reply's values are blank there is no
        // example, so a toast replaces the popup anchored to rlNav.
        if (tag == Constant.invoinceSample) {
            hidePd();
            InvoinceSample sample = (InvoinceSample) model;
            if (StringUtil.isBlank(sample.getValues())) {
                T.showToast(context, "暂无发票示例");
            } else {
                PopupWindowUtil.getInstance(context).showInvoiceExamples(rlNav, sample);
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Any failure only closes the progress dialog and shows no message to the user.
        hidePd();
    }

}
