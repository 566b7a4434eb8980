/*
 * Checks the scan-to-charge flow against the test backend: the balance and QR decoding on the scan
 * screen, the typed code check, a charge by energy that grows with backend time until it ends and
 * opens its bill, a called vehicle's charge stopped by hand, guns refused for several reasons, and
 * the offline case. server.later moves the backend's clock on by the given seconds; at 60 kW, 600
 * seconds is 10 kWh. details opens the charge screen and waits for both its gun check and its
 * check for an order in progress. confirm presses the positive button of the latest alert after
 * checking its message.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tordeza.recharge.OrderTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.home.MipcaActivityCaptureActivity;
import com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan screen, the typed code, starting a charge, its progress, its end. */
public class ChargingTest extends OrderTest {

    /**
     * Checks which screen the intent targets and returns it, so the caller can build that screen
     * from the same extras.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for a text that begins so (readings go on growing with the real time that passes). */
    private void waitForText(final Activity screen, final int id, final String text) throws Exception {
        // Matches by prefix, because readings such as time keep moving while the poll runs.
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(screen, id).startsWith(text);
            }
        });
    }

    /** The charge screen for gun, once the backend has checked the gun. */
    private ChargingDetailsActivity details(String gun, int rechargeType) throws Exception {
        ChargingDetailsActivity details = open(ChargingDetailsActivity.class, new Intent()
                .putExtra("chargingGunCode", gun).putExtra("rechargeType", rechargeType));
        // The port label shows the gun once the backend has accepted it.
        waitForText(details, R.id.tvChargerPort, gun);
        // and its look for an order going on, asked just before
        Thread.sleep(300);
        // idle(0) runs on the main thread whatever reply arrived during the sleep.
        idle(0);
        return details;
    }

    /** Confirms the latest alert, which must say message. */
    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is checked first, so a different alert cannot be confirmed by mistake.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void scanScreenShowsTheBalanceAndReadsTheGunFromAQrCode() throws Exception {
        user("13900000021");
        topUp("13900000021", 88.5);
        MipcaActivity scan = open(MipcaActivity.class, new Intent().putExtra("rechargeType", 0));
        // The balance topped up above, 88.5, must be shown before scanning.
        waitForText(scan, R.id.tv_money_count, "88.5");

        click(scan, R.id.tv_scanning);
        Intent capture = next(scan, MipcaActivityCaptureActivity.class);
        MipcaActivityCaptureActivity camera = open(MipcaActivityCaptureActivity.class, capture);
        // a preview frame (NV21: its luminance first) showing the gun's QR code
        int size = 240;
        BitMatrix qr = new QRCodeWriter().encode(GUN, BarcodeFormat.QR_CODE, size, size);
        // An NV21 frame is width x height luminance bytes followed by half as many chroma bytes:
        // 240 x 240 = 57600 plus 28800 = 86400; the chroma bytes stay zero.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark QR modules become luminance 0 and light ones 255, so the decoder sees black
                // on white.
                frame[y * size + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        Camera device = Camera.open();
        Camera.Parameters parameters = device.getParameters();
        // The preview size must match the frame, or the capture screen would read the bytes as a
        // different width and height.
        parameters.setPreviewSize(size, size);
        device.setParameters(parameters);
        // The frame goes straight to the screen's preview callback; decoding it finishes the
        // screen with RESULT_OK.
        camera.onPreviewFrame(frame, device);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The capture result is relayed to the scan screen, which then starts the charge screen
        // with the decoded gun and its rechargeType.
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        Intent charge = next(scan, ChargingDetailsActivity.class);
        assertEquals(GUN, charge.getStringExtra("chargingGunCode"));
        assertEquals(0, charge.getIntExtra("rechargeType", -1));

        click(scan, R.id.tv_charge_im);
        next(scan, MyWalletNoDetailsActivity.class);
    }

    @Test
    public void typedCodeMustHaveFourteenCharacters() throws Exception {
        user("13900000022");
        MipcaActivity scan = open(MipcaActivity.class, new Intent().putExtra("rechargeType", 1));
        click(scan, R.id.tvInputCode);
        InputChargeCodeActivity input = open(InputChargeCodeActivity.class, next(scan, InputChargeCodeActivity.class));
        click(input, R.id.tvCharging);
        waitForToast("请输入充电编号");
        EditText code = (EditText) input.findViewById(R.id.etCode);
        // One character short of GUN, which has 14, so it must be refused as the wrong length.
        code.setText(GUN.substring(1));
        click(input, R.id.tvCharging);
        waitForToast("请输入14位的充电编号");
        code.setText(GUN);
        click(input, R.id.tvCharging);
        Intent charge = next(input, ChargingDetailsActivity.class);
        assertEquals(GUN, charge.getStringExtra("chargingGunCode"));
        assertEquals(1, charge.getIntExtra("rechargeType", -1));
    }

    @Test
    public void aChargeByEnergyGrowsWithTimeAndEndsAtTheAmountSet() throws Exception {
        user("13900000023");
        ChargingDetailsActivity details = details(GUN, 0);
        assertEquals(STATION, text(details, R.id.tv_carNum));
        waitForText(details, R.id.tv_money_service, "0.60元/度");
        click(details, R.id.bt_start_charging);
        waitForToast("请输入数值");
        EditText number = (EditText) details.findViewById(R.id.etNumber);
        // Zero is refused as bad input, just as an empty field is refused for having no value.
        number.setText("0");
        click(details, R.id.bt_start_charging);
        waitForToast("输入有误");
        number.setText("20");
        click(details, R.id.bt_start_charging);
        waitFor("the status screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Starting is asynchronous; peek does not consume the started intent, so next can
                // still read it below.
                return shadowOf(details).peekNextStartedActivity() != null;
            }
        });
        Intent started = next(details, ChargingStatusActivity.class);
        assertEquals(GUN, started.getStringExtra("chargingGunCode"));

        ChargingStatusActivity status = open(ChargingStatusActivity.class, started);
        waitForText(status, R.id.tvRatedPower, "60");
        server.later(600);
        idle(5);
        // The first 600 seconds at 60 kW give 10.0 kWh and a time of 00:10:0x.
        waitForText(status, R.id.tvDegree, "10.0");
        assertTrue(text(status, R.id.tvTime).startsWith("00:10:0"));
        assertEquals("46%", text(status, R.id.tvElectricitySoc));
        // ending asked for, then called off
        click(status, R.id.bt_end_charging);
        // The negative button calls the ending off, so the charge runs on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // 20 kWh at 60 kW: done after 20 minutes
        server.later(600);
        idle(5);
        waitFor("the end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("充电结束");
            }
        });
        // The charge stops at the 20 kWh typed in, not beyond.
        assertEquals("20.0", text(status, R.id.tvDegree));
        confirm("充电结束");
        Intent bill = next(status, ChargingBillsActivity.class);
        // The bill is opened for the same order number the status screen was started with.
        assertEquals(started.getStringExtra("orderRecordNum"), bill.getStringExtra("orderRecordNum"));
    }

    @Test
    public void theCalledVehicleChargesOnItsOrderAndStoppingOpensItsBill() throws Exception {
        user("13900000024");
        String order = callOrder();
        // not yet there
        ChargingDetailsActivity early = details("10010000000001", 1);
        early.findViewById(R.id.ll_full).performClick();
        click(early, R.id.bt_start_charging);
        waitForToast("召车与启动充电的车不匹配");

        // 100 seconds on, the called vehicle is there and the same gun is accepted.
        server.later(100);
        final ChargingDetailsActivity details = details("10010000000001", 1);
        details.findViewById(R.id.ll_full).performClick();
        click(details, R.id.bt_start_charging);
        waitFor("the status screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(details).peekNextStartedActivity() != null;
            }
        });
        Intent started = next(details, ChargingStatusActivity.class);
        assertEquals(order, started.getStringExtra("orderRecordNum"));
        ChargingStatusActivity status = open(ChargingStatusActivity.class, started);
        // 1200 seconds at 60 kW reach 20.0 kWh before the charge is stopped by hand.
        server.later(1200);
        idle(5);
        waitForText(status, R.id.tvDegree, "20.0");
        click(status, R.id.bt_end_charging);
        confirm("确认停止充电？");
        waitFor("the end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("充电完成");
            }
        });
        confirm("充电完成");
        // A called vehicle's charge leads to the call-car bill rather than the charging bill.
        Intent bill = next(status, CallCarRechargeActivity.class);
        assertEquals(order, bill.getStringExtra("orderRecordNum"));
    }

    private void refused(String gun, String message) throws Exception {
        // No rechargeType is passed; each case is refused by the gun check, which shows the
        // message and finishes the screen.
        final ChargingDetailsActivity details = open(ChargingDetailsActivity.class, new Intent().putExtra("chargingGunCode", gun));
        waitForToast(message);
        assertTrue(details.isFinishing());
    }

    @Test
    public void gunsThatCannotChargeAreRefused() throws Exception {
        user("13900000025");
        // The first user's charge on GUN keeps it busy for the second user, who gets the occupied
        // message for it.
        charge(GUN, 4, 0);
        user("13900000026");
        refused("20010000000009", "无匹配的充电枪");
        refused("https://example.com/gun/1", "二维码格式错误");
        refused("20030000000001", "车已离线");
        refused(GUN, "充电枪被占用或者故障");
        // While this user's own charge on another gun runs, a further gun is refused.
        String mine = charge("20010000000002", 1, 10);
        refused("20010000000003", "有正在进行中的充电订单");
        server.later(60);
        // Stopping after 60 seconds leaves an unpaid order, which then blocks the next charge.
        data("charging/stopCharging", "orderRecordNum", mine);
        refused("20010000000003", "有未支付异常订单");
    }

    @Test
    public void offlineTheScanSaysSoAndNotThatTheCodeIsBad() throws Exception {
        user("13900000028");
        // No active network; the screen must say so instead of calling the code malformed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChargingDetailsActivity details = open(ChargingDetailsActivity.class, new Intent().putExtra("chargingGunCode", GUN));
        idle(0);
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
    }
}
