/*
 * Checks power-supply mode from end to end. The user's mode is set on the test server over plain
 * HTTP with the login token, then a new home shows only supply vehicles (3000-n). The test then
 * opens a vehicle's popup, the charge standard page and the booking form, and checks the 20 s
 * refresh. HomeTest resets Constant.powerType after each test, because the mode outlives the
 * activity.
 */
package com.tordeza.recharge.ui.view.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.recharge.ChargeStandardActivity;
import com.tordeza.recharge.ui.view.recharge.PowerApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** In power-supply mode the home shows the city's supply vehicles and the way to book one. */
public class HomeSupplyTest extends HomeTest {

    @Test
    public void supplyVehicles() throws Exception {
        String token = loggedIn("13900005678");
        // the user chose power supply (Settings)
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "user/modifyUsePowerType/1").openConnection();
        c.setRequestProperty("token", token);
        c.getInputStream().close();
        // The home is built here rather than with home(), so the wait below can advance the looper
        // 1 s on each poll.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        map = ((MapView) home.findViewById(R.id.map)).getMap();
        waitFor("the supply vehicles (when the mode comes after the first load, the 20 s refresh follows it)",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                        return marker("3000-1") != null && marker("3000-2") != null;
                    }
                });
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPower).getVisibility());
        // In this mode, charging-vehicle markers such as 1000-1 must be absent.
        assertEquals(null, marker("1000-1"));

        map.clickMarker(marker("3000-1"));
        waitFor("the supply vehicle's popup", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow p = shadowOf(app).getLatestPopupWindow();
                return p != null && p.isShowing();
            }
        });
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup shows the clicked vehicle's plate, current type and power as text.
        assertEquals("粤B·G5001", ((TextView) popup.findViewById(R.id.tvLicense)).getText().toString());
        assertEquals("直流", ((TextView) popup.findViewById(R.id.tvPowerType)).getText().toString());
        assertEquals("200KW", ((TextView) popup.findViewById(R.id.tvPower)).getText().toString());
        popup.findViewById(R.id.llMultiCharge).performClick();
        // Runs the click's posted work, so the start of ChargeStandardActivity is recorded before
        // started() reads it.
        ShadowLooper.idleMainLooper();
        // The recorded intent builds the real page, whose WebView must load the server's
        // chargeStandard URL.
        final ChargeStandardActivity standard = Robolectric.buildActivity(ChargeStandardActivity.class,
                started(home, ChargeStandardActivity.class)).setup().get();
        waitFor("the charge standard page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (server.getBaseUrl() + "page/chargeStandard").equals(
                        shadowOf((WebView) standard.findViewById(R.id.webview)).getLastLoadedUrl());
            }
        });

        click(home, R.id.cvPower);
        Intent apply = started(home, PowerApplyActivity.class);
        // The form receives 深圳市's codes 440300 and 440000, the province and city names, and the
        // same address the home shows.
        assertEquals("440300", apply.getStringExtra("cityCode"));
        assertEquals("440000", apply.getStringExtra("provinceCode"));
        assertEquals("深圳市", apply.getStringExtra("city"));
        assertEquals("广东省", apply.getStringExtra("province"));
        assertEquals(text(home, R.id.tvCurAddress), apply.getStringExtra("address"));

        // the list follows the 20 s refresh when a vehicle leaves the city
        click(home, R.id.llList);
        ListView list = (ListView) home.findViewById(R.id.lvRecharge);
        assertEquals(2, list.getCount());
        // Removing the first seeded supply vehicle, 3000-1, is done while holding the state
        // object's lock; the next refresh no longer returns it.
        synchronized (server.state()) {
            server.state().seedList("supplyVehicles").remove(0);
        }
        waitFor("the refresh without 3000-1", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return marker("3000-1") == null && marker("3000-2") != null;
            }
        });
        // The open list drops from 2 rows to 1 along with the map, without being reopened.
        assertEquals(1, list.getCount());
    }
}
