/*
 * Drives the home map and the settings screen against the test backend to check that choosing the
 * supply power type changes the markers, is saved for the user, and changes what the home panels
 * open. The test logs in, waits for station markers, then clicks the brand row in a settings
 * screen built from the intent the home started, and the already open home map is expected to
 * follow. A pause and resume of the home comes before its panels are checked. Constant.powerType
 * is static state shared with the app, so the after-method puts it back for the next test.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.ui.view.recharge.PowerApplyActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.tordeza.recharge.ui.view.recharge.PowerOrderDetailsTest.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The power type chosen in Settings is saved and turns the home map to supply vehicles and back. */
public class SettingsPowerTypeTest extends AppTest {

    @After
    public void chargingAgain() {
        // Reset even when the test fails halfway, so a later test does not start in the supply
        // mode this test switches on.
        Constant.powerType = 0;
    }

    @Test
    public void switchingToPowerSupplyShowsSupplyVehiclesItsFormAndOrders() throws Exception {
        final String token = loggedIn("13900000041");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        final HomeActivity home = controller.get();
        final AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        // The map must show the stations before settings change, or the marker checks after the
        // switch would prove nothing.
        waitFor("the stations", shows(map, "2000-11"));

        click(home, R.id.ll_Preferences);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        click(settings, R.id.tvBrand);
        waitFor("the supply vehicles", shows(map, "3000-1"));
        assertTrue(!titles(map).contains("2000-11") && !titles(map).contains("3000-3"));
        // backend from PowerOrderDetailsTest asks the server with this token; the poll ends once
        // the stored type reads "1".
        waitFor("the saved type", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return backend(server, token, "user/getUsePowerType", null).contains("\"type\":\"1\"");
            }
        });

        // Cycles the home through onPause and onResume, so the panel checks below see the home as
        // it is after it comes back to the front.
        controller.pause().resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPower).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llRecharge).getVisibility());
        click(home, R.id.cvPower);
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(PowerApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("440300", apply.getStringExtra("cityCode"));
        assertEquals("深圳市", apply.getStringExtra("city"));
        click(home, R.id.ll_Order);
        assertEquals(MinePowerOrderListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Clicking the other row in the same settings screen must bring the station markers back
        // and drop the supply vehicles.
        click(settings, R.id.tvInternational);
        waitFor("the stations again", shows(map, "2000-11"));
        assertTrue(!titles(map).contains("3000-1"));
    }

    /**
     * Returns a condition for waitFor that reads the map's markers again on each poll, so it turns
     * true once markers arrive asynchronously.
     */
    private static Callable<Boolean> shows(final AMap map, final String title) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return titles(map).contains(title);
            }
        };
    }

    /**
     * Collects the titles of the markers currently on the map screen; markers not on screen are
     * not counted.
     */
    private static List<String> titles(AMap map) {
        List<String> titles = new ArrayList<String>();
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }
}
