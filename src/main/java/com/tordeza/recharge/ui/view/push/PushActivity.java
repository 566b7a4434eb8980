/*
 * Shows one message page: receiveData takes the intent's "url", and initializeView loads it into a
 * WebView that keeps navigation in itself. There is no request, so loadDataFromServer is empty.
 */
package com.tordeza.recharge.ui.view.push;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

/**
 * 消息详情：显示推送或消息列表传来的 "url" 页面
 */
public class PushActivity extends BaseActivity {

    /**
     * Stays "" when the intent has no url extra.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("消息详情");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_push;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
    }

    @Override
    protected void initializeView() {
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient());
        // receiveData must run before this for the url to be set here; a blank one leaves the
        // WebView empty.
        if (!StringUtil.isBlank(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }
}
