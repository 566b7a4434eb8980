/*
 * Shows the charging price rules: loadDataFromServer raises a progress dialog and asks
 * HomePresenter, and the reply tagged Constant.getChargeStandardAndContract goes to show.
 * show(ChargeStandardAndContract) takes the reply's charge-standard URL and text. show(String,
 * String) puts the URL in the WebView or, when it is blank, the text in the TextView.
 */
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
 * 收费标准
 */
public class ChargeStandardActivity extends BaseActivity<HomePresenter> implements BaseView {

    private TextView tvContent;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("收费标准");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_charge_standard;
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
        // Links in the loaded page stay in this WebView.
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
            show((ChargeStandardAndContract) model);
        }
    }

    protected void show(ChargeStandardAndContract reply) {
        show(reply.getChargeStandardUrl(), reply.getChargeStandard());
    }

    protected void show(String url, String text) {
        if (!StringUtil.isBlank(url)) {
            webview.loadUrl(url);
        } else {
            // With both values blank, the TextView gets the blank text and the WebView stays
            // empty.
            tvContent.setText(text);
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Nothing is shown on error; only the dialog is hidden.
        hidePd();
    }
}
