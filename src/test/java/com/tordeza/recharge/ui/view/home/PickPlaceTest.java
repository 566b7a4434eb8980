/*
 * Checks the two pickers the home opens for a result: ChangeCityActivity with request 1001 and
 * AddressSelectActivity with request 1003. Each picker is built from the intent the home started,
 * and then a row is tapped. choose() passes the picker's result back to the home. shows() then
 * waits for the new city's station marker to appear and the old one's to disappear. A last case
 * covers a blank Constant.homeShowLocationCity.
 */
package com.tordeza.recharge.ui.view.home;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.MapAddressModel;
import com.tordeza.recharge.net.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking another city, or an address, reloads the home for that place. */
public class PickPlaceTest extends HomeTest {

    @Test
    public void changeCity() throws Exception {
        home("2000-11", "1000-1");
        click(home, R.id.rlChangeCity);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // 1001 marks the city pick; the address pick below uses 1003.
        assertEquals(1001, pick.requestCode);
        ChangeCityActivity cities = Robolectric.buildActivity(ChangeCityActivity.class, pick.intent).setup().get();
        assertEquals("深圳市", text(cities, R.id.tvCurCity));
        ListView list = (ListView) cities.findViewById(R.id.lvCity);
        // Three cities are listed before filtering; typing 广州 narrows them to the one row that
        // choose() taps.
        rows(list, 3);
        ((EditText) cities.findViewById(R.id.etUser)).setText("广州");
        rows(list, 1);
        choose(cities, list, pick);
        // Station 2000-14 replacing 2000-11 shows that the home reloaded for 广州市 and cleared 深圳市's
        // markers.
        shows("2000-14", "2000-11");
        assertEquals("广州市", text(home, R.id.tvCityName));
    }

    @Test
    public void pickAddress() throws Exception {
        home("2000-11", "1000-1");
        click(home, R.id.tvCurAddress);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1003, pick.requestCode);
        AddressSelectActivity places = Robolectric.buildActivity(AddressSelectActivity.class, pick.intent).setup().get();
        ListView addresses = (ListView) places.findViewById(R.id.lvAddress);
        rows(addresses, 3); // 深圳市's bus stops within 10 km of its centre
        // another city first
        final ListView cities = (ListView) places.findViewById(R.id.lvCity);
        final AddressSelectActivity screen = places;
        // The tap is repeated on each poll because it does nothing until the city list can be
        // shown; once the list is visible the poll returns and no further tap is made.
        waitFor("the city list (taps wait for it)", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(screen, R.id.llChangeCity);
                return cities.getVisibility() == View.VISIBLE;
            }
        });
        EditText search = (EditText) places.findViewById(R.id.etAddress);
        search.setText("北京");
        rows(cities, 1);
        // Choosing 北京市 reloads the address list, which then holds one row.
        cities.performItemClick(null, 0, 0);
        rows(addresses, 1);
        // Typing 王府井 replaces the rows with input tips; the wait checks the single tip's name.
        search.setText("王府井");
        final ListView tips = addresses;
        waitFor("the input tip", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tips.getCount() == 1 && ((MapAddressModel) tips.getItemAtPosition(0)).getName().equals("王府井大街");
            }
        });
        choose(places, addresses, pick);
        shows("2000-15", "2000-11");
        assertEquals("北京市", text(home, R.id.tvCityName));
        // The pick also sets the process-wide Constant codes, 110100 and 110000 for 北京市.
        assertEquals("110100", Constant.cityCode);
        assertEquals("110000", Constant.provinceCode);
        assertTrue(text(home, R.id.tvCurAddress).contains("王府井"));
        // The camera moves to the picked address, at latitude 39.9140.
        assertEquals(39.9140, map.getCameraPosition().target.latitude, 1e-6);
    }

    /** Where the fix named no city, the address screen still ends its loading. */
    @Test
    public void noCityEndsTheLoading() {
        // A blank city name, as after a fix that named no place. The screen is then started
        // without an intent.
        Constant.homeShowLocationCity = "";
        Robolectric.buildActivity(AddressSelectActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The last dialog shown must be closed once the posted work has run.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void rows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null adapter counts as not ready, so the wait does not throw before the screen
                // sets one.
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /** Taps the first row and hands the screen's result to the home, as the framework does. */
    private void choose(Activity screen, ListView list, ShadowActivity.IntentForResult pick) {
        // After filtering, the row tapped is the only one left in both uses: position 0.
        list.performItemClick(null, 0, 0);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // receiveResult delivers the picker's OK result and intent to the home, and idling the
        // looper lets the home act on it.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until one marker has appeared and another is gone, with both conditions true in the
     * same poll.
     */
    private void shows(final String shown, final String gone) throws Exception {
        waitFor(shown + " instead of " + gone, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return marker(shown) != null && marker(gone) == null;
            }
        });
    }
}
