package com.tordeza.recharge.ui.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account screens' tests. */
public abstract class MineTest extends AppTest {

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks id and expects this toast at once (an input check). */
    protected static void refused(Activity activity, int id, String toast) {
        click(activity, id);
        assertEquals(toast, toast());
    }

    /** The next screen the activity started, checked to be of that class. */
    protected static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the latest toast reads text (a reply has been shown). */
    protected void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    /** Clicks id, then waits for the captcha the backend sent to phone. */
    protected String sendCode(Activity activity, int id, final String phone) throws Exception {
        click(activity, id);
        waitFor("a captcha for " + phone, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.captchaFor(phone) != null;
            }
        });
        ShadowLooper.idleMainLooper();
        return server.captchaFor(phone);
    }

    /** Pulls the list down and lets go, as a finger does; its refresh asks a second later. */
    protected static void pull(ListView list) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 500, 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The hint of the list's pull-down header: 正在刷新… while a refresh runs. */
    protected static String refreshHint(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.xlistview_header_hint)).getText().toString();
    }

    /** The first view under root that shows this text, or null. */
    protected static View withText(View root, String text) {
        return first(root, TextView.class, text);
    }

    /** The first view under root of this type (showing this text, when one is given), or null. */
    protected static <V extends View> V first(View root, Class<V> type, String... text) {
        if (type.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
