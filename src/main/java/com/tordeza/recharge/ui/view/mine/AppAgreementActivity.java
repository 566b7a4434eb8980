/*
 * Shows the registration agreement: loadDataFromServer raises a progress dialog and asks
 * UserPresenter. The reply tagged Constant.registerAgreement may replace the title and then fills
 * either the WebView or the TextView, never both.
 */
package com.tordeza.recharge.ui.view.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.RgisterAgreement;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

/**
 * 用户注册协议
 */
public class AppAgreementActivity extends BaseActivity<UserPresenter> implements BaseView {

    private TextView tvContent;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        // Default title, replaced by a reply title that the check finds non-blank.
        setTvTitle("用户协议");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_app_agreement;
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
        // Links opened in the page stay in this WebView.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        presenter.registerAgreement();
    }

    /**
     * The agreement's page is shown when the reply gives its URL, else its text.
     */
    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.registerAgreement) {
            hidePd();
            RgisterAgreement agreement = (RgisterAgreement) model;
            if (!StringUtil.isBlank(agreement.getTitle())) {
                setTvTitle(agreement.getTitle());
            }
            if (!StringUtil.isBlank(agreement.getWebUrl())) {
                webview.loadUrl(agreement.getWebUrl());
            } else {
                // Used only when there is no URL, so the WebView stays empty then; a failed
                // request leaves both views empty.
                tvContent.setText(agreement.getContent());
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
    }
}
