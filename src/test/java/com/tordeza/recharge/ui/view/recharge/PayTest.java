/*
 * Checks paying bills against the test backend: a charging bill paid from the balance with a
 * discount and a coupon and then rated, a discount tapped before the bill has loaded, payment
 * methods that fail and leave the bill unpaid, a given-up call-car bill paid with a discount, and
 * a rating that leads home and shows in the vehicle's comments. charged makes a finished 36 kWh
 * charge by moving the backend clock 2400 seconds on. open waits for both the coupon count and the
 * discount list, because the totals only settle after both arrive. Prices depend on the time of
 * day, so each test reads which rate applies from the shown total.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.tordeza.recharge.OrderTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetCommentModel;
import com.tordeza.recharge.ui.view.coupon.CouponListActivity;
import com.tordeza.recharge.ui.view.home.CarCommentActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a charging bill and a call-car bill, discounts and coupons, rating the service. */
public class PayTest extends OrderTest {

    /** A finished 36 kWh charge at 福田 of the user: 50.40 or 64.80 yuan by the time of day. */
    private String charged() throws Exception {
        // 36 kWh at 1.40 or 1.80 yuan a kWh gives the 50.40 or 64.80 total.
        String number = charge(GUN, 1, 36);
        server.later(2400);
        return number;
    }

    private <T extends Activity> T open(Class<T> screen, String number) throws Exception {
        final T bill = Robolectric.buildActivity(screen, new Intent().putExtra("orderRecordNum", number)).setup().get();
        // the bill, then the coupons usable for its total, and the discounts
        waitFor("the bill", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either label shows that the coupon lookup for the bill's total has answered.
                return text(bill, R.id.tvUsable).endsWith("可用") || text(bill, R.id.tvNoUse).equals("无可用");
            }
        });
        waitFor("the discounts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) bill.findViewById(R.id.lvDiscount)).getAdapter() != null;
            }
        });
        return bill;
    }

    private static void pick(ListView list, int position) {
        // A real row view is passed instead of null, so listeners that read the clicked view get
        // one.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private Intent waitForStart(final Activity from) throws Exception {
        waitFor("the next screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private double balance() throws Exception {
        return data("balance").get("balance").getAsDouble();
    }

    @Test
    public void aChargingBillPaidFromTheBalanceLessACouponAndADiscount() throws Exception {
        user("13900000031");
        topUp("13900000031", 200);
        String number = charged();
        ChargingBillsActivity bill = open(ChargingBillsActivity.class, number);
        assertEquals("36度", text(bill, R.id.tvRecharge));
        assertEquals("1张可用", text(bill, R.id.tvUsable));
        // The total tells which time-of-day rate applies: 64.8 is the higher and 50.4 the lower.
        boolean day = text(bill, R.id.tvTotalFee).equals("64.8");
        assertTrue(day || text(bill, R.id.tvTotalFee).equals("50.4"));
        // The tip is 36 kWh at 0.60 yuan a kWh, which is 21.6.
        assertEquals("21.6元", text(bill, R.id.tvTip));

        // 9折, then the 10 yuan coupon taken off before it
        pick((ListView) bill.findViewById(R.id.lvDiscount), 0);
        // 9折 is 90 percent: 64.8 x 0.9 = 58.32 and 50.4 x 0.9 = 45.36.
        assertEquals(day ? "58.32" : "45.36", text(bill, R.id.tvTotalFee));
        click(bill, R.id.cvCoupon);
        Intent choose = shadowOf(bill).getNextStartedActivity();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, choose).setup().get();
        pick((ListView) coupons.findViewById(R.id.lvCoupons), 0);
        click(coupons, R.id.tvCommit);
        shadowOf(bill).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥10", text(bill, R.id.tvNoUse));
        String due = text(bill, R.id.tvTotalFee);
        // The coupon comes off before the discount: (64.8 - 10) x 0.9 = 49.32 and (50.4 - 10) x
        // 0.9 = 36.36.
        assertEquals(day ? "49.32" : "36.36", due);

        click(bill, R.id.tvStartCharging);
        Intent rate = waitForStart(bill);
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(STATION, rate.getStringExtra("runCode"));
        // The balance drops by exactly the amount due, and the one coupon is used up.
        assertEquals(200 - Double.parseDouble(due), balance(), 0.001);
        assertEquals("0", data("balance").get("couponCount").getAsString());

        // the rating belongs to the station
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, rate).setup().get();
        click(evaluate, R.id.star3);
        click(evaluate, R.id.tvCommit);
        waitForToast("提交成功");
        // The rating was sent with the run code of station 11, whose comment count becomes 1.
        assertEquals(1, data("chargingstation/11").get("commentCount").getAsInt());
    }

    @Test
    public void aDiscountTappedBeforeTheBillHasComeIsLeftAlone() throws Exception {
        user("13900000035");
        // a bill the backend cannot find: its discounts come, its detail never does
        ChargingBillsActivity bill = Robolectric.buildActivity(ChargingBillsActivity.class,
                new Intent().putExtra("orderRecordNum", "T0")).setup().get();
        final ListView discounts = (ListView) bill.findViewById(R.id.lvDiscount);
        waitFor("the discounts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return discounts.getAdapter() != null;
            }
        });
        pick(discounts, 0);
        // With no bill loaded, the discount click must not write a total.
        assertEquals("", text(bill, R.id.tvTotalFee));
    }

    @Test
    public void aShortBalanceAlipayAndWeChatLeaveTheBillUnpaid() throws Exception {
        user("13900000032");
        final String number = charged();
        ChargingBillsActivity bill = open(ChargingBillsActivity.class, number);
        click(bill, R.id.tvStartCharging);
        // This user has no top-up, so the balance cannot cover the bill.
        waitForToast("余额不足");
        click(bill, R.id.ll_zfb);
        click(bill, R.id.tvStartCharging);
        waitForToast("支付失败");
        click(bill, R.id.ll_wxzf);
        click(bill, R.id.tvStartCharging);
        // WeChat gives no toast to wait for, so the test waits a fixed time and then checks that
        // nothing started or finished.
        Thread.sleep(500);
        idle(0);
        assertNull(shadowOf(bill).getNextStartedActivity());
        assertTrue(!bill.isFinishing());
        // The record still shows pay as 0, so no failed method marked it paid.
        assertEquals(0, data("record/getAll", "page", 1, "pageSize", 10).getAsJsonArray("list")
                .get(0).getAsJsonObject().get("pay").getAsInt());
    }

    @Test
    public void aCallBillGivenUpOnIsPaidWithADiscount() throws Exception {
        user("13900000033");
        topUp("13900000033", 100);
        String number = callOrder();
        server.later(100);
        data("callcar/giveUpCharging/" + number);
        CallCarRechargeActivity bill = open(CallCarRechargeActivity.class, number);
        // A given-up call-car bill is 10 or 15 by the time of day.
        boolean day = text(bill, R.id.tvTotalFee).equals("10");
        assertTrue(day || text(bill, R.id.tvTotalFee).equals("15"));
        assertEquals(text(bill, R.id.tvTotalFee) + "元", text(bill, R.id.tvCallCarMoney));
        assertEquals(number, text(bill, R.id.tvOrderCode));
        click(bill, R.id.cvCoupon);
        waitForToast("没有可用优惠券");

        pick((ListView) bill.findViewById(R.id.lvDiscount), 0);
        // 9折 gives 10 x 0.9 = 9.0 or 15 x 0.9 = 13.5.
        assertEquals(day ? "9.0" : "13.5", text(bill, R.id.tvTotalFee));
        click(bill, R.id.btStartCharging);
        Intent rate = waitForStart(bill);
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("10010000000000", rate.getStringExtra("runCode"));
        // From the balance of 100: 100 - 9 = 91 or 100 - 13.5 = 86.5.
        assertEquals(day ? 91 : 86.5, balance(), 0.001);
    }

    @Test
    public void aRatingIsSentAndLeadsHome() throws Exception {
        user("13900000034");
        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("runCode", "10010000000000")).setup().get();
        click(rate, R.id.star4);
        ((EditText) rate.findViewById(R.id.etContent)).setText("来得很快");
        click(rate, R.id.tvCommit);
        waitForToast("提交成功");
        Intent home = shadowOf(rate).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The intent's flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(rate.isFinishing());
        // the vehicle's comments now show it
        CarCommentActivity comments = Robolectric.buildActivity(CarCommentActivity.class,
                new Intent(app, CarCommentActivity.class).putExtra("chargingVehicleId", "1")).setup().get();
        final ListView list = (ListView) comments.findViewById(R.id.data_listview);
        waitFor("the comment in the vehicle's comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The new comment is expected at position 1, so the list must hold more than one
                // item before that position is read.
                return list.getCount() > 1 && list.getItemAtPosition(1) != null
                        && "来得很快".equals(((GetCommentModel.RawRecordsBean) list.getItemAtPosition(1)).getContent());
            }
        });
    }
}
