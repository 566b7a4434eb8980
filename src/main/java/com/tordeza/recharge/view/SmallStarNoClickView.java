/*
 * Draws a read-only row of five star images for a rating given to setStarNum. init inflates
 * view_small_star into this layout and looks up the five ImageViews, and both constructors run it,
 * so the images exist before any rating is set. setStarNum sets each image's background to either
 * halfstar or star_gry, and the count of halfstar images follows the rating in half-point steps.
 * The star field is only stored and returned, and setStarNum neither reads nor writes it, so the
 * stored value and the drawn stars can differ.
 */
package com.tordeza.recharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordeza.recharge.R;
import com.tordeza.recharge.utils.ViewHolder;

public class SmallStarNoClickView extends LinearLayout {
    private ImageView star1, star2, star3, star4, star5;
    /**
     * Plain stored value for callers; changing it does not redraw anything.
     */
    private int star;

    public SmallStarNoClickView(Context context) {
        super(context);
        init(context);
    }

    public SmallStarNoClickView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which is where ViewHolder.init finds them by id.
        LayoutInflater.from(context).inflate(R.layout.view_small_star, this);
        star1 = (ImageView) ViewHolder.init(this, R.id.star1);
        star2 = (ImageView) ViewHolder.init(this, R.id.star2);
        star3 = (ImageView) ViewHolder.init(this, R.id.star3);
        star4 = (ImageView) ViewHolder.init(this, R.id.star4);
        star5 = (ImageView) ViewHolder.init(this, R.id.star5);


    }

    /**
     * Each band is closed at the lower end and open at the upper end. The halfstar count steps up
     * only at 0.5, 1.5, 2.5, 3.5 and 4.5, so it equals the rating rounded half up and capped at
     * five: 2.49 gives two, 2.5 gives three and 3.7 gives four. Only the halfstar and star_gry
     * drawables are used. NaN fails every comparison, so it leaves the images as they were.
     */
    public void setStarNum(float num) {
        // Anything below 0.5, including negative ratings, shows all five grey.
        if (num < 0.5) {//0
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 1 && num >= 0.5) {//半
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 1.5 && num >= 1) {//一
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 2 && num >= 1.5) {//一半
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 2.5 && num >= 2) {//2
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 3 && num >= 2.5) {//2.5
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 3.5 && num >= 3) {//3
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 4 && num >= 3.5) {//3.5
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 4.5 && num >= 4) {//4
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.star_gry));
        } else if (num < 5 && num >= 4.5) {//4.5
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        } else if (num>=5) {//5
            star1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
            star5.setBackgroundDrawable(getResources().getDrawable(R.mipmap.halfstar));
        }
    }
}
