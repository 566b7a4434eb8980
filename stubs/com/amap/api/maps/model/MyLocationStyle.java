// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): how the device's position would
// be shown; kept as given.
package com.amap.api.maps.model;

/**
 * Only stored: nothing here draws the device's position or acts on the interval, and the type
 * constants AMap defines are absent.
 */
public class MyLocationStyle {
    private long interval = 1000;
    private int radiusFillColor;
    private float strokeWidth = 1;
    private BitmapDescriptor myLocationIcon;
    private int myLocationType;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
