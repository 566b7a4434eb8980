/*
 * Robolectric tests for the live call-order screen, run against the test backend. Each test opens
 * the screen for an order made by callOrder and waits until the status text matches. It then moves
 * the server clock with server.later and runs queued work with idle, so the screen's polling picks
 * up the new state. One test follows the vehicle to the user and into scanning, one cancels before
 * and after the free period, and one ends the order by giving up or by waiting too long.
 */
package com.tordeza.recharge.ui.view.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.tordeza.recharge.OrderTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.view.recharge.CallCarRechargeActivity;
import com.tordeza.recharge.ui.view.recharge.MipcaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live call order follows the vehicle; cancelling, giving up and the platform's end. */
public class RechargeCarOrderTest extends OrderTest {

    /**
     * The first test measures the moving marker against these two points, so its check only holds
     * while they are where the user waits and where the vehicle starts.
     */
    private static final LatLng USER = new LatLng(22.541, 114.055), VEHICLE = new LatLng(22.544, 114.06);

    /** The order screen as the home screen opens it once the order is confirmed or polled. */
    private RechargeCarOrderActivity open(String number, final String status) throws Exception {
        // Set before the activity is built, because this static field is the only way this helper
        // hands the order number to the screen.
        Constant.callCarOrderCode = number;
        final RechargeCarOrderActivity order = Robolectric.buildActivity(RechargeCarOrderActivity.class).setup().get();
        // Returns only once the status line shows the wanted text, so every caller starts from a
        // known state.
        waitForStatus(order, status);
        return order;
    }

    private void waitForStatus(final RechargeCarOrderActivity order, final String status) throws Exception {
        waitFor(status, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole status string is compared, so a different or partial status keeps the
                // wait going.
                return status.equals(text(order, R.id.tv_order_data));
            }
        });
    }

    @Test
    public void theVehicleDrivesToTheUserThenChargingStarts() throws Exception {
        user("13900000011");
        String number = callOrder();
        final RechargeCarOrderActivity order = open(number, "充电车正在赶来");
        waitFor("the route", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A polyline on the map is taken as the drawn route from the vehicle to the user.
                return !((MapView) order.findViewById(R.id.map)).getMap().getPolylines().isEmpty();
            }
        });
        assertEquals(number, text(order, R.id.tv_order_number));
        assertEquals("粤B·D1001", text(order, R.id.tv_order_carNumber));
        assertEquals("深圳市民中心", text(order, R.id.tv_order_address));

        // half way after 40 of its 73 s; the next poll moves the car there
        server.later(40);
        idle(5);
        waitFor("the car on its way", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll runs another second of queued work, so the smooth marker can move
                // between checks.
                idle(1);
                LatLng car = order.smoothMarker.getPosition();
                // The car must be past the halfway point yet still more than 100 m from the user,
                // so this fails both if the marker never moved and if it jumped straight to the
                // user.
                return car != null && AMapUtils.calculateLineDistance(car, USER) < 0.5 * AMapUtils.calculateLineDistance(VEHICLE, USER)
                        && AMapUtils.calculateLineDistance(car, USER) > 100;
            }
        });

        // Another 40 s makes 80 s in all, which is past the 73 s trip, so the next status must be
        // arrival.
        server.later(40);
        idle(5);
        waitForStatus(order, "充电车已到达");
        // On arrival the charge button replaces the cancel button.
        assertEquals(View.VISIBLE, order.findViewById(R.id.tvRecharge).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.tvCancelOrder).getVisibility());
        click(order, R.id.tvRecharge);
        Intent scan = shadowOf(order).getNextStartedActivity();
        assertEquals(MipcaActivity.class.getName(), scan.getComponent().getClassName());
        // rechargeType 1 marks a scan for a call-car charge; the 0 default would show that the
        // extra was missing.
        assertEquals(1, scan.getIntExtra("rechargeType", 0));
        assertTrue(order.isFinishing());
    }

    @Test
    public void cancellingIsFreeAtFirstThenTheCallFeeIsDue() throws Exception {
        user("13900000012");
        final RechargeCarOrderActivity first = open(callOrder(), "充电车正在赶来");
        click(first, R.id.tvCancelOrder);
        waitFor("the order closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.isFinishing();
            }
        });
        // A free cancel only closes the screen and starts no payment.
        assertNull(shadowOf(first).getNextStartedActivity());

        String number = callOrder();
        final RechargeCarOrderActivity second = open(number, "充电车正在赶来");
        // 180 s after the call is past the free period, so cancelling now leads to the pay screen
        // with this order's number.
        server.later(180);
        click(second, R.id.tvCancelOrder);
        waitFor("the pay screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.isFinishing();
            }
        });
        Intent pay = shadowOf(second).getNextStartedActivity();
        assertEquals(CallCarRechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(number, pay.getStringExtra("orderRecordNum"));
    }

    @Test
    public void givingUpOrWaitingTooLongEndsTheOrderWithItsFee() throws Exception {
        user("13900000013");
        String number = callOrder();
        // 100 s is already past the 73 s trip, so the screen opens in the arrived state.
        server.later(100);
        final RechargeCarOrderActivity order = open(number, "充电车已到达");
        click(order, R.id.tvCancelRecharge);
        AlertDialog giveUp = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认放弃充电？", shadowOf(giveUp).getMessage().toString());
        giveUp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the pay screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order.isFinishing();
            }
        });
        assertEquals(CallCarRechargeActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        user("13900000014");
        number = callOrder();
        // 30 minutes on top of the 100 s, 1900 s in all, so the order opens already cancelled for
        // waiting too long.
        server.later(100 + 30 * 60);
        final RechargeCarOrderActivity late = open(number, "车辆等待超时，订单已取消");
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("车辆等待超时，订单已取消", shadowOf(end).getMessage().toString());
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog button posted, so the screen can finish.
        idle(0);
        assertTrue(late.isFinishing());
    }
}
