/*
 * Drives the home screen's requests and map helpers. The request methods only forward to the
 * inherited manager and return nothing. The helpers are called by the home screen directly: they
 * add map markers whose titles hold a type prefix and an id, returning them keyed for later
 * removal. They also run asynchronous reverse geocoding into a TextView or a listener, expand a
 * tiered price model into one row per time, and open a date picker that reports its choice as a
 * Handler message.
 */
package com.tordeza.recharge.ui.presenter.home;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickertimeview.TimeBean;
import com.tordeza.recharge.model.GetChargingStationInfoListModel;
import com.tordeza.recharge.model.GetChargingVehicleInfoListModel;
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.model.ShowMultiChargeModel;
import com.tordeza.recharge.model.SupplyVehicle;
import com.tordeza.recharge.model.request.LogAndLat;
import com.tordeza.recharge.ui.contract.home.HomeContract;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.view.customdatepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页的实现类：首页的请求，地图上的标记、逆地理编码、价格列表和预约时间选择
 */

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getSupplyVehicle(String province, String city) {
        manager.getSupplyVehicle(province, city);
    }

    @Override
    public void getSupplyVehicleForId(int vehicleId) {
        manager.getSupplyVehicleForId(vehicleId);
    }

    @Override
    public void ischarging() {
        manager.ischarging();
    }

    @Override
    public void getChargingVehicle() {
        manager.getChargingVehicle();
    }

    @Override
    public void getChargeStandardAndContract() {
        manager.getChargeStandardAndContract();
    }

    @Override
    public void isAbnormal() {
        manager.isAbnormal();
    }

    @Override
    public void getCitys() {
        manager.geyCitys();
    }

    @Override
    public void getMargin(String province, String city) {
        manager.getMargin(province, city);
    }

    @Override
    public void getAllCitys() {
        manager.getAllCitys();
    }

    @Override
    public void modifyLongitudeAndLatitude(LogAndLat request) {
        manager.modifyLongitudeAndLatitude(request);
    }

    /**
     * One marker per charging vehicle id, titled "1000-<id>" as the marker click reads it.
     */
    public HashMap<Integer, Marker> addMarkersToMap(HashMap<Integer, LatLng> markets, AMap aMap, int icon) {
        HashMap<Integer, Marker> markers = new HashMap<>();
        for (Map.Entry<Integer, LatLng> entry : markets.entrySet()) {
            // Keys are vehicle ids, so 7 gives the title "1000-7". The returned map keeps the same
            // keys so removeMarkers can take the markers off later.
            markers.put(entry.getKey(), aMap.addMarker(new MarkerOptions().position(entry.getValue())
                    .title("1000-" + entry.getKey()).icon(BitmapDescriptorFactory.fromResource(icon))));
        }
        return markers;
    }

    /**
     * One marker per list item; the title tells the marker click what it is: "2000-<station id>",
     * "1000-<vehicle id>" or "3000-<supply vehicle id>".
     */
    public HashMap<Object, Marker> addStationMarkersToMap(HashMap<Object, LatLng> markets, AMap aMap, int icon) {
        HashMap<Object, Marker> markers = new HashMap<>();
        for (Map.Entry<Object, LatLng> entry : markets.entrySet()) {
            // The list item itself is the key, so lookups in the returned map use that item's
            // equals and hashCode.
            Object item = entry.getKey();
            String title;
            if (item instanceof GetChargingStationInfoListModel.ListBean) {
                title = "2000-" + ((GetChargingStationInfoListModel.ListBean) item).getId();
            } else if (item instanceof GetChargingVehicleInfoListModel.ListBean) {
                title = "1000-" + ((GetChargingVehicleInfoListModel.ListBean) item).getChargingVehicleId();
            } else {
                title = "3000-" + ((SupplyVehicle.ListBean) item).getSupplyVehicleId();
            }
            Marker marker = aMap.addMarker(new MarkerOptions().position(entry.getValue()).title(title)
                    .icon(BitmapDescriptorFactory.fromResource(icon)));
            // The marker carries its list item, so a click can reach the whole item and not only
            // the id in the title.
            marker.setObject(item);
            markers.put(item, marker);
        }
        return markers;
    }

    /**
     * Takes the markers off the map; the callers clear their maps themselves.
     */
    public void removeMarkers(HashMap<Integer, Marker> markers) {
        for (Marker marker : markers.values()) {
            marker.remove();
        }
    }

    /**
     * Same as removeMarkers, for the maps keyed by list item that addStationMarkersToMap returns.
     */
    public void removeItemMarkers(HashMap<Object, Marker> markers) {
        for (Marker marker : markers.values()) {
            marker.remove();
        }
    }

    /**
     * Shows the address of the point as "<street>附近", without province and city, as the first
     * location fix does.
     */
    public void getAddress(LatLonPoint point, Context context, final TextView textView) {
        // Each call makes its own GeocodeSearch, so two calls in quick succession both report and
        // the TextView shows whichever answers last.
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Any failure leaves the TextView's text as it was.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    RegeocodeAddress address = result.getRegeocodeAddress();
                    String text = address.getFormatAddress() + "附近";
                    // City is cut first, then province. For example, "A省B市C区D路附近" loses "B市" and
                    // then "A省", leaving "C区D路附近".
                    text = text.replace(address.getCity(), "");
                    text = text.replace(address.getProvince(), "");
                    textView.setText(text);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // Searches within 200 meters of the point, read as AMap coordinates.
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
    }

    /**
     * Hands the reverse-geocoded result of the point to the listener; failed searches are dropped.
     */
    public void getAddress(LatLonPoint point, Context context, final HomeActivity.OnchangePositionListener listener) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Unlike the TextView overload, a result without a formatted address is still
                // passed on.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
                    listener.setOnchangePosition(result);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
    }

    /**
     * One price row per time string of each tier, with its tier's rate. Needs no attachView.
     */
    public void changeData(List<ShowMultiChargeModel> modelList, MultiChargeModel chargeModel) {
        // Rows are appended, so the caller clears modelList first; a model without tiers adds
        // nothing. For example, a tier at rate 1.2 with two time strings and one at 1.5 with one
        // time string give three rows, in that order.
        if (chargeModel.getMulticharge() != null) {
            for (MultiChargeModel.MultichargeBean model : chargeModel.getMulticharge()) {
                for (String time : model.getArray()) {
                    ShowMultiChargeModel row = new ShowMultiChargeModel();
                    row.setTime(time);
                    row.setRate(model.getRate());
                    modelList.add(row);
                }
            }
        }
    }

    /**
     * Appointment time from now on, with hours and minutes; the choice goes to the handler as
     * what 1 with a TimeBean (zero-padded fields, shown as "yyyy-MM-dd HH:mm").
     */
    public void showTimeSelect(final Handler handler) {
        // Both the start time and the picked time use the "yyyy-MM-dd HH:mm" pattern that the
        // split below relies on.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Splitting on '-', ' ' and ':' turns a "yyyy-MM-dd HH:mm" string into five parts:
                // year, month, day, hour and minute.
                String[] t = time.split("[- :]");
                // The handler must look for what == 1. The full picked string travels as the
                // TimeBean's last field.
                handler.sendMessage(handler.obtainMessage(1, new TimeBean(t[0], t[1], t[2], t[3], t[4], time)));
            }
        }, now, "2099-01-01 00:00");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(now);
    }
}
