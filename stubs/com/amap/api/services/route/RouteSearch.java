// Stand-in for AMap's route search (com.amap.api.services.route.RouteSearch), an online service:
// a drive route is ONE straight path from start to end, cut into a few equal steps along the line;
// its distance is the great-circle distance in metres and its duration that distance at 30 km/h,
// in seconds. The answer reaches the listener on the main thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** The mode, the points to pass, the areas and road to avoid are not used by the stand-in. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    /** Metres per second at 30 km/h. */
    private static final double SPEED = 30 / 3.6;
    private static final int MAX_STEPS = 4;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
        float distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
        // One step for each started 500 m, at most MAX_STEPS.
        int n = Math.max(1, Math.min(MAX_STEPS, (int) Math.ceil(distance / 500)));
        List<DriveStep> steps = new ArrayList<>();
        LatLonPoint start = from;
        for (int i = 1; i <= n; i++) {
            LatLonPoint end = i == n ? to : new LatLonPoint(
                    from.getLatitude() + (to.getLatitude() - from.getLatitude()) * i / n,
                    from.getLongitude() + (to.getLongitude() - from.getLongitude()) * i / n);
            steps.add(new DriveStep(Arrays.asList(start, end), distance / n, (float) (distance / n / SPEED)));
            start = end;
        }
        DrivePath path = new DrivePath(distance, Math.round(distance / SPEED), steps);
        final DriveRouteResult result = new DriveRouteResult(from, to, new ArrayList<>(Arrays.asList(path)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
