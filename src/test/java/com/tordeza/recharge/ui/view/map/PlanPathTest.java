/*
 * Opens the route screen with a start and an end point passed as intent extras. It waits for the
 * map to draw exactly one polyline, then checks the line's two ends, the distance-and-time text
 * and where the camera is centred.
 */
package com.tordeza.recharge.ui.view.map;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drive from the device to a point, drawn on the map with its length and time. */
public class PlanPathTest extends AppTest {

    @Test
    public void driveRoute() throws Exception {
        // The two points differ mostly in longitude (114.0550 against 114.1150), so the checks
        // below compare longitudes; each latitude/longitude pair is sent as a double extra.
        final PlanPathActivity plan = Robolectric.buildActivity(PlanPathActivity.class, new Intent(app, PlanPathActivity.class)
                .putExtra("startLatitude", 22.5410).putExtra("startLongitude", 114.0550)
                .putExtra("endLatitude", 22.5400).putExtra("endLongitude", 114.1150)).setup().get();
        final AMap map = ((MapView) plan.findViewById(R.id.map)).getMap();
        waitFor("the route", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition holds only once a single line is on the map; with none the route
                // has not come yet, and the get(0) below relies on it.
                return map.getPolylines().size() == 1;
            }
        });
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // The first point must be the start and the last the end, to within 1e-9, so a line drawn
        // the other way round fails.
        assertEquals(114.0550, line.get(0).longitude, 1e-9);
        assertEquals(114.1150, line.get(line.size() - 1).longitude, 1e-9);
        assertEquals("全程6.2km，约13分钟", text(plan, R.id.tvPathInfo));
        // the whole way is in view
        LatLng centre = map.getCameraPosition().target;
        // The camera's target must lie strictly between the two longitudes.
        assertTrue(centre.longitude > 114.0550 && centre.longitude < 114.1150);
    }
}
