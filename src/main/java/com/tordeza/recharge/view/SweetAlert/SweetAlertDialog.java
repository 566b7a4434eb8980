/*
 * A dialog with a title line that shows a spinner only for PROGRESS_TYPE. A tap outside does not
 * close it. The title may be set before or after it is shown.
 */
package com.tordeza.recharge.view.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tordeza.recharge.R;

/**
 * 提示对话框。PROGRESS_TYPE（5）是加载中的样式：转圈和标题
 */
public class SweetAlertDialog extends Dialog {

    public static final int PROGRESS_TYPE = 5;

    private final int alertType;
    private String titleText;
    private TextView titleView;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sweet_alert_dialog);
        // The spinner shows only for PROGRESS_TYPE, and every other type hides it.
        findViewById(R.id.sweet_alert_progress).setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        titleView = (TextView) findViewById(R.id.sweet_alert_title);
        // Applies a title given before the views existed.
        setTitleText(titleText);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        // Before onCreate there is no view, so the text is only stored.
        if (titleView != null) {
            titleView.setText(text);
            // A null title hides the title line.
            titleView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }
}
