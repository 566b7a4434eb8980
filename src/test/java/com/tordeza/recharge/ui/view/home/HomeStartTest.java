/*
 * Checks the launch path without HomeTest. The home locates the device, shows the city and street,
 * then shows that city's stations and vehicles. Two more cases cover a fix where the map's data
 * names no place and a fix that arrives while the backend cannot be reached. titles() lists the
 * titles of the markers on screen, and the tests poll it.
 */
package com.tordeza.recharge.ui.view.home;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.MyApplication;
import com.tordeza.recharge.R;
import com.tordeza.recharge.utils.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The launcher starts on the map of the located city with the backend's points. */
public class HomeStartTest extends AppTest {

    @Test
    public void launchShowsLocatedCityAndItsPoints() throws Exception {
        // The application the launcher runs under must be the same instance the test holds as app.
        assertSame(app, MyApplication.getInstance());
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        // Points load asynchronously after the fix, so the wait polls the marker titles.
        waitFor("the city's points on the map", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return titles(map).contains("2000-11") && titles(map).contains("1000-1");
            }
        });
        assertEquals("深圳市", text(home, R.id.tvCityName));
        assertTrue(text(home, R.id.tvCurAddress).contains("深南大道"));
        // only the located city's points: 深圳市 holds stations 11-13 and vehicles 1-3
        assertTrue(!titles(map).contains("2000-14") && !titles(map).contains("1000-5"));
    }

    /** Where the map's data names no place (上海): no city, no crash; a drag there keeps the city. */
    @Test
    public void aPositionWithoutAnAddressShowsNoCity() throws Exception {
        // The location setting moves the device fix to 31.2304,121.4737 for this test only. The
        // finally block clears it so later tests locate as usual.
        System.setProperty(AMapLocationClient.LOCATION_SETTING, "31.2304,121.4737");
        try {
            final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            final AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // After 3 s of looper time the city name is empty, and the home has not crashed.
            assertEquals("", text(home, R.id.tvCityName));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9140, 116.4110), 16));
            waitFor("北京市's points", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Each poll also advances the looper by 2 s, so timed work keeps running while
                    // the wait repeats.
                    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                    return titles(map).contains("2000-15");
                }
            });
            // Dragging back to the placeless spot must keep 北京市 as the city rather than blanking
            // it.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2304, 121.4737), 16));
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals("北京市", text(home, R.id.tvCityName));
        } finally {
            System.clearProperty(AMapLocationClient.LOCATION_SETTING);
        }
    }

    /** Started offline, so the first fixes come before the city list: the city loads once online. */
    @Test
    public void aFixBeforeTheCityListStillLoadsTheCity() throws Exception {
        // Pointing the server URL at port 1 on the local host makes the first requests fail.
        DataManager.getInstance(app).saveTempData("server_url", "http://127.0.0.1:1/");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // With the URL restored, the city must load later without the home being started again.
        DataManager.getInstance(app).saveTempData("server_url", server.getBaseUrl());
        waitFor("the city's points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                return titles(map).contains("2000-11") && titles(map).contains("1000-1");
            }
        });
        assertEquals("深圳市", text(home, R.id.tvCityName));
    }

    /**
     * Reads only the markers reported by getMapScreenMarkers; an empty map gives an empty list.
     */
    static List<String> titles(AMap map) {
        List<String> titles = new ArrayList<String>();
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }
}
