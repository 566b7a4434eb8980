// Stand-in for AMap's geocoding service (com.amap.api.services.geocoder.GeocodeSearch), an online
// service: reverse geocoding answers with the address of the nearest place of the stand-in's data
// (services/core/places.json). A point with no place within 50 km fails as a look-up fails: no
// result and the code CODE_NO_PLACE (getFromLocation throws). Answers reach the listener on the
// main thread, with code 1000 when found.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        RegeocodeAddress address = address(query);
        if (address == null)
            throw new AMapException("no place known near this point");
        return address;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeAddress address = address(query);
        final RegeocodeResult result = address == null ? null : new RegeocodeResult(query, address);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRegeocodeSearched(result, result == null ? AMapException.CODE_NO_PLACE : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress address(RegeocodeQuery query) {
        Places.Place place = Places.nearest(query.getPoint());
        if (place == null)
            return null;
        Places.Area[] areas = Places.areasOf(place);
        return new RegeocodeAddress(areas[2].name, areas[1].name, areas[0].name, Places.region(place) + place.street + place.number,
                areas[0].adcode, areas[1].citycode, new StreetNumber(place.street, place.number));
    }
}
