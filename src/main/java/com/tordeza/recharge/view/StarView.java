/*
 * Shows a row of five star images inflated from view_star that works as a tappable rating: tapping
 * star n repaints stars 1 to n and records n. setStarNum paints from a float and keeps the stored
 * int rating in step with the number of lit stars, except below 0.5, where it greys every star but
 * leaves the stored rating as it was. setAllSelect jumps straight to the full five-star state.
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

public class StarView extends LinearLayout implements View.OnClickListener {

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * Rating read by getStar; stays 0 until setStarNum, setAllSelect or setStar changes it.
     */
    private int star = 0;
    /**
     * Read once in init while it still holds its initial true.
     */
    private boolean clickable = true;

    /**
     * Paints and records exactly what setStarNum(5) would: five halfstar images and a rating of 5.
     */
    public void setAllSelect() {
        star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        setStar(5);
    }


    public StarView(Context context) {
        super(context);
        init(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Overrides View.setClickable without calling super, so only this field changes. The star
     * listeners attached in init stay, and the view's own clickable state is left as it was.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    public int getStar() {
        return star;
    }

    /**
     * Stores the value without repainting; setStarNum and setAllSelect are the calls that keep the
     * number and the images in step.
     */
    public void setStar(int star) {
        this.star = star;
    }

    private void init(Context context) {

        // Inflating with this as root attaches the star children to this LinearLayout before the
        // lookups below search for their ids.
        LayoutInflater.from(context).inflate(R.layout.view_star, this);
        // Each result is cast to ImageView, so each of the five ids must name an ImageView in
        // view_star or construction throws ClassCastException.
        star1 = (ImageView) ViewHolder.init(this, R.id.star1);
        star2 = (ImageView) ViewHolder.init(this, R.id.star2);
        star3 = (ImageView) ViewHolder.init(this, R.id.star3);
        star4 = (ImageView) ViewHolder.init(this, R.id.star4);
        star5 = (ImageView) ViewHolder.init(this, R.id.star5);

        // Both constructors call init before any setter can run, so this test always sees true and
        // listeners are always attached.
        if (clickable) {
            star1.setOnClickListener(this);
            star2.setOnClickListener(this);
            star3.setOnClickListener(this);
            star4.setOnClickListener(this);
            star5.setOnClickListener(this);
        }
    }

    /**
     * Rounds num half up to a count of lit stars, capped at five. It paints that many leading
     * halfstar images, uses star_gry for the rest, and stores the count through setStar. Example:
     * 2.5 falls in [2.5, 3), giving three halfstar, two star_gry and getStar() returning 3, while
     * 2.49 gives two.
     */
    public void setStarNum(float num) {

        // Below 0.5, negatives included, all five go grey, but setStar is not called, so getStar
        // keeps the last rating; after setStarNum(3) then setStarNum(0.2) it still returns 3. NaN
        // matches no branch and changes neither images nor rating.
        if (num < 0.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));

        } else if (num < 1 && num >= 0.5) {
            // Both [0.5, 1) and the next band [1, 1.5) show one star and store 1.
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(1);

        } else if (num < 1.5 && num >= 1) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(1);
        } else if (num < 2 && num >= 1.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(2);

        } else if (num < 2.5 && num >= 2) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(2);

        } else if (num < 3 && num >= 2.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(3);

        } else if (num < 3.5 && num >= 3) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(3);
        } else if (num < 4 && num >= 3.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(4);
        } else if (num < 4.5 && num >= 4) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            setStar(4);
        } else if (num < 5 && num >= 4.5) {
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            setStar(5);

        } else if (num >= 5) {
            // Any value of five or more paints and stores 5, so this method never records a rating
            // above five.
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            setStar(5);
        }
    }


    @Override
    public void onClick(View v) {
        // A click on star n passes the whole number n, which lands in band [n, n + 0.5), so stars
        // 1 to n light and getStar then returns n. Any id other than the five stars falls through
        // and does nothing.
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
