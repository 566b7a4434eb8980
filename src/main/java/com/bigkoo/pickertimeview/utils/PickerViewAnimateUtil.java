/*
 * Maps a gravity value and an in/out flag to a slide animation resource id, or -1 when no
 * animation is defined for that gravity.
 */
package com.bigkoo.pickertimeview.utils;

import android.view.Gravity;

import com.bigkoo.pickertimeview.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Only Gravity.BOTTOM is handled, so callers must check for -1 before using the result as a
     * resource id.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            default:
                return INVALID;
        }
    }
}
