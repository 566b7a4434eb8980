/*
 * Robolectric tests cover the wallet screens against server data they arrange themselves. Each
 * test logs in PHONE, then sets balance movements, points or coupons directly in server.state(),
 * holding its lock while doing so. Each screen loads asynchronously, so assertions run inside
 * waitFor polls. groups flattens the grouped lists into "header week [name money, ...]" strings
 * for exact comparison. Refreshes and "load more" clicks need the main looper idled by a second,
 * and failures are forced by changing the saved server_url or access_token through DataManager.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.invoice.ApplyInvoiceListActivity;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.view.xlistview.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, its details, top-up, coupons and points against the backend stand-in. */
public class WalletTest extends AppTest {

    /**
     * Every test uses this one phone, so coupons and movements are found by this key in
     * server.state().users.
     */
    private static final String PHONE = "13900000001";

    /** Balance, coupon count, points and the last details; its links; a resume shows them anew. */
    @Test
    public void walletShowsBalanceAndLastDetails() throws Exception {
        loggedIn(PHONE);
        topUp(PHONE, 100);
        // The controller is kept so the screen can be paused and resumed later, like returning
        // from another screen.
        ActivityController<MyWalletNoDetailsActivity> controller =
                Robolectric.buildActivity(MyWalletNoDetailsActivity.class).setup();
        final MyWalletNoDetailsActivity wallet = controller.get();
        waitFor("the balance and the details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance and the detail list arrive separately, so both are awaited before
                // anything is read.
                return text(wallet, R.id.tv_balance).equals("100.0")
                        && ((ListView) wallet.findViewById(R.id.lvDetail)).getAdapter() != null;
            }
        });
        assertEquals("1", text(wallet, R.id.tvCoupon)); // the coupon a new user gets
        assertEquals("0", text(wallet, R.id.tvIntegral));
        // The empty card stays hidden because there is at least one detail.
        assertEquals(View.GONE, wallet.findViewById(R.id.cdNoDetail).getVisibility());
        // The top-up was made just now, so its group header is today's date and week.
        assertEquals(Arrays.asList(today() + " [钱包充值 +100.00]"), groups((ListView) wallet.findViewById(R.id.lvDetail)));

        // The two arrays are parallel: the link at index i must open the screen at index i.
        int[] links = {R.id.tvMore, R.id.btRecharging, R.id.tvInvoice, R.id.llCoupon, R.id.llIntegral};
        Class<?>[] screens = {MyWalletListActivity.class, MyWalletRechargeActivity.class,
                ApplyInvoiceListActivity.class, MyCouponListActivity.class, MyIntegralListActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(wallet, links[i]);
            // Each click's intent is taken off the queue here, so every link is checked against
            // its own start.
            assertEquals(screens[i].getName(),
                    shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }

        // back from a top-up: the new balance, and the same week's entries in one group, once
        topUp(PHONE, 50);
        // Resuming reloads the wallet. The 50 comes first because details list newest first, and
        // the balance becomes 100 + 50 = 150.0.
        controller.pause().resume();
        final List<String> shown = Arrays.asList(today() + " [钱包充值 +50.00, 钱包充值 +100.00]");
        waitFor("the new balance and details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(wallet, R.id.tv_balance).equals("150.0")
                        && groups((ListView) wallet.findViewById(R.id.lvDetail)).equals(shown);
            }
        });
    }

    @Test
    public void walletWithoutDetailsShowsTheEmptyCard() throws Exception {
        loggedIn(PHONE);
        // No top-up is made, so there are no details and the balance is 0.
        final MyWalletNoDetailsActivity wallet = Robolectric.buildActivity(MyWalletNoDetailsActivity.class).setup().get();
        waitFor("the empty card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return wallet.findViewById(R.id.cdNoDetail).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, wallet.findViewById(R.id.llList).getVisibility());
        assertEquals("0.0", text(wallet, R.id.tv_balance));
    }

    /**
     * Details newest first, one group per month and week (a week split by a month end is two groups),
     * money in and out; the next page joins the group it continues.
     */
    @Test
    public void balanceDetailsArePagedAndGroupedByMonthAndWeek() throws Exception {
        // In 2024, 1 May is a Wednesday. With weeks starting Monday, 1–5 May is week 1, 6–12 May
        // is week 2, and 27–31 May is week 5. 1 June, a Saturday, starts June's week 1, so the
        // week 27 May–2 June appears as two groups.
        State.User u = user();
        movement(u, 20, 0, "2024-05-01 09:00:00");
        movement(u, 20, 0, "2024-05-02 09:00:00");
        for (int day = 8; day <= 12; day++) {
            movement(u, 10, 0, "2024-05-" + (day < 10 ? "0" : "") + day + " 09:00:00");
        }
        movement(u, 100, 0, "2024-05-31 09:00:00");
        // paid from the balance: a margin, an invoice's postage, a one-key call's bill
        movement(u, -30, 7, "2024-06-01 09:00:00");
        movement(u, -8, 6, "2024-06-01 10:00:00");
        movement(u, -15, 2, "2024-06-01 11:00:00");
        final MyWalletListActivity details = Robolectric.buildActivity(MyWalletListActivity.class).setup().get();
        final ListView list = (ListView) details.findViewById(R.id.data_listview);
        // Lets the list's delayed first load start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(list).size() == 4;
            }
        });
        // The header shows the newest entry's date, 05-12, for five top-ups of 10 on 8–12 May.
        String week2 = "05-12 第2周 [钱包充值 +10.00, 钱包充值 +10.00, 钱包充值 +10.00, 钱包充值 +10.00, 钱包充值 +10.00]";
        // The first page holds ten entries: three on 1 June, 31 May, 8–12 May, and 2 May. That
        // leaves 1 May for the next page. Within 1 June the 11:00, 10:00 and 09:00 payments appear
        // newest first.
        assertEquals(Arrays.asList("06-01 第1周 [一键召车消费 -15.00, 发票邮费消费 -8.00, 保证金召车消费 -30.00]",
                "05-31 第5周 [钱包充值 +100.00]", week2,
                "05-02 第1周 [钱包充值 +20.00]"), groups(list));

        // a load more that fails, then one that asks again for the second page
        DataManager.getInstance(app).saveTempData("server_url", "http://127.0.0.1:1/");
        // For the footer position the list's header/footer adapter hands back the footer view
        // itself. Its hint TextView is therefore the one the screen updates.
        final TextView more = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_hint);
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        waitFor("the failed load more's end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idling inside each poll lets the failed request's delayed callbacks run before
                // the hint is read again.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // The hint returns to "查看更多" after the failure, so a new load more can be asked
                // for.
                return more.getText().toString().equals("查看更多");
            }
        });
        DataManager.getInstance(app).saveTempData("server_url", server.getBaseUrl());
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick(); // 查看更多
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second page's single entry, 1 May's +20.00, joins the existing 2 May group
                // instead of adding a fifth group.
                return groups(list).get(3).endsWith("+20.00, 钱包充值 +20.00]");
            }
        });
        assertEquals(4, groups(list).size());
    }

    /**
     * Details for a user without movements: the no-data view, and the refresh ends; a later refresh
     * with a movement hides it, and a failed refresh ends too.
     */
    @Test
    public void noBalanceDetailsShowNoDataAndEndTheRefresh() throws Exception {
        loggedIn(PHONE);
        final MyWalletListActivity details = Robolectric.buildActivity(MyWalletListActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("the no-data view", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE;
            }
        });
        // The header hint back at "下拉刷新" shows that the first load's refresh has ended.
        assertEquals("下拉刷新", text(details, R.id.xlistview_header_hint));

        // The new movement only appears after the refresh below.
        topUp(PHONE, 20);
        final ListView list = (ListView) details.findViewById(R.id.data_listview);
        refresh(list);
        waitFor("the movement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(list).size() == 1 && details.findViewById(R.id.llNoData).getVisibility() == View.GONE;
            }
        });
        DataManager.getInstance(app).saveTempData("access_token", ""); // no session: the refresh fails
        refresh(list);
        waitFor("the failed refresh to end", ended(details));
    }

    /** A top-up: pick an offer and Alipay; the order goes to the Alipay stand-in, which leaves it unpaid. */
    @Test
    public void topUpByAlipayStaysUnpaid() throws Exception {
        loggedIn(PHONE);
        final MyWalletRechargeActivity recharge = offersShown();
        pick(recharge, 1);
        // Offer 1 corresponds to a top-up amount of 300.
        assertEquals("300", text(recharge, R.id.tvExceptionMoney));
        click(recharge, R.id.ll_zfb);
        assertTrue(((RadioButton) recharge.findViewById(R.id.rb_zfb)).isChecked());
        click(recharge, R.id.btStartCharging);
        waitFor("Alipay's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Alipay leaves the order unpaid, so the server balance stays at 0, compared with a delta
        // of 0.
        assertEquals(0, server.state().users.get(PHONE).balance, 0);
    }

    /** The top-up's checks in order (offer, then channel), one offer at a time, and WeChat (not installed). */
    @Test
    public void topUpChecksOfferThenChannel() throws Exception {
        loggedIn(PHONE);
        final MyWalletRechargeActivity recharge = offersShown();
        click(recharge, R.id.btStartCharging);
        assertEquals("请选择充值", ShadowToast.getTextOfLatestToast());
        // pick checks after each tap that only that offer is selected, so picking 2 after 0 also
        // shows that 0 was deselected.
        pick(recharge, 0);
        pick(recharge, 2);
        GridView grid = (GridView) recharge.findViewById(R.id.gl);
        // tvAll of offer 2 shows 580.
        assertEquals("580", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.tvAll)).getText().toString());
        click(recharge, R.id.btStartCharging);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(recharge, R.id.ll_zfb);
        // Switching to WeChat unchecks the Alipay radio.
        click(recharge, R.id.ll_wxzf);
        assertFalse(((RadioButton) recharge.findViewById(R.id.rb_zfb)).isChecked());
        click(recharge, R.id.btStartCharging);
        // The commit opens the loading dialog, and it closes once the order request answers.
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the order's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast()); // and no error toast
        // Nothing was paid, so the balance is still 0.
        assertEquals(0, server.state().users.get(PHONE).balance, 0);
    }

    /** The coupons the user holds. */
    @Test
    public void couponsListed() throws Exception {
        loggedIn(PHONE);
        final MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        final ListView list = (ListView) coupons.findViewById(R.id.lvList);
        waitFor("the coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // A new user holds exactly one coupon.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("抵用券", text(row, R.id.tvTitle));
        assertEquals("￥10", text(row, R.id.tvCost));
        assertEquals("满50可用", text(row, R.id.tvLimit));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The validity runs from today to 30 days on. 30L × 24 × 3600 × 1000 = 2,592,000,000 ms,
        // which is above the int maximum, so the long literal keeps it from overflowing.
        assertEquals(day.format(new Date()) + " - " + day.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)),
                text(row, R.id.tvTime));
    }

    /** Without coupons the list shows the no-data view; a failed request closes the loading dialog too. */
    @Test
    public void noOrFailedCouponsCloseTheLoading() throws Exception {
        loggedIn(PHONE);
        // The server's threads share this state, so its lock is held while every coupon is marked
        // used.
        synchronized (server.state()) {
            // With every coupon used the user holds none, so the list should show its no-data
            // view.
            for (State.Coupon c : server.state().coupons) {
                c.used = true;
            }
        }
        final MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        waitFor("the no-data view", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return coupons.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE;
            }
        });
        // The loading dialog must also close on an empty answer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        DataManager.getInstance(app).saveTempData("access_token", ""); // no session: 403
        // A second screen opens without a session. Its loading dialog is the latest one, and it
        // must close when the request fails.
        Robolectric.buildActivity(MyCouponListActivity.class).setup();
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the loading to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
    }

    /** Points newest first, one group per day with its weekday; the next page joins its day. */
    @Test
    public void pointsArePagedAndGroupedByDay() throws Exception {
        // On 29 May a single record of 7. On 30 May ten records of 5, at 10:00 to 19:00. On 31 May
        // one record of 12, whose useType "1" names it 召车消费 rather than 充电消费.
        State.User u = user();
        points(u, 7, "2024-05-29 08:00:00");
        for (int i = 0; i < 10; i++) {
            points(u, 5, "2024-05-30 1" + i + ":00:00");
        }
        points(u, 12, "2024-05-31 09:00:00").useType = "1"; // a call
        final MyIntegralListActivity integral = Robolectric.buildActivity(MyIntegralListActivity.class).setup().get();
        final ListView list = (ListView) integral.findViewById(R.id.data_listview);
        waitFor("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(list).size() == 2;
            }
        });
        // A page of ten holds 31 May's record and the nine newest from 30 May. The 10:00 record
        // and 29 May come on the second page.
        String may30 = "05-30 星期四 [充电消费 +5, 充电消费 +5, 充电消费 +5, 充电消费 +5, 充电消费 +5, 充电消费 +5, "
                + "充电消费 +5, 充电消费 +5, 充电消费 +5";
        assertEquals(Arrays.asList("05-31 星期五 [召车消费 +12]", may30 + "]"), groups(list));

        list.getAdapter().getView(list.getCount() - 1, null, list).performClick(); // 查看更多
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(list).size() == 3;
            }
        });
        // The second page appends the tenth 5 to 30 May's group and adds 29 May, a Wednesday, as a
        // third group.
        assertEquals(Arrays.asList("05-31 星期五 [召车消费 +12]", may30 + ", 充电消费 +5]", "05-29 星期三 [充电消费 +7]"),
                groups(list));
    }

    /** Points, none at first: no-data, and the refresh ends; points that come later show; a failed refresh ends. */
    @Test
    public void pointsRefreshEndsAndShowsLaterPoints() throws Exception {
        State.User u = user();
        final MyIntegralListActivity integral = Robolectric.buildActivity(MyIntegralListActivity.class).setup().get();
        final ListView list = (ListView) integral.findViewById(R.id.data_listview);
        waitFor("the no-data view", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return integral.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE;
            }
        });
        // With no points the refresh must still end, not stay spinning.
        refresh(list);
        waitFor("the empty refresh to end", ended(integral));
        points(u, 7, "2024-05-29 08:00:00");
        refresh(list);
        waitFor("the points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(list).size() == 1 && integral.findViewById(R.id.llNoData).getVisibility() == View.GONE;
            }
        });
        DataManager.getInstance(app).saveTempData("access_token", ""); // no session: the refresh fails
        refresh(list);
        waitFor("the failed refresh to end", ended(integral));
    }

    /** A pull on the list: its refresh starts after the screen's delay of a second. */
    private static void refresh(ListView list) {
        ((RefreshListView) list).startRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Callable<Boolean> ended(final Activity screen) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The header hint returns to "下拉刷新" once a refresh has ended, whether it succeeded
                // or failed.
                return "下拉刷新".equals(text(screen, R.id.xlistview_header_hint));
            }
        };
    }

    private MyWalletRechargeActivity offersShown() throws Exception {
        final MyWalletRechargeActivity recharge = Robolectric.buildActivity(MyWalletRechargeActivity.class).setup().get();
        final GridView grid = (GridView) recharge.findViewById(R.id.gl);
        waitFor("the offers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The offers load asynchronously, and the screen is usable once all three are in
                // the grid.
                return grid.getAdapter().getCount() == 3;
            }
        });
        return recharge;
    }

    /** Taps an offer; only that one shows selected (white text). */
    private static void pick(Activity recharge, int position) {
        GridView grid = (GridView) recharge.findViewById(R.id.gl);
        // The item's own view is passed, as a real tap would, and the position doubles as its id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView money = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvMoney);
            // getView with no convertView builds each row from the adapter's current selection.
            // Only the picked one may have white text.
            assertEquals(i == position, money.getCurrentTextColor() == recharge.getResources().getColor(R.color.white));
        }
    }

    private State.User user() {
        loggedIn(PHONE);
        // Returns the server's record for PHONE after logging in, for arranging that user's data
        // directly.
        return server.state().users.get(PHONE);
    }

    /** Money in, or (less than 0) paid from the balance for what type names. */
    private void movement(State.User u, double amount, int type, String time) throws Exception {
        // Holding the state's lock keeps server threads out between adding the movement and
        // re-dating it.
        synchronized (server.state()) {
            if (amount < 0) {
                // A payment takes the positive amount. type picks the kind of spending shown, such
                // as 7 for 保证金召车消费.
                server.state().payFromBalance(u, -amount, type);
            } else {
                server.state().credit(u, amount);
            }
            // The call above appended its movement last, so the last entry is re-dated to the
            // given time.
            server.state().movements.get(server.state().movements.size() - 1).time = parse(time);
        }
    }

    private State.PointsRecord points(State.User u, int points, String time) throws Exception {
        State.PointsRecord r = new State.PointsRecord();
        r.userId = u.id;
        r.points = points;
        r.time = parse(time);
        // The record list is shared with the server's threads, so it is added to under the same
        // lock.
        synchronized (server.state()) {
            server.state().pointsRecords.add(r);
        }
        return r;
    }

    private static Date parse(String time) throws Exception {
        // Times are written as "yyyy-MM-dd HH:mm:ss", and a malformed one throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
    }

    /** Today's group header: "MM-dd 第N周" as the server's week of the month. */
    private static String today() {
        // Monday as the first day and a minimal first week of one day make the week holding the
        // 1st week 1. For example, Saturday 1 June 2024 is in week 1.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(1);
        return new SimpleDateFormat("MM-dd").format(c.getTime()) + " 第" + c.get(java.util.Calendar.WEEK_OF_MONTH) + "周";
    }

    /** What a grouped list shows: "header week [name money, ...]" per group. */
    static List<String> groups(ListView list) {
        List<String> shown = new ArrayList<String>();
        ListAdapter groups = list.getAdapter();
        for (int i = 0; i < groups.getCount(); i++) {
            // The header and footer rows return null items and are left out.
            if (groups.getItem(i) == null) {
                continue; // the header and footer rows
            }
            View group = groups.getView(i, null, list);
            List<String> rows = new ArrayList<String>();
            // Each group row holds its own inner list of detail rows.
            ListView lines = (ListView) group.findViewById(R.id.lvDetails);
            for (int j = 0; j < lines.getAdapter().getCount(); j++) {
                View row = lines.getAdapter().getView(j, null, lines);
                rows.add(text(row, R.id.tvName) + " " + text(row, R.id.tvMoney));
            }
            // The rows list prints in brackets, comma-separated, giving strings like "05-31 第5周
            // [钱包充值 +100.00]".
            shown.add(text(group, R.id.tvMonth) + " " + text(group, R.id.tvWeek) + " " + rows);
        }
        return shown;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
