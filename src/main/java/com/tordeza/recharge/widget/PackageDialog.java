/*
 * A dialog without a title that shows the package_dialog layout, and that a tap outside the dialog
 * does not close.
 */
package com.tordeza.recharge.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.tordeza.recharge.R;

/**
 * 启动充电时的等待框
 */
public class PackageDialog extends Dialog {

    public PackageDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.package_dialog);
    }
}
