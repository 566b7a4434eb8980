/*
 * Draws a driving route on an AMap and takes it off again. addToMap places markers for the start,
 * the end and any through points, plus a marker at the start of each step after the first when
 * node icons are on. It then adds one polyline through the start, every step's points in order,
 * and the end. The two setters only have effect when called before addToMap. removeFromMap removes
 * every marker and the polyline that addToMap recorded. zoomToSpan fits the camera to the same
 * points.
 */
package com.tordeza.recharge.utils.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.tordeza.recharge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点（和途经点）的标记，加一条沿路线各段的线
 */
public class DrivingRouteOverLay {
    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    private final List<LatLonPoint> throughPoints;
    /**
     * Every marker added is kept here, so that removeFromMap can remove it.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;
    /**
     * Both drawing switches default to on.
     */
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    /**
     * throughPoints may be null.
     */
    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPoints = throughPoints;
    }

    /**
     * Whether each step's start gets a marker.
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * Whether the line is coloured by traffic (green) or plain blue.
     */
    public void setIsColorfulline(boolean colorful) {
        isColorfulline = colorful;
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(latLng(startPoint)).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.zb))));
        markers.add(aMap.addMarker(new MarkerOptions().position(latLng(endPoint)).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end))));
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(latLng(point)).title("途经点")));
            }
        }
        // The line starts at the start point and ends at the end point, so it reaches them even
        // when the first or last step stops short of them.
        PolylineOptions options = new PolylineOptions().add(latLng(startPoint));
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLonPoint> line = steps.get(i).getPolyline();
            // The first step gets no marker, and a step with no points adds neither a marker nor
            // any points to the line.
            if (nodeIconVisible && i > 0 && !line.isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(latLng(line.get(0)))));
            }
            for (LatLonPoint point : line) {
                options.add(latLng(point));
            }
        }
        options.add(latLng(endPoint));
        // No traffic state here: a colourful line is drawn all "clear" green.
        int color = isColorfulline ? 0xFF43A047 : context.getResources().getColor(R.color.blue);
        // The polyline is recorded here so that removeFromMap can remove it.
        polyline = aMap.addPolyline(options.color(color).width(18));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // The null check lets removeFromMap run before addToMap, or twice.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * Moves the camera so that the whole route, start and end included, is in view.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(latLng(startPoint)).include(latLng(endPoint));
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(latLng(point));
            }
        }
        // The bounds take in every step point as well as the start and end, with a padding of 100
        // around them.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private static LatLng latLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
