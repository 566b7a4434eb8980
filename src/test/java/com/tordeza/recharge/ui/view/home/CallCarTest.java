/*
 * Exercises the call panel on HomeActivity for a logged-in user. It covers calling the nearest
 * vehicle now, an offer that lapses or is cancelled, a picked address, booking for a time, the
 * ongoing-order banner, and refusals. Each test logs in its own user through OrderTest, so one
 * test's orders do not reach another. Each then opens the home screen once its map shows the
 * city's points, clicks through the panel, and waits for backend-driven text, toasts or started
 * screens.
 */
package com.tordeza.recharge.ui.view.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.MapView;
import com.tordeza.recharge.OrderTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.recharge.CallCarRechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calling a vehicle from the home screen's call panel, booking one, the ongoing order. */
public class CallCarTest extends OrderTest {

    /**
     * home() sets this field and the wait helpers read it, so home() must run before them.
     */
    private HomeActivity home;

    /** The home screen of a logged-in user, once it shows the city's points. */
    private HomeActivity home() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the city's points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The marker titled "1000-1" appearing on the map shows that the points reply has
                // been drawn.
                return HomeStartTest.titles(((MapView) home.findViewById(R.id.map)).getMap()).contains("1000-1");
            }
        });
        return home;
    }

    private void waitForText(final int id, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(home, id));
            }
        });
    }

    private Intent waitForStart(final Class<?> screen) throws Exception {
        // A one-element array lets the anonymous Callable hand the found intent back.
        final Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll consumes the next started intent, and intents for other screens are
                // dropped. The result is the first matching intent that earlier waits have not
                // already consumed.
                started[0] = shadowOf(home).getNextStartedActivity();
                return started[0] != null && started[0].getComponent().getClassName().equals(screen.getName());
            }
        });
        return started[0];
    }

    @Test
    public void callNowOffersTheNearestVehicleThenConfirmOpensTheOrder() throws Exception {
        user("13900000001");
        home();
        click(home, R.id.cv2);
        click(home, R.id.llStart);
        // The first click asks for an offer; the same button then reads as the confirm, which a
        // second click sends.
        click(home, R.id.tvCallCar);
        waitForText(R.id.tvCarCode, "粤B·D1001");
        assertEquals("一键召车订单", text(home, R.id.tvAffirmTitle));
        assertEquals("0.61KM", text(home, R.id.tvDistance));
        click(home, R.id.tvCallCar);
        waitForStart(RechargeCarOrderActivity.class);
        waitForToast("召车成功!");
        waitForText(R.id.tvIsGoing, "进行中订单：一辆充电车正在快马加鞭的赶来");
    }

    @Test
    public void anOfferLapsesAfterAMinuteOrIsCancelled() throws Exception {
        user("13900000002");
        home();
        click(home, R.id.cv2);
        click(home, R.id.llStart);
        click(home, R.id.tvCallCar);
        waitForText(R.id.tvCallCar, "确认");
        assertTrue(text(home, R.id.tvCancleCallCar).startsWith("取消("));
        // This advances 61 s, just past the offer's minute, after which the button returns to its
        // starting label.
        idle(61);
        assertEquals("一键召车", text(home, R.id.tvCallCar));

        click(home, R.id.tvCallCar);
        waitForText(R.id.tvCallCar, "确认");
        click(home, R.id.tvCancleCallCar);
        waitForToast("订单取消成功");
        assertEquals("一键召车", text(home, R.id.tvCallCar));
        assertEquals(View.GONE, home.findViewById(R.id.tvCancleCallCar).getVisibility());
        // the offer is gone: confirming it is refused
        assertEquals(999, api("callcar/onekeyConfirm", "runCode", "10010000000000").get("errcode").getAsInt());
    }

    /** An address picked for a call: the home comes back with the call panel working. */
    @Test
    public void anAddressPickedForTheCallKeepsTheCall() throws Exception {
        user("13900000006");
        home();
        click(home, R.id.cv2);
        click(home, R.id.tvCurAddress);
        // The address screen was started for a result; it is built from that same intent and its
        // result is fed back by hand, replaying what the system would do.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        AddressSelectActivity places = Robolectric.buildActivity(AddressSelectActivity.class, pick.intent).setup().get();
        final ListView addresses = (ListView) places.findViewById(R.id.lvAddress);
        final ListView cities = (ListView) places.findViewById(R.id.lvCity);
        waitFor("the addresses and the city list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addresses.getCount() > 0 && cities.getCount() > 0;
            }
        });
        addresses.performItemClick(null, 0, 0);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        // Resuming after the result, as a return to the home screen would, must leave the panel
        // able to make a call.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        click(home, R.id.tvCallCar);
        waitForText(R.id.tvCallCar, "确认");
    }

    @Test
    public void bookingRefusesAPastTimeAndTakesALaterOne() throws Exception {
        user("13900000003");
        home();
        click(home, R.id.cv3);
        click(home, R.id.llStart);
        assertEquals("一键预约", text(home, R.id.tvCallCar));
        click(home, R.id.llAppointment);
        // the picker opens on this minute, which has begun already
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_date_picker_select).performClick();
        // idle(0) runs pending main-thread work without moving time on.
        idle(0);
        click(home, R.id.tvCallCar);
        waitForToast("过期时间，请重新选择");

        click(home, R.id.llAppointment);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) picker.findViewById(R.id.custom_date_picker_year);
        year.setValue(year.getValue() + 1);
        // Setting the value does not notify the listener, so it is invoked by hand with the old
        // and new years so that the dialog takes the later year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - 1, year.getValue());
        picker.findViewById(R.id.custom_date_picker_select).performClick();
        idle(0);
        click(home, R.id.tvCallCar);
        waitForText(R.id.tvAffirmTitle, "预约召车订单");
        assertEquals("粤B·D1001", text(home, R.id.tvCarCode));
        // The shown booking time begins with the year that was chosen.
        assertTrue(text(home, R.id.tvAppointmentAffirmTime).startsWith(String.valueOf(year.getValue())));
        click(home, R.id.tvCallCar);
        waitForStart(RechargeCarOrderActivity.class);
    }

    @Test
    public void theOngoingOrderBannerOpensTheOrder() throws Exception {
        user("13900000004");
        // callOrder creates an ongoing call order for this user before the home screen opens, so
        // the banner appears on its first load.
        callOrder();
        home();
        waitForText(R.id.tvIsGoing, "进行中订单：一辆充电车正在快马加鞭的赶来");
        click(home, R.id.llInformation);
        waitForStart(RechargeCarOrderActivity.class);
    }

    @Test
    public void callsAreRefusedWithNoVehicleNearOrAnOrderGoingOnOrUnpaid() throws Exception {
        user("13900000005");
        home();
        click(home, R.id.cv2);
        click(home, R.id.llStart);
        // no alternating trickle vehicle within 10 km
        click(home, R.id.tvExchange1);
        click(home, R.id.tvTrickleCharge1);
        click(home, R.id.tvCallCar);
        waitForToast("附近没有可用车辆");

        // Switching to direct-current fast charge, which a nearby vehicle offers, means the next
        // refusal comes from the ongoing order rather than from distance.
        click(home, R.id.tvCocurrent1);
        click(home, R.id.tvFastCharge1);
        String number = callOrder();
        click(home, R.id.tvCallCar);
        waitForToast("当前存在进行中订单，不能预约或召车");

        // cancelled once the vehicle has been on its way a while: its call fee is unpaid
        server.later(180);
        // Cancelling through the API returns the fee that the home screen must then show as owed.
        String fee = data("callcar/cancleOrder", "orderRecordNum", number).get("totalFee").getAsString();
        click(home, R.id.tvCallCar);
        // An unpaid order turns the call button into a prompt to deal with it, showing its fee and
        // order number.
        waitForText(R.id.tvCallCar, "立即处理");
        assertEquals("￥" + fee, text(home, R.id.tvAbnormalMoney));
        assertEquals(number, text(home, R.id.tvAbnormalOrderCode));
        click(home, R.id.tvCallCar);
        // The next click opens the payment screen for that order instead of making a call.
        Intent pay = waitForStart(CallCarRechargeActivity.class);
        assertEquals(number, pay.getStringExtra("orderRecordNum"));
        assertEquals(1, pay.getIntExtra("type", 0));
    }
}
