/*
 * Drives FixedDetailActivity, the detail screen of a charging station, which is opened from a map
 * marker on the home screen set up by HomeTest. It checks the fields filled from the backend's
 * reply, the comment and navigation buttons, and two cases where the operator logo request
 * outlives the screen or fails. Holding the lock on server.state() keeps the test backend's
 * replies waiting. This fixes the order of events: the screen is shown, the logo request is
 * pending, and then the test acts.
 */
package com.tordeza.recharge.ui.view.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.GetChargingStationInfoListModel;
import com.tordeza.recharge.ui.view.home.CarCommentActivity;
import com.tordeza.recharge.ui.view.home.HomeTest;
import com.tordeza.recharge.ui.view.map.PlanPathActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A station's marker opens its detail: prices, free guns, powers, rating, comments, the way there. */
public class FixedDetailTest extends HomeTest {

    @Test
    public void stationDetail() throws Exception {
        loggedIn("13900001111");
        // Only the comments of id 11, this station's, count on its detail; the comment on id 1
        // checks that other vehicles' comments are left out.
        server.comment(11, "13900001111", 5, "很快");
        server.comment(11, "13900001111", 3, "排队");
        server.comment(1, "13900001111", 1, "车辆1的评论");
        home("2000-11");
        map.clickMarker(marker("2000-11"));
        // The intent that the home screen started on the marker click is reused to build the
        // detail, so the screen gets the same extras the app passes.
        final FixedDetailActivity detail = Robolectric.buildActivity(FixedDetailActivity.class,
                started(home, FixedDetailActivity.class)).setup().get();
        // The title filling in marks the reply as applied; until then the other fields may still
        // be empty.
        waitFor("the station's detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_fix_title).equals("福田中心充电站");
            }
        });
        assertEquals("深圳市福田区福华三路88号", text(detail, R.id.tv_fix_location));
        assertEquals("0.55km", text(detail, R.id.tv_fix_distance));
        assertEquals("00:00-08:00     0.80元/度", text(detail, R.id.tv_workday_unit));
        assertEquals("08:00-22:00     1.20元/度", text(detail, R.id.tv_holiday_price));
        assertEquals("直流2/共2个", text(detail, R.id.tv_empty_zhiliu));
        assertEquals("交流2/共2个", text(detail, R.id.tv_empty_jiaoliu));
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        assertEquals("鹏城充电", text(detail, R.id.tv_fix_name));
        assertEquals("★★★★☆", text(detail, R.id.ratingBar)); // (5 + 3) / 2

        // The count of 2 covers only the two comments of id 11.
        assertEquals("评论(2)", text(detail, R.id.tv_comment));
        click(detail, R.id.tv_comment);
        // The comment screen receives the station id as a string extra.
        assertEquals("11", started(detail, CarCommentActivity.class).getStringExtra("chargingVehicleId"));
        click(detail, R.id.tv_fix_nav);
        Intent way = started(detail, PlanPathActivity.class);
        // The end point is the station's latitude and the start point differs from it; the 1e-9
        // delta compares the doubles for exact values.
        assertEquals(22.5362, way.getDoubleExtra("endLatitude", 0), 1e-9);
        assertEquals(22.5410, way.getDoubleExtra("startLatitude", 0), 1e-9);
    }

    @Test
    public void leavingBeforeTheOperatorLogoHasComeIsNoCrash() throws Exception {
        // This collects exceptions thrown on any thread, including background ones that JUnit
        // would otherwise not see.
        final List<Throwable> crashes = new ArrayList<Throwable>();
        // The previous handler is kept and restored in finally, so later tests are not left with
        // this one.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                crashes.add(e);
            }
        });
        try {
            // A station carrying only id 11 is enough for the detail screen to request the rest.
            GetChargingStationInfoListModel.ListBean station = new GetChargingStationInfoListModel.ListBean();
            station.setId("11");
            final ActivityController<FixedDetailActivity> detail;
            // the backend holds the detail until the screen is up, then the logo until it is left
            synchronized (server.state()) {
                // Building inside the lock keeps the detail reply from arriving before setup has
                // completed.
                detail = Robolectric.buildActivity(FixedDetailActivity.class, new Intent().putExtra("data", station)).setup();
            }
            whileTheLogoIsHeld(detail, new Runnable() {
                @Override
                public void run() {
                    // The whole lifecycle down to destroy runs while the logo is still held, so
                    // the logo reaches a destroyed screen.
                    detail.pause().stop().destroy();
                }
            });
            // This gives the released logo reply time to reach the app, and any crash time to be
            // reported to the handler.
            Thread.sleep(1000);
            // Comparing the string form with "[]" prints any caught exceptions in the failure
            // message.
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void anOperatorLogoThatCannotBeFetchedIsNoCrash() throws Exception {
        GetChargingStationInfoListModel.ListBean station = new GetChargingStationInfoListModel.ListBean();
        station.setId("11");
        ActivityController<FixedDetailActivity> detail;
        synchronized (server.state()) {
            detail = Robolectric.buildActivity(FixedDetailActivity.class, new Intent().putExtra("data", station)).setup();
        }
        // the connection drops while the logo is on its way
        whileTheLogoIsHeld(detail, new Runnable() {
            @Override
            public void run() {
                // The server is stopped while the logo reply is held, so the request fails
                // mid-flight.
                server.stop();
            }
        });
        Thread.sleep(1000);
        // Runs whatever the failed logo request posted to the main thread.
        ShadowLooper.idleMainLooper();
        // The operator name set before the failure is still shown, so the failure left the screen
        // intact.
        assertEquals("鹏城充电", text(detail.get(), R.id.tv_fix_name));
    }

    /** Shows the detail's reply with the backend held, so the logo it asks for waits, and runs then. */
    private void whileTheLogoIsHeld(ActivityController<FixedDetailActivity> detail, Runnable then) throws Exception {
        // The test allows 30 s for the detail to appear.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Each round takes the lock, so the backend stays held while the looper runs and the
            // title is checked. When the title matches, then runs with the lock still held, before
            // any held reply goes out. Releasing the lock for the 20 ms sleep lets the detail
            // reply through.
            synchronized (server.state()) {
                ShadowLooper.idleMainLooper();
                if (text(detail.get(), R.id.tv_fix_title).equals("福田中心充电站")) {
                    then.run();
                    return;
                }
            }
            assertTrue("timed out waiting for the station's detail", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
