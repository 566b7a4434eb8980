// Stand-in for AMap's UiSettings (com.amap.api.maps): keeps the switches the code sets.
package com.amap.api.maps;

/**
 * Only stored, unlike AMap: no gestures or on-screen controls exist here for these switches to
 * toggle.
 */
public class UiSettings {
    private boolean tiltGestures = true, rotateGestures = true, zoomControls = true, myLocationButton;

    UiSettings() {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
