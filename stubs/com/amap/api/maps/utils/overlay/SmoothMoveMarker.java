// Stand-in for AMap's SmoothMoveMarker (com.amap.api.maps.utils.overlay): a marker on the map that
// moves along its points in the total duration, stepped by a main-thread Handler timer, and tells
// its listener the distance still to go.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The move listener hears each 50 ms step on the main thread here, whereas AMap's own class calls
 * it from a worker thread.
 */
public class SmoothMoveMarker {
    public interface MoveListener {
        void move(double distance);
    }

    private static final int STEP_MS = 50;
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private int totalDuration = 10;
    private MoveListener listener;
    private Marker marker;
    private long elapsed;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            elapsed += STEP_MS;
            double total = 0;
            for (int i = 1; i < points.size(); i++)
                total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            double done = total * Math.min(1, elapsed / (totalDuration * 1000.0));
            marker.setPosition(pointAt(done));
            if (listener != null)
                listener.move(total - done);
            if (done < total)
                handler.postDelayed(this, STEP_MS);
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null)
            marker.setIcon(descriptor);
    }

    /** Puts the marker on the first point, back on the map if it was cleared off. */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points = new ArrayList<>(points);
        if (this.points.isEmpty())
            return;
        if (marker == null || !map.getMapScreenMarkers().contains(marker))
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        else
            marker.setPosition(this.points.get(0));
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        totalDuration = seconds;
    }

    public void setMoveListener(MoveListener listener) {
        this.listener = listener;
    }

    public void startSmoothMove() {
        if (marker == null)
            return;
        stopMove();
        elapsed = 0;
        handler.postDelayed(step, STEP_MS);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    private LatLng pointAt(double distance) {
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1), b = points.get(i);
            double d = AMapUtils.calculateLineDistance(a, b);
            if (distance <= d && d > 0) {
                double t = distance / d;
                return new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            }
            distance -= d;
        }
        return points.get(points.size() - 1);
    }
}
