package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the XLHRatingBar view (library not served): a row of five stars, the selected
 * count of them filled in orange, the rest hollow and grey.
 */
public class XLHRatingBar extends TextView {

    private static final int COUNT = 5;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.LTGRAY);
        setCountSelected(0);
    }

    public void setCountSelected(int countSelected) {
        int selected = Math.max(0, Math.min(COUNT, countSelected));
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < COUNT; i++) {
            stars.append(i < selected ? '\u2605' : '\u2606');
        }
        SpannableString text = new SpannableString(stars);
        text.setSpan(new ForegroundColorSpan(0xFFFF9800), 0, selected, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
