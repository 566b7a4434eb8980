/*
 * A switch view drawn entirely on the canvas: a pill-shaped track whose colour blends from the off
 * colour to the on colour, plus a white knob. Its position comes from a rebound spring whose value
 * runs from 0 for off to 1 for on. A click or toggleOn/toggleOff sets the spring's end value, each
 * spring update calls invalidate, and onDraw reads the spring's current value, which produces the
 * animation. The listener is told of each setToggle call, even one that leaves the state
 * unchanged.
 */
package com.tordeza.recharge.widget.iosbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.tordeza.recharge.R;

/**
 * iOS 风格的开关：点一下切换，圆钮由弹簧动画推到另一头；开为蓝色，关为灰色
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Spring spring;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor;
    private final int offColor;
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = getResources().getColor(R.color.blue);
        offColor = getResources().getColor(R.color.gray);
        spring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // Redraws on every step of the spring, which is what animates the knob and the
                // colour.
                invalidate();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setToggle(!toggleOn);
            }
        });
    }

    public void toggleOn() {
        setToggle(true);
    }

    public void toggleOff() {
        setToggle(false);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    /**
     * Moves the knob to the new state and tells the listener, if one is set.
     */
    private void setToggle(boolean on) {
        toggleOn = on;
        // The spring animates from its current value toward this one, so a second tap
        // mid-animation reverses the motion smoothly.
        spring.setEndValue(on ? 1 : 0);
        if (listener != null) {
            // Called straight away, before the animation ends, and with the requested state rather
            // than only on a real change.
            listener.onToggle(on);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wants 50×30 dp, which is 100×60 px at density 2; resolveSize keeps an exact size from
        // the parent and caps the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 0 is off and 1 is on; the spring may overshoot a little on its way.
        float p = Math.max(0, Math.min(1, (float) spring.getCurrentValue()));
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height turns both ends of the track into semicircles.
        float r = h / 2;
        paint.setColor(blend(offColor, onColor, p));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre moves from r to w − r. Example with w 100, h 60 and p 0.5: r is 30,
        // the centre is at 30 + 40 × 0.5 = 50, and the knob's radius is 25.5.
        canvas.drawCircle(r + (w - 2 * r) * p, r, r * 0.85f, paint);
    }

    private static int blend(int from, int to, float p) {
        // Blends each colour channel in a straight line by p; the result is always fully opaque,
        // since alpha is not carried over.
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * p),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * p),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * p));
    }
}
