/*
 * Shows a row of five star images inflated from view_small_star and paints them from a float
 * rating. setStarNum picks how many leading stars get the halfstar image and greys the rest, and a
 * click on star n calls setStarNum(n). The int kept by setStar and getStar is separate: neither
 * painting nor clicks change it, so callers that need the number must store it themselves.
 */
package com.tordeza.recharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordeza.recharge.R;
import com.tordeza.recharge.utils.ViewHolder;

public class SmallStarView extends LinearLayout implements View.OnClickListener {

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * Rating returned by getStar; starts at 0 and changes only through setStar, never through
     * setStarNum or a click.
     */
    private int star;
    /**
     * Read once in init while it still holds its initial true.
     */
    private boolean clickable = true;

    public SmallStarView(Context context) {
        super(context);
        init(context);
    }

    public SmallStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     * Overrides View.setClickable without calling super, so only this field changes. The star
     * listeners attached in init stay in place, and the view's own clickable state is left as it
     * was.
     */
    public void setClickable(boolean clickable){
        this.clickable=clickable;
    }


    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    private void init(Context context) {

        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // must happen before the lookups below can find the star ids.
        LayoutInflater.from(context).inflate(R.layout.view_small_star, this);
        // Each result is cast to ImageView, so each of the five ids must name an ImageView in
        // view_small_star or construction throws ClassCastException.
        star1 = (ImageView) ViewHolder.init(this, R.id.star1);
        star2 = (ImageView) ViewHolder.init(this, R.id.star2);
        star3 = (ImageView) ViewHolder.init(this, R.id.star3);
        star4 = (ImageView) ViewHolder.init(this, R.id.star4);
        star5 = (ImageView) ViewHolder.init(this, R.id.star5);

        // Both constructors call init before any setter can run, so this test always sees true and
        // listeners are always attached.
        if(clickable) {
            star1.setOnClickListener(this);
            star2.setOnClickListener(this);
            star3.setOnClickListener(this);
            star4.setOnClickListener(this);
            star5.setOnClickListener(this);
        }
    }

    /**
     * Rounds num half up to a count of lit stars, capped at five: the number of leading halfstar
     * images rises by one at 0.5, 1.5, 2.5, 3.5 and 4.5. Example: 3.7 falls in [3.5, 4) and gives
     * four halfstar and one star_gry, while 1.2 gives one. Negative values grey every star, and
     * NaN fails every comparison, so no branch runs and the images stay as they were.
     */
    public void setStarNum(float num) {

        if (num < 0.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));

        } else if (num < 1 && num >= 0.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));

        } else if (num < 1.5 && num >= 1) {
            // Same picture as the band above, so the whole range [0.5, 1.5) shows one star.
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 2 && num >= 1.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));

        } else if (num < 2.5 && num >= 2) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));

        } else if (num < 3 && num >= 2.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));

        } else if (num < 3.5 && num >= 3) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 4 && num >= 3.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 4.5 && num >= 4) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 5 && num >= 4.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));

        } else if (num >= 5) {
            // Any value of five or more, however large, paints the same as exactly five.
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        }
    }


    @Override
    public void onClick(View v) {
        // A click passes a whole number n, which always lands in band [n, n + 0.5), so tapping
        // star n lights stars 1 to n; the value from getStar is not touched.
        switch (v.getId()) {
            case R.id.star1:
                setStarNum(1);
                break;
            case R.id.star2:
                setStarNum(2);
                break;
            case R.id.star3:
                setStarNum(3);
                break;
            case R.id.star4:
                setStarNum(4);
                break;
            case R.id.star5:
                setStarNum(5);
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every event straight to LinearLayout, so touch handling is the same as with no
        // override.
        return super.dispatchTouchEvent(ev);
    }
}
