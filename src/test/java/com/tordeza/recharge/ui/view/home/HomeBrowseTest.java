/*
 * Drives the map home through its list view, traffic toggle, 20 s refresh, city change by
 * dragging, price popup and list rows. It relies on HomeTest's home() to wait for titled markers
 * and marker() to find them on the shared map. Titles join a prefix and an id: 1000-n are vehicles
 * and 2000-n are stations. Each test starts its own HomeActivity, so the home and map fields hold
 * only that test's screen. The list checks read row ids through ids(), which prints vehicle and
 * station rows alike.
 */
package com.tordeza.recharge.ui.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.HomeRechargeListAdapter;
import com.tordeza.recharge.model.GetChargingStationInfoListModel;
import com.tordeza.recharge.model.GetChargingVehicleInfoListModel;
import com.tordeza.recharge.ui.view.detail.FixedDetailActivity;
import com.tordeza.recharge.ui.view.detail.PortableDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city's stations and vehicles as markers and as a list, and the map's own controls. */
public class HomeBrowseTest extends HomeTest {

    @Test
    public void browseMapAndList() throws Exception {
        // Waits until all six markers are on the map, so the list orders checked below are built
        // from fully loaded points.
        home("2000-11", "2000-12", "2000-13", "1000-1", "1000-2", "1000-3");

        // the list, nearest first from the device (22.5410,114.0550): vehicles, then stations
        click(home, R.id.llList);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lly_data_list).getVisibility());
        ListView list = (ListView) home.findViewById(R.id.lvRecharge);
        // Vehicle mode lists vehicles 1, 3, 2: the order comes from distance to the device, not
        // from the ids.
        assertEquals("1 3 2", ids(list));
        ((RadioGroup) home.findViewById(R.id.radioGrop)).check(R.id.rb_fixed);
        list = (ListView) home.findViewById(R.id.lvRecharge);
        // After rb_fixed is checked, the same list holds stations, which ids() prints by getId(),
        // giving 11, 13, 12 by distance.
        assertEquals("11 13 12", ids(list));
        // The row type shows that the adapter now holds station beans, not vehicles that happen to
        // have other ids.
        assertTrue(list.getAdapter().getItem(0) instanceof GetChargingStationInfoListModel.ListBean);
        click(home, R.id.llMap);
        assertEquals(View.GONE, home.findViewById(R.id.lly_data_list).getVisibility());

        // The traffic control toggles: the first click turns the layer on and the second turns it
        // off.
        click(home, R.id.ivlk);
        assertTrue(map.isTrafficEnabled());
        click(home, R.id.ivlk);
        assertFalse(map.isTrafficEnabled());

        // the points are fetched again every 20 s
        final Marker before = marker("1000-1");
        // Both marker objects are kept, so the wait can tell a rebuilt marker with the same title
        // from the old one.
        final Marker station = marker("2000-11");
        // Advancing the main looper 20 s fires the refresh timer; the replies come back
        // asynchronously, hence the polling wait.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // both replies are in, so none of 深圳's comes after 北京's
        waitFor("the refreshed markers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both titles must point to new objects, so the wait passes only once vehicles and
                // stations have both been redrawn.
                return marker("1000-1") != null && marker("1000-1") != before
                        && marker("2000-11") != null && marker("2000-11") != station;
            }
        });

        // dragging the map to another city loads that city; locate-me comes back
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9140, 116.4110), 16));
        // The wait passes only when 北京市's station 2000-15 is shown and 深圳市's 2000-11 is gone, so
        // the old city's markers are replaced, not added to.
        waitFor("北京市's points", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return marker("2000-15") != null && marker("2000-11") == null;
            }
        });
        assertEquals("北京市", text(home, R.id.tvCityName));
        // Locate-me returns the camera to the device fix, which is checked below by its latitude,
        // 22.5410, to within 1e-6.
        click(home, R.id.ivLocation);
        waitFor("深圳市's points again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return marker("2000-11") != null && marker("2000-15") == null;
            }
        });
        assertEquals("深圳市", text(home, R.id.tvCityName));
        assertEquals(22.5410, map.getCameraPosition().target.latitude, 1e-6);
        // The vehicle marker is still a different object from the one taken before the first
        // refresh, so it was rebuilt after the city round trip.
        assertNotSame(before, marker("1000-1"));
    }

    @Test
    public void rowsOpenTheirDetail() throws Exception {
        home("2000-11", "1000-1");
        click(home, R.id.llList);
        ListView list = (ListView) home.findViewById(R.id.lvRecharge);
        // No row view is needed: position 1 of the vehicle list (1 3 2) is vehicle 3, whose bean
        // travels in the intent's data extra.
        list.performItemClick(null, 1, 0);
        Intent vehicle = started(home, PortableDetailActivity.class);
        assertEquals(3, ((GetChargingVehicleInfoListModel.ListBean) vehicle.getSerializableExtra("data")).getChargingVehicleId());
        ((RadioGroup) home.findViewById(R.id.radioGrop)).check(R.id.rb_fixed);
        // The same ListView now holds stations 11 13 12, so position 2 is station 12.
        list.performItemClick(null, 2, 0);
        Intent station = started(home, FixedDetailActivity.class);
        assertEquals("12", ((GetChargingStationInfoListModel.ListBean) station.getSerializableExtra("data")).getId());
    }

    /** The city's prices in a popup. */
    @Test
    public void priceList() throws Exception {
        home("1000-1");
        click(home, R.id.tvMultiCharge);
        // The prices arrive after the tap, so the popup is polled through the application's latest
        // popup window until it is showing.
        waitFor("the price list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow p = shadowOf(app).getLatestPopupWindow();
                return p != null && p.isShowing();
            }
        });
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View prices = popup.getContentView();
        // one row per time range of each rate, then the call fee's time slots
        assertEquals(3, ((ListView) prices.findViewById(R.id.lvCharge)).getAdapter().getCount());
        assertEquals(2, ((ListView) prices.findViewById(R.id.lvCallCar)).getAdapter().getCount());
        assertEquals("0.60元/度", ((TextView) prices.findViewById(R.id.tvServerFee)).getText().toString());
        // tv_cha only closes the popup; the home stays open.
        prices.findViewById(R.id.tv_cha).performClick();
        assertFalse(popup.isShowing());
    }

    /** A row bound again for another vehicle (a scroll) keeps that vehicle's text, not the earlier lookup's. */
    @Test
    public void aReusedRowShowsItsOwnVehicle() throws Exception {
        GetChargingVehicleInfoListModel.ListBean near = new GetChargingVehicleInfoListModel.ListBean();
        near.setLatitude(22.544);
        near.setLongitude(114.06);
        GetChargingVehicleInfoListModel.ListBean nowhere = new GetChargingVehicleInfoListModel.ListBean();
        nowhere.setLatitude(31.2304); // where the map's data names no place, so no lookup lands
        nowhere.setLongitude(121.4737);
        nowhere.setCarAddress("上海的车");
        // The adapter is built directly, with no home. The position of near can be looked up,
        // while nowhere has none and keeps its own carAddress.
        HomeRechargeListAdapter adapter = new HomeRechargeListAdapter(app, Arrays.asList(near, nowhere, near), 1);
        // Row 0 starts a lookup for near, and then the same view is rebound to nowhere, as a
        // recycling ListView would do.
        View row = adapter.getView(0, null, null);
        adapter.getView(1, row, null);
        // The wait relies on the lookups returning in order: once this fresh view's title has
        // text, the lookup started for row 0 has also returned.
        final View last = adapter.getView(2, null, null); // looked up after the other two
        waitFor("the lookups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) last.findViewById(R.id.tv_item_title)).getText().length() > 0;
            }
        });
        // The reused row still shows nowhere's own address, so the late reply for near must not
        // overwrite it.
        assertEquals("上海的车", ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
    }

    /**
     * Joins each row's id with single spaces. For example, vehicles 1, 3, 2 give "1 3 2", and an
     * empty adapter gives "". Any row that is not a vehicle bean is cast to a station bean.
     */
    private static String ids(ListView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            ids.append(ids.length() > 0 ? " " : "").append(row instanceof GetChargingVehicleInfoListModel.ListBean
                    ? ((GetChargingVehicleInfoListModel.ListBean) row).getChargingVehicleId()
                    : ((GetChargingStationInfoListModel.ListBean) row).getId());
        }
        return ids.toString();
    }
}
