/*
 * Checks CarCommentActivity's paged comment list for one vehicle against the test backend. It
 * covers the first page, loading more through the footer row, a refresh back to one page, and how
 * a refresh or load ends on an empty list or an unreachable backend. Rows are counted as adapter
 * items minus header and footer views. The footer is taken as the adapter's last view, and whether
 * it is clickable shows if another page can be loaded.
 */
package com.tordeza.recharge.ui.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetCommentModel;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.view.xlistview.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A vehicle's comments, ten a page, newest first; load more adds, refresh starts over. */
public class CarCommentTest extends AppTest {

    @Test
    public void pagedComments() throws Exception {
        loggedIn("13900002222");
        for (int i = 1; i <= 12; i++) {
            // Twelve comments for vehicle 2 get ratings from 1 + i % 5, cycling 2, 3, 4, 5, 1; for
            // example, i = 12 gives 3. The last one added is shown first.
            server.comment(2, "13900002222", 1 + i % 5, "第" + i + "条");
        }
        // A comment on vehicle 1 must not appear in vehicle 2's list.
        server.comment(1, "13900002222", 5, "另一辆车");
        CarCommentActivity comments = Robolectric.buildActivity(CarCommentActivity.class,
                new Intent(app, CarCommentActivity.class).putExtra("chargingVehicleId", "2")).setup().get();
        final RefreshListView list = (RefreshListView) comments.findViewById(R.id.data_listview);
        rows(list, 10);
        // Position 0 is the header row, so the newest comment sits at position 1.
        GetCommentModel.RawRecordsBean first = (GetCommentModel.RawRecordsBean) list.getItemAtPosition(1);
        assertEquals("第12条", first.getContent());
        // The shown name is built from the commenter's number and ends in its last four digits.
        assertEquals("用户2222", first.getName());

        footer(list).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows(list, 12);
        assertFalse(footer(list).isClickable()); // no page after the second

        list.startRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A refresh starts over from the first page, so the list drops back to 10 rows and loading
        // more is possible again.
        rows(list, 10);
        assertTrue(footer(list).isClickable());
    }

    /** Without comments, or when the backend is out of reach, a refresh or a load more ends. */
    @Test
    public void emptyOrFailedLoadsEnd() throws Exception {
        loggedIn("13900002223");
        CarCommentActivity comments = Robolectric.buildActivity(CarCommentActivity.class,
                new Intent(app, CarCommentActivity.class).putExtra("chargingVehicleId", "2")).setup().get();
        RefreshListView list = (RefreshListView) comments.findViewById(R.id.data_listview);
        // The header view is fetched once so its hint can be read after the refresh.
        View header = list.getAdapter().getView(0, null, list);
        list.startRefresh();
        // The header hint returning to its resting text shows that the refresh ended even though
        // there were no comments.
        shows(header, R.id.xlistview_header_hint, "下拉刷新");
        // With no comments, the no-data view is shown.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.llNoData).getVisibility());

        for (int i = 1; i <= 12; i++) {
            server.comment(2, "13900002223", 5, "第" + i + "条");
        }
        list.startRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows(list, 10);
        // Port 1 on loopback is taken to be unreachable, so the following load more fails.
        DataManager.getInstance(app).saveTempData("server_url", "http://127.0.0.1:1/");
        footer(list).performClick();
        // The footer hint going back to its idle text shows that the failed load ended and can be
        // retried.
        shows(footer(list), R.id.xlistview_footer_hint, "查看更多");
        DataManager.getInstance(app).saveTempData("server_url", server.getBaseUrl());
        footer(list).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows(list, 12); // the page that failed, not the one after it
    }

    private void shows(final View row, final int id, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The looper is idled inside each poll because the hint changes only when posted
                // main-thread work runs.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return text.equals(((TextView) row.findViewById(id)).getText().toString());
            }
        });
    }

    /** The "more" row under the list. */
    private static View footer(ListView list) {
        // The footer is the adapter's last position, asked of the adapter with no view to reuse,
        // so it reflects the list's current state.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private void rows(final ListView list, final int count) throws Exception {
        waitFor(count + " comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Header and footer views are subtracted so that only comment rows are counted.
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        });
    }
}
