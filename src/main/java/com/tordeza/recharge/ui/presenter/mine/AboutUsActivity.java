/*
 * Shows the about page: loadDataFromServer raises a progress dialog and asks the SettingPresenter,
 * and the reply tagged Constant.getAboutUs gives a URL that the WebView loads.
 */
package com.tordeza.recharge.ui.presenter.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetAboutUs;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.view.base.BaseActivity;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity<SettingPresenter> implements BaseView {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("关于我们");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_about_us;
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
        webview = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient makes links load inside this WebView instead of leaving for a
        // browser app.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        presenter.getAboutUs();
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Replies with other tags are ignored here, while onError hides the dialog whatever the
        // tag.
        if (tag == Constant.getAboutUs) {
            hidePd();
            webview.loadUrl(((GetAboutUs) model).getWebUrl());
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
    }
}
