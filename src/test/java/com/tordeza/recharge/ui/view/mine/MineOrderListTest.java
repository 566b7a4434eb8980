/*
 * Tests the order list against the test backend. It covers the empty state, an order arriving on
 * resume, a failed refresh after the server stops, paging by ten through the footer, and which
 * screen each row opens by status. The orders and list fields hold the screen under test; row,
 * status, tap and waitForRows all read them, so open or an equivalent must run first. Adapter
 * position 0 is the pull header and the last is the footer, hence the +1 and +2 offsets.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.recharge.OrderTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.home.RechargeCarOrderActivity;
import com.tordeza.recharge.ui.view.recharge.CallCarRechargeActivity;
import com.tordeza.recharge.ui.view.recharge.ChargingBillsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My orders, a page at a time; a going or unpaid order opens its screen. */
public class MineOrderListTest extends OrderTest {

    /**
     * Replaced by each open, so later helpers always act on the newest screen.
     */
    private MineOrderListActivity orders;
    private ListView list;

    /** The list, once its first page (rows after the header) has come. */
    private void open(final int rows) throws Exception {
        orders = Robolectric.buildActivity(MineOrderListActivity.class).setup().get();
        list = (ListView) orders.findViewById(R.id.data_listview);
        waitForRows(rows);
    }

    private void waitForRows(final int rows) throws Exception {
        waitFor(rows + " orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idle(1);
                // rows + 2 counts the header and footer; each check first calls idle(1) so delayed
                // loads can run between polls.
                return list.getAdapter().getCount() == rows + 2;
            }
        });
    }

    private View row(int order) {
        return list.getAdapter().getView(order + 1, null, list);
    }

    private String status(int order) {
        return ((TextView) row(order).findViewById(R.id.order_status)).getText().toString();
    }

    /** Taps an order; returns the screen it opened, or null. */
    private String tap(int order) {
        // getNextStartedActivity takes the intent off the queue, so each tap sees only what it
        // started; null means the row opens nothing.
        list.performItemClick(row(order), order + 1, order + 1);
        Intent started = shadowOf(orders).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private void waitForHint(final String hint) throws Exception {
        waitFor(hint, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idle(1);
                return hint.equals(MineTest.refreshHint(list));
            }
        });
    }

    @Test
    public void noOrdersThenOneOnReturnThenOffline() throws Exception {
        user("13900000042");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MineOrderListActivity> screen = Robolectric.buildActivity(MineOrderListActivity.class).setup();
        orders = screen.get();
        list = (ListView) orders.findViewById(R.id.data_listview);
        waitForHint("下拉刷新");
        assertEquals(View.VISIBLE, orders.findViewById(R.id.llNoData).getVisibility());
        callOrder();
        // Resuming makes the list load again, which brings the order placed while it was showing
        // nothing.
        screen.pause().resume();
        waitForRows(1);
        assertEquals(View.GONE, orders.findViewById(R.id.llNoData).getVisibility());
        // With the server stopped, the pull's request fails, yet the hint must still return to
        // 下拉刷新.
        server.stop();
        MineTest.pull(list);
        waitForHint("下拉刷新");
    }

    @Test
    public void ordersComeByPagesAndOpenTheirScreens() throws Exception {
        user("13900000041");
        topUp("13900000041", 100);
        // Ten call orders are placed and cancelled, then an eleventh stays open, so the
        // newest-first first page shows it running above nine cancelled ones.
        for (int i = 0; i < 10; i++) {
            data("callcar/cancleOrder", "orderRecordNum", callOrder());
        }
        String call = callOrder();
        open(10);
        assertEquals("执行中", status(0));
        assertEquals("召车订单号", ((TextView) row(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(RechargeCarOrderActivity.class.getName(), tap(0));
        assertEquals("用户取消", status(1));
        // A cancelled order opens no screen.
        assertNull(tap(1));
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // The footer brings the eleventh order: 10 rows become 11.
        waitForRows(11);

        // cancelled after its vehicle set out: its fee is due
        server.later(180);
        data("callcar/cancleOrder", "orderRecordNum", call);
        open(10);
        assertEquals("未支付", status(0));
        assertEquals(CallCarRechargeActivity.class.getName(), tap(0));

        // Paying the call order clears it, so the charge that follows is the newest order.
        data("balance/payOrderRecord", "orderRecordNum", call, "type", 3);
        String number = charge(GUN, 1, 10);
        // going on: its fees so far (5 kWh, 0.60 a kWh of service)
        server.later(300);
        open(10);
        assertEquals("充电中", status(0));
        // The tip text is parsed as a number and may differ from 3 by up to 0.1.
        assertEquals(3, Double.parseDouble(((TextView) row(0).findViewById(R.id.tvTip)).getText().toString()), 0.1);
        server.later(300);
        open(10);
        // Another 300 on the server's clock and the charge has ended unpaid, so its row opens the
        // bill screen.
        assertEquals("充电订单号", ((TextView) row(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("未支付", status(0));
        assertEquals(ChargingBillsActivity.class.getName(), tap(0));
        assertEquals("用户取消", status(1));
        assertNull(tap(1));
    }
}
