/*
 * Tests the power-order list. It checks paging by ten with newest first, the list's own refresh a
 * second after opening, the footer loading page two, and an order's detail screen. A second test
 * goes from empty, to one order after a pull, to a refresh that fails once the server stops.
 * Orders are placed through PowerOrderDetailsTest's backend and booking helpers with a paid bail
 * type. count, hint and rowText read the adapter past its header and footer rows.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.request.AppointSupplyVehicle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.tordeza.recharge.ui.view.recharge.PowerOrderDetailsTest.backend;
import static com.tordeza.recharge.ui.view.recharge.PowerOrderDetailsTest.booking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My power orders, a page at a time, newest first, and one order's detail. */
public class MinePowerOrderListTest extends AppTest {

    @Test
    public void ordersArePagedAndOpenTheirDetail() throws Exception {
        // The token loggedIn returns lets backend place orders as this user.
        String token = loggedIn("13900000031");
        // The balance covers ten one-hour bookings shown as 200.00 each and a four-hour one shown
        // as 800.00.
        topUp("13900000031", 6000);
        for (int i = 0; i < 10; i++) {
            backend(server, token, PAY, paid(booking("2020-01-01 08:00", "2020-01-01 09:00")));
        }
        final MinePowerOrderListActivity list = Robolectric.buildActivity(MinePowerOrderListActivity.class).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.data_listview);
        waitFor("the first page", count(rows, 10));
        // A booking in the past shows as done.
        assertEquals("完成", rowText(rows, 0, R.id.tvStatus));
        assertEquals("200.00", rowText(rows, 0, R.id.tvMoney));

        // a new order, then the list's own refresh a second after it opened: newest first
        backend(server, token, PAY, paid(booking("2099-01-01 08:00", "2099-01-01 12:00")));
        // One second of looper time fires the refresh the list schedules after opening.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("the refreshed first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page stays at ten rows, so the new order pushes the oldest off the first
                // page rather than adding an eleventh.
                return "执行中".equals(rowText(rows, 0, R.id.tvStatus)) && rows.getAdapter().getCount() - 2 == 10;
            }
        });
        assertEquals("800.00", rowText(rows, 0, R.id.tvMoney));

        // the footer loads the next page
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second page adds the one order left: 11 in all.
        waitFor("the second page", count(rows, 11));

        // Position 1 is the first order, the 2099 one, since position 0 is the header.
        rows.performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MinePowerOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        MinePowerOrderDetailActivity detail = Robolectric.buildActivity(MinePowerOrderDetailActivity.class, open).setup().get();
        assertEquals("深圳市福田区深南大道", text(detail, R.id.tvAddress));
        assertEquals("2099-01-01 08:00 - 2099-01-01 12:00", text(detail, R.id.tvTime));
        assertEquals("张三", text(detail, R.id.tvLinkman));
    }

    @Test
    public void noOrdersThenOneOnPullThenOffline() throws Exception {
        String token = loggedIn("13900000032");
        topUp("13900000032", 6000);
        MinePowerOrderListActivity list = Robolectric.buildActivity(MinePowerOrderListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.data_listview);
        // The first refresh finds no orders and ends with the hint reset.
        waitFor("no orders", hint(rows));
        assertEquals(View.VISIBLE, list.findViewById(R.id.llNoData).getVisibility());
        backend(server, token, PAY, paid(booking("2099-01-01 08:00", "2099-01-01 12:00")));
        MineTest.pull(rows);
        waitFor("the order", count(rows, 1));
        assertEquals(View.GONE, list.findViewById(R.id.llNoData).getVisibility());
        // The pull's refresh must end before the server stops, or the next pull would land on a
        // refresh still running.
        waitFor("the refresh's end", hint(rows));
        server.stop();
        MineTest.pull(rows);
        // The refresh fails without a server, yet must still end with the hint reset.
        waitFor("the failed refresh's end", hint(rows));
    }

    /** The list's refresh has ended. */
    private static Callable<Boolean> hint(final ListView rows) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "下拉刷新".equals(MineTest.refreshHint(rows));
            }
        };
    }

    private static final String PAY = "supplyVehicle/appointSupplyVehicleAndPayMargin";

    private static Object paid(AppointSupplyVehicle v) {
        // The booking is changed in place and the same object returned, ready to pass to backend.
        v.setBailPayType(3);
        return v;
    }

    /** Rows of orders shown, the header and footer rows aside. */
    private static Callable<Boolean> count(final ListView rows, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two adapter rows are the pull header and the footer.
                return rows.getAdapter().getCount() - 2 == n;
            }
        };
    }

    private static String rowText(ListView rows, int index, int id) {
        // index + 1 skips the header row.
        return ((TextView) rows.getAdapter().getView(index + 1, null, rows).findViewById(id)).getText().toString();
    }
}
