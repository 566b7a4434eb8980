/*
 * Shows the usage-help page in a WebView. initializeView configures the view and a client that
 * keeps every link inside it and ties the progress dialog to page loads. loadDataFromServer asks
 * the presenter for the help address, and onSuccess loads that address once the getPreHelp reply
 * arrives.
 */
package com.tordeza.recharge.ui.view.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetPreHelp;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.SettingPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;

/**
 * 使用帮助界面
 */
public class USingHelpActivity extends BaseActivity<SettingPresenter> implements BaseView{

    @Bind(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("使用帮助");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_usinghelp;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        WebSettings webSettings = webview.getSettings();
        //设置webview推荐使用的窗口，使html界面自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort (true);
        webSettings.setJavaScriptEnabled(true);

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回False，在当前webview显示跳转后的内容
                //返回True，不会显示跳转后的内容，若要显示要手动调用方法
                view.loadUrl(url);
                // Calling loadUrl and then returning true keeps every navigation in this WebView
                // rather than handing it to another app.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The dialog shown by loadDataFromServer is hidden by the reply. It is then shown
                // again here while the page loads and hidden when the page finishes.
                showPd();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                hidePd();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        showPd();
        presenter.getPreHelp();
    }

    @Override
    public void onSuccess(Object model, int tag) {
        if(tag==Constant.getPreHelp){
            hidePd();
            // These two settings repeat those from initializeView, which also enabled JavaScript.
            WebSettings webSettings = webview.getSettings();
            //设置webview推荐使用的窗口，使html界面自适应屏幕
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort (true);
            GetPreHelp getPreHelp=(GetPreHelp)model;
            webview.loadUrl(getPreHelp.getWebUrl());
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // An error from the help request only hides the dialog, and no address is loaded.
        hidePd();
    }
}
