// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient). The device is
// not rebuilt: the position is the setting `amap.location` (Java system property, "lat,lng",
// default 22.5410,114.0550), read at each fix; its address and place name come from the
// stand-in's reverse geocoding. Where that knows no place, the fix fails with error code 8 and
// the reason. Fixes reach the listener on the main thread, one per interval while started.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

public class AMapLocationClient {
    public static final String LOCATION_SETTING = "amap.location";
    private static final String DEFAULT_LOCATION = "22.5410,114.0550";
    private static final int NO_ADDRESS = 8;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (listener != null)
                listener.onLocationChanged(location);
            if (started && option.getInterval() > 0)
                handler.postDelayed(this, option.getInterval());
            else
                started = false;
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String[] latLng = System.getProperty(LOCATION_SETTING, DEFAULT_LOCATION).split(",");
        double lat = Double.parseDouble(latLng[0].trim()), lng = Double.parseDouble(latLng[1].trim());
        LatLonPoint point = new LatLonPoint(lat, lng);
        Places.Place place = Places.nearest(point);
        RegeocodeAddress address;
        try {
            address = new GeocodeSearch(context).getFromLocation(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        } catch (AMapException e) {
            return new AMapLocation(lat, lng, NO_ADDRESS, e.getMessage());
        }
        return new AMapLocation(lat, lng, address.getProvince(), address.getCity(), address.getDistrict(), address.getFormatAddress(),
                address.getAdCode(), address.getCityCode(), place == null ? "" : place.name);
    }
}
