/*
 * Robolectric tests pay the power booking's margin from PowerOrderDetailsActivity. booking builds
 * the same AppointSupplyVehicle that the form passes on under "data". backend reads the server's
 * records over HTTP with the user's token. After the balance payment succeeds, the tests check the
 * toast and the HomeActivity start, then confirm through backend that the balance dropped by the
 * margin and the appointment's fee was recorded. A short balance and the two external payment
 * channels must leave the screen open and record no appointment.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.content.Intent;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.request.AppointSupplyVehicle;
import com.tordeza.recharge.ui.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The power bill pays the margin by balance; short balance and the unpaid channels. */
public class PowerOrderDetailsTest extends AppTest {

    /** A booking as PowerApplyActivity hands it on, in 深圳市 (margin 500.00). */
    public static AppointSupplyVehicle booking(String start, String end) {
        AppointSupplyVehicle v = new AppointSupplyVehicle();
        v.setSupplyPowerSite("深圳市福田区深南大道");
        v.setStartTime(start);
        v.setEndTime(end);
        v.setLoadPower("60");
        v.setLinkman("张三");
        v.setTelphone("13900000001");
        v.setBail("500.00");
        v.setPowerUser("");
        v.setPowerUseDes("");
        v.setRemark("");
        // City 440300 is the code whose margin is 500.00, matching the bail set here.
        v.setCity("440300");
        v.setProvince("440000");
        return v;
    }

    /** A request to the backend as the app makes it; returns the reply's text. */
    public static String backend(BackendServer server, String token, String path, Object body) throws Exception {
        // The token header authenticates the request as the user it was issued to.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        // Setting doOutput makes HttpURLConnection send a POST. Without a body the request stays a
        // GET.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            c.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status getInputStream throws IOException, so a failing endpoint fails
        // the test instead of returning its error body.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All bytes are gathered before decoding, so Chinese characters that span several UTF-8
        // bytes are never split.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private PowerOrderDetailsActivity open() {
        Intent intent = new Intent(app, PowerOrderDetailsActivity.class)
                .putExtra("data", booking("2030-01-01 08:00", "2030-01-01 10:30"));
        return Robolectric.buildActivity(PowerOrderDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void payingByBalanceMakesTheAppointment() throws Exception {
        String token = loggedIn("13900000021");
        // 600 covers the 500.00 margin, leaving 100 afterwards.
        topUp("13900000021", 600);
        final PowerOrderDetailsActivity bill = open();
        assertEquals("￥500.00元", text(bill, R.id.tvMargin));
        waitFor("the balance", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen shows the balance as "600.0", while the backend reply formats it as
                // "100.00".
                return "600.0".equals(text(bill, R.id.tvBalance));
            }
        });
        click(bill, R.id.tvStartCharging);
        waitFor("the payment", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bill finishes itself once the payment succeeds, so finishing marks the
                // payment as done.
                return bill.isFinishing();
            }
        });
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(bill).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Only the margin left the balance, so 600 − 500 = 100.00. The fee below is recorded on
        // the appointment, not taken from the balance.
        assertTrue(backend(server, token, "balance", null).contains("\"balance\":\"100.00\""));
        // 2.5 hours are charged as 3 started hours of 200
        assertTrue(backend(server, token, "supplyVehicle/list", null).contains("\"feePower\":\"600.00\""));
    }

    @Test
    public void shortBalanceAndUnpaidChannelsMakeNoAppointment() throws Exception {
        String token = loggedIn("13900000022");
        final PowerOrderDetailsActivity bill = open();
        // No top-up was made, so a balance of 0 cannot cover the 500.00 margin.
        click(bill, R.id.tvStartCharging);
        waitFor("the refusal", message("保证金支付失败"));
        assertFalse(bill.isFinishing());

        // Choosing the Alipay row checks its radio and unchecks balance, so each row behaves as
        // one choice of a group.
        click(bill, R.id.ll_zfb);
        assertTrue(((RadioButton) bill.findViewById(R.id.rb_zfb)).isChecked());
        assertFalse(((RadioButton) bill.findViewById(R.id.rb_balance)).isChecked());
        click(bill, R.id.tvStartCharging);
        waitFor("Alipay's answer", message("支付失败"));

        click(bill, R.id.ll_wxzf);
        click(bill, R.id.tvStartCharging);
        // The WeChat path gives no toast to wait on, so the test waits for the latest dialog, the
        // loading one, to close.
        waitFor("WeChat's order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertFalse(bill.isFinishing());
        assertNull(shadowOf(bill).getNextStartedActivity());
        // None of the three attempts created an appointment for this user.
        assertTrue(backend(server, token, "supplyVehicle/list", null).contains("\"totalNum\":0"));
    }

    private static Callable<Boolean> message(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }
}
