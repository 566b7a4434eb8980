package com.tordeza.recharge.ui.view.recharge;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.ChargeStandardAndContract;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

/**
 * 合同模板
 */
public class ContractTemplateActivity extends BaseActivity<HomePresenter> implements BaseView {

    private TextView tvContent;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("合同模板");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_contract_template;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeView() {
        tvContent = (TextView) findViewById(R.id.tvContent);
        webview = (WebView) findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        presenter.getChargeStandardAndContract();
    }

    /**
     * The page is shown when the reply gives its URL, else the text.
     */
    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getChargeStandardAndContract) {
            hidePd();
            ChargeStandardAndContract reply = (ChargeStandardAndContract) model;
            if (!StringUtil.isBlank(reply.getContractUrl())) {
                webview.loadUrl(reply.getContractUrl());
            } else {
                tvContent.setText(reply.getContract());
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
    }
}
