package com.tordeza.recharge.ui.view.home;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.MyApplication;
import com.tordeza.recharge.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** S1: the launcher starts on the map of the located city with the backend's points. */
public class HomeStartTest extends AppTest {

    @Test
    public void launchShowsLocatedCityAndItsPoints() throws Exception {
        assertSame(app, MyApplication.getInstance());
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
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

    static List<String> titles(AMap map) {
        List<String> titles = new ArrayList<String>();
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }
}
