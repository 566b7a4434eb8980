/*
 * Starts the app's backend on port 8080, grants the runtime permissions, and builds HomeActivity
 * through its full start-up. It then idles the main looper until map markers appear or 10 seconds
 * pass. After that it prints the backend and server_url settings, the application and screen
 * classes, the city and address texts, each marker and the list's row count. Last, it draws the
 * window into target/home.png and stops the backend, which only happens if every earlier step
 * succeeded.
 */
package com.tordeza.recharge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend stand-in on its default port, then the launcher as Robolectric,
 * the host, creates it from the manifest (MyApplication, then HomeActivity). Prints what the
 * first screen shows and writes it to target/home.png. Run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A fixed port, unlike the free port AppTest asks for.
        BackendServer server = BackendServer.start(8080);
        // Read before the activity starts; null means nothing was saved and the app uses the
        // server_url string resource, which is what gets printed below.
        String url = DataManager.getInstance(RuntimeEnvironment.getApplication()).readTempData("server_url");
        // Granted before the activity is built, so its permission checks pass during start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start, resume and visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Marker> markers = ((MapView) home.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        // Each pass runs queued main-looper work, where network replies land, and stops early once
        // markers exist.
        for (long end = System.currentTimeMillis() + 10000; markers.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("Backend stand-in: " + server.getBaseUrl() + " (app setting server_url: "
                + (url == null ? home.getString(R.string.server_url) : url) + ")");
        System.out.println("Application: " + home.getApplication().getClass().getName()
                + ", screen: " + home.getClass().getName());
        System.out.println("City: " + ((TextView) home.findViewById(R.id.tvCityName)).getText());
        System.out.println("Address: " + ((TextView) home.findViewById(R.id.tvCurAddress)).getText());
        System.out.println("Points on the map:");
        for (Marker marker : markers) {
            System.out.println("  " + marker.getTitle() + " at " + marker.getPosition().latitude + ","
                    + marker.getPosition().longitude);
        }
        ListView list = (ListView) home.findViewById(R.id.lvRecharge);
        // A null adapter means nothing was bound to the list yet and counts as 0 rows.
        System.out.println("Rows in the list: " + (list.getAdapter() == null ? 0 : list.getAdapter().getCount()));
        View root = home.getWindow().getDecorView();
        // The decor view's size comes from the configured qualifiers; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, so the target folder has to exist already.
        FileOutputStream out = new FileOutputStream("target/home.png");
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to target/home.png");
        server.stop();
    }
}
