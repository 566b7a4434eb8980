package com.tordeza.recharge.ui.view.home;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tordeza.recharge.AppTest;
import com.tordeza.recharge.R;
import com.tordeza.recharge.net.Constant;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that start on the map home: the located city's points are on the map. */
public abstract class HomeTest extends AppTest {

    protected HomeActivity home;
    protected AMap map;

    @After
    public void leaveHome() {
        // the mode is process-wide, as in the app; later tests start in charging mode
        Constant.powerType = 0;
    }

    /** Starts the home and waits until the map shows these markers. */
    protected HomeActivity home(final String... titles) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        map = ((MapView) home.findViewById(R.id.map)).getMap();
        waitFor("markers on the map", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String title : titles) {
                    if (marker(title) == null) {
                        return false;
                    }
                }
                return true;
            }
        });
        return home;
    }

    protected Marker marker(String title) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getTitle().equals(title)) {
                return m;
            }
        }
        return null;
    }

    /** The screen that activity started last, which must be of that class. */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("nothing started; expected " + screen.getSimpleName());
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
