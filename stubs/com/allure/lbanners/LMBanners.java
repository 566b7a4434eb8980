/*
 * Keeps the pages and indicator dots in step: setAdapter rebuilds both and returns to the first
 * page, showPage hides the old page and updates the dots, and a main-thread Runnable shows the
 * next page and then reschedules itself every duration ms while the timer is started, auto-play is
 * on and the view is not a guide. Auto-play and guide are read only when scheduling, so they must
 * be set before startImageTimerTask to take effect.
 */
package com.allure.lbanners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allure.lbanners.adapter.LBaseAdapter;
import com.allure.lbanners.transformer.TransitionEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LMBanners banner view (library not served): shows one page at a time of those
 * its adapter makes, with a row of indicator dots, and moves to the next page on a timer while
 * auto-play is on. Pages change in place (a fade with the Alpha effect), so the direction set by
 * setVertical changes nothing.
 */
public class LMBanners extends FrameLayout {

    public enum IndicaTorPosition {
        BOTTOM_MID(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        final int gravity;

        IndicaTorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    private final FrameLayout pageLayout;
    private final LinearLayout indicatorLayout;
    private final List<View> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int current;
    private boolean guide;
    private boolean autoPlay;
    private boolean canLoop;
    private boolean timerOn;
    private int scrollDuration;
    private int duration = 3000;
    private int selectRes;
    private int unSelectRes;
    private int indicatorWidth = 8;
    private TransitionEffect effect;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (current + 1 < pages.size()) {
                showPage(current + 1);
            } else if (canLoop && pages.size() > 1) {
                showPage(0);
            }
            schedule();
        }
    };

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageLayout = new FrameLayout(context);
        addView(pageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setVisibility(GONE);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                IndicaTorPosition.BOTTOM_MID.gravity));
    }

    /**
     * A guide (an intro the user pages through) never turns its pages by itself.
     */
    public void isGuide(boolean guide) {
        this.guide = guide;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVertical(boolean vertical) {
    }

    /**
     * How long a page change lasts, in ms.
     */
    public void setScrollDurtion(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setSelectIndicatorRes(int res) {
        selectRes = res;
        updateIndicator();
    }

    public void setUnSelectUnIndicatorRes(int res) {
        unSelectRes = res;
        updateIndicator();
    }

    public void setIndicatorBottomPadding(int dp) {
        indicatorLayout.setPadding(0, 0, 0, dp(dp));
    }

    public void setIndicatorWidth(int dp) {
        indicatorWidth = dp;
        buildIndicator();
    }

    public void setHoriZontalTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    /**
     * How long each page stays, in ms, while auto-play is on.
     */
    public void setDurtion(int duration) {
        this.duration = duration;
    }

    public void showIndicatorLayout() {
        indicatorLayout.setVisibility(VISIBLE);
    }

    public void setIndicatorPosition(IndicaTorPosition position) {
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = position.gravity;
        indicatorLayout.requestLayout();
    }

    public <T> void setAdapter(LBaseAdapter<T> adapter, List<T> list) {
        pageLayout.removeAllViews();
        pages.clear();
        for (int i = 0; i < list.size(); i++) {
            View page = adapter.getView(this, getContext(), i, list.get(i));
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            pageLayout.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        current = 0;
        buildIndicator();
    }

    public void startImageTimerTask() {
        timerOn = true;
        schedule();
    }

    public void stopImageTimerTask() {
        timerOn = false;
        handler.removeCallbacks(nextPage);
    }

    public void clearImageTimerTask() {
        stopImageTimerTask();
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (timerOn && autoPlay && !guide) {
            handler.postDelayed(nextPage, duration);
        }
    }

    private void showPage(int index) {
        pages.get(current).setVisibility(GONE);
        View page = pages.get(index);
        current = index;
        page.setVisibility(VISIBLE);
        if (effect == TransitionEffect.Alpha) {
            page.setAlpha(0f);
            page.animate().alpha(1f).setDuration(scrollDuration);
        }
        updateIndicator();
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        int size = dp(indicatorWidth);
        for (int i = 0; i < pages.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicatorLayout.addView(new ImageView(getContext()), params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            int res = i == current ? selectRes : unSelectRes;
            if (res != 0) {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
