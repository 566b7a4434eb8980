package com.tordeza.recharge.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tordeza.recharge.R;

/**
 * 拍照弹出框
 */
public class TakePhotoPopWin extends PopupWindow implements View.OnClickListener {

    private View view;
    private ImageView ivClose;
    private LinearLayout llPlanPath;
    private Handler handler;

    /**
     * Inflates popup_home_car_info with no parent, so the root layout params from the XML are not
     * applied; the popup is as wide as the screen and as high as the layout, and its close icon
     * dismisses it.
     */
    public TakePhotoPopWin(final Context mContext) {
        view = View.inflate(mContext, R.layout.popup_home_car_info, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            default:
                break;
        }
    }
}
