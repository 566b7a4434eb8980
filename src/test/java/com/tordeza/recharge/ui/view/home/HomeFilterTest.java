/*
 * Checks the filter drawer. affirm() types a distance and confirms, and shows() waits until
 * vehicle markers 1000-1 to 1000-3 match a space-joined list exactly. Only those three vehicle
 * markers are compared, so stations never affect the result.
 */
package com.tordeza.recharge.ui.view.home;

import android.widget.EditText;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.tordeza.recharge.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The filter drawer asks the backend for the vehicles of a speed, state and distance. */
public class HomeFilterTest extends HomeTest {

    @Test
    public void filterAndReset() throws Exception {
        home("1000-1", "1000-2", "1000-3");
        click(home, R.id.llFiltrate);
        click(home, R.id.tvFastFill);
        click(home, R.id.tvStatus1);
        // Fast charging with state 1 within 10 km leaves vehicles 1 and 3.
        affirm("10", "1000-1 1000-3");

        // The state buttons toggle: tvStatus1 goes off and tvStatus2 goes on. No vehicle matches,
        // so "" is expected and a toast reports it.
        click(home, R.id.tvStatus1);
        click(home, R.id.tvStatus2);
        affirm("10", "");
        assertEquals("没有符合条件的充电车", ShadowToast.getTextOfLatestToast());

        // Reset shows its toast and brings back every vehicle without another confirm.
        click(home, R.id.tvReset);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        shows("1000-1 1000-2 1000-3");
    }

    @Test
    public void filterRules() throws Exception {
        home("1000-1", "1000-2", "1000-3");
        // a blank distance is the hint's 5 km, around the map's centre
        affirm("", "1000-1");
        // moving the map farther than the distance moves the filter with it
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5400, 114.1150), 16));
        // After the move only vehicle 3 is within 5 km of the new centre, and the markers follow
        // the camera without a new confirm.
        shows("1000-3");
        // both speeds chosen = any speed
        click(home, R.id.tvFastFill);
        click(home, R.id.tvTrickleCharge);
        affirm("30", "1000-1 1000-2 1000-3");
    }

    private void affirm(String km, String vehicles) throws Exception {
        ((EditText) home.findViewById(R.id.etDistance)).setText(km);
        click(home, R.id.tvAffirm);
        shows(vehicles);
    }

    private void shows(final String vehicles) throws Exception {
        waitFor("vehicles " + vehicles, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StringBuilder shown = new StringBuilder();
                // Ids 1 to 3 are checked in ascending order, so an expected string must list them
                // ascending, for example "1000-1 1000-3". If none is shown the result is "".
                for (int id = 1; id <= 3; id++) {
                    if (marker("1000-" + id) != null) {
                        shown.append(shown.length() > 0 ? " " : "").append("1000-" + id);
                    }
                }
                return shown.toString().equals(vehicles);
            }
        });
    }
}
