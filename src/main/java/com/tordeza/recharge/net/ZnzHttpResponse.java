/*
 * A base callback for android-async-http requests that subclasses extend to handle responses with
 * access to the Activity.
 */
package com.tordeza.recharge.net;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * onSuccess is empty, so subclasses override it to read responseBody.
 */
public class ZnzHttpResponse extends AsyncHttpResponseHandler{
    protected Activity activity;
    protected String content;
    protected Throwable error;
    protected String message;
    protected String statusCode;

    public ZnzHttpResponse(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Sets a fixed network-error message and keeps the Throwable for subclasses.
        content="网络情况出错";
        this.error=error;
        this.error.printStackTrace();
    }
}
