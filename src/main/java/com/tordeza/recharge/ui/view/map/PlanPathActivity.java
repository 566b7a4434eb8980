/*
 * Draws a driving route between two points from the intent on an AMap MapView and shows its length
 * and time. receiveData reads the points, onCreate sets up the map and starts one asynchronous
 * drive-route search, and onDriveRouteSearched draws the result or shows a failure toast. The bus,
 * walk and ride callbacks do nothing. The MapView follows the activity through the forwarded
 * onResume, onPause, onSaveInstanceState and onDestroy.
 */
package com.tordeza.recharge.ui.view.map;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.DistanceUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.map.DrivingRouteOverLay;

/**
 * 路线规划：从起点（extras startLatitude/startLongitude）到终点（endLatitude/endLongitude）的
 * 驾车路线，画在地图上，并显示全程距离和时间。不发网络请求，所以没有 presenter。
 */
public class PlanPathActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    private TextView tvPathInfo;
    private MapView mMapView = null;
    private AMap aMap;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;

    @Override
    protected int setView() {
        return R.layout.activity_plan_path;
    }

    @Override
    protected void receiveData() {
        // Missing extras read as 0. LatLonPoint takes latitude first, then longitude.
        startPoint = new LatLonPoint(getIntent().getDoubleExtra("startLatitude", 0),
                getIntent().getDoubleExtra("startLongitude", 0));
        endPoint = new LatLonPoint(getIntent().getDoubleExtra("endLatitude", 0),
                getIntent().getDoubleExtra("endLongitude", 0));
    }

    @Override
    protected void initializeView() {
        initializeBaseView();
        setTvTitle("路线规划");
        setWhiteTitle();
        tvPathInfo = (TextView) findViewById(R.id.tvPathInfo);
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void loadDataFromServer() {
    }

    /**
     * The MapView must get onCreate before getMap; the route is asked for once the map exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // startPoint and endPoint must already be set here, after super.onCreate. The query has no
        // waypoints and no avoided areas or roads.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
    }

    /**
     * Draws the first path and shows its length and time in whole minutes (at least 1).
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorcode) {
        // Clearing first removes any earlier overlays, and on failure the map is left empty.
        aMap.clear();
        // Fails on an error code, a null result or an empty path list.
        if (errorcode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            DrivePath drivePath = result.getPaths().get(0);
            // Only the first returned path is drawn, and its start and target come from the result
            // rather than the extras.
            DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(context, aMap, drivePath,
                    result.getStartPos(), result.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(false);
            drivingRouteOverlay.setIsColorfulline(false);
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
            // Duration is in seconds and rounds up: 61 s gives 2, 120 s gives 2, and 0 s gives 0,
            // which the floor raises to 1.
            long minutes = Math.max(1, (drivePath.getDuration() + 59) / 60);
            tvPathInfo.setText("全程" + DistanceUtil.getDistance(drivePath.getDistance()) + "，约" + minutes + "分钟");
        } else {
            T.showToast(context, "路线规划失败");
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    /**
     * AMap's MapView must get the activity's lifecycle calls, each forwarded after the activity's
     * own.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map state in the bundle that onCreate later hands to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
