/*
 * Limits an edit field to a fixed length, showing a toast whenever an edit is cut short.
 */
package com.tordeza.recharge.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength;

    public MaxTextLengthFilter(int max, Context context) {
        // Only max - 1 characters are allowed, so a max of 16 gives 15.
        mMaxLength = max - 1;
        T.toast = Toast.makeText(context,
                "字符不能超过15个", 1000);
        T.toast.setGravity(Gravity.TOP, 0, 235);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // 剩余可输入的字符数
        int max = mMaxLength - (dest.length() - (dend - dstart));
        if (max < (end - start)) {
            T.toast.show();
        }

        // Returning "" rejects the whole insertion.
        if (max <= 0) {
            return "";
        }
        else if (max >= (end - start)) {
            // keep original
            return null;
        }
        else {
            return source.subSequence(start, start + max);
        }
    }
}
