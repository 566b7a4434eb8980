/*
 * Screen for one call-car order that polls the order detail every 5 seconds and redraws the map
 * and the text fields from each response. loadDataFromServer builds the request from
 * Constant.callCarOrderCode and posts the first poll. onSuccess then branches on the order's
 * status string: it draws a driving route once, animates a car marker between successive
 * positions, shows a destination marker, or ends polling. Route results come back asynchronously
 * through onDriveRouteSearched. The footer buttons cancel the order, give up charging or start a
 * recharge, and each path finishes this activity after opening the next screen or posting an
 * EventBus event. The MapView must receive every lifecycle call from this activity, and onDestroy
 * also drops any pending handler messages.
 */
package com.tordeza.recharge.ui.view.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.CallCarDetailModel;
import com.tordeza.recharge.model.CancleOrderModel;
import com.tordeza.recharge.model.IsGoingOn;
import com.tordeza.recharge.model.eventbus.Ischarging;
import com.tordeza.recharge.model.request.CallCarDetail;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.callcar.CallCarPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.recharge.CallCarRechargeActivity;
import com.tordeza.recharge.ui.view.recharge.MipcaActivity;
import com.tordeza.recharge.utils.BitmapUtils;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.utils.TimeUtil;
import com.tordeza.recharge.utils.map.DrivingRouteOverLay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RechargeCarOrderActivity extends BaseActivity<CallCarPresenter> implements BaseView,RouteSearch.OnRouteSearchListener {


    @Bind(R.id.tv_order_tubiao)
    TextView tvOrderTubiao;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_data)
    TextView tvOrderData;
    @Bind(R.id.tv_order_carNumber)
    TextView tvOrderCarNumber;
    @Bind(R.id.tv_order_address)
    TextView tvOrderAddress;
    @Bind(R.id.tv_order_zhaocefei)
    TextView tvOrderZhaocefei;
    @Bind(R.id.tvCancelRecharge)
    TextView tvCancelRecharge;
    @Bind(R.id.tvRecharge)
    TextView tvRecharge;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tvPlanTime)
    TextView tvPlanTime;
    @Bind(R.id.llLayout)
    LinearLayout llLayout;
    @Bind(R.id.llPlanTime)
    LinearLayout llPlanTime;
    /**
     * Stays null until the first end-of-order dialog is built, and its non-null value then stops
     * charginEnd from showing a second one.
     */
    AlertDialog.Builder localBuilder;
    private MapView mMapView = null;
    private AMap aMap;//地图对象
    /**
     * True until the first status-"1" response has requested a route; later status-"1" responses
     * only animate the marker.
     */
    private boolean isFirstLocation = true;
    SmoothMoveMarker smoothMarker;
    /**
     * Accumulated step durations of the planned route, added to by numerationPlanTime and passed
     * to TimeUtil.afterTime for the planned-time label.
     */
    private int planTime = 0;
    /**
     * Last car position shown on the map and the start point of the next marker animation; it
     * stays null until a status-"1" response arrives.
     */
    private LatLng preLatLng;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    DrivePath drivePath;
    CallCarDetail detail;
    private CallCarDetailModel detailModel;
    CancleOrderModel orderModel;
    /**
     * what 0 is the polling loop: request the detail, then re-post itself after 5000 ms. It stops
     * when detail is null, at status "2" or "4", or in onDestroy. what 1 switches the footer to the
     * charging buttons.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // The request is only sent when detail exists, and the next poll is queued right
                // after sending, so polling continues whether or not the response succeeds until
                // removeMessages(0) or onDestroy clears the queue.
                case 0:
                    if (detail != null) {
                        presenter.detail(detail);
                        handler.sendEmptyMessageDelayed(0, 5000L);
                    }
                    break;
                // Runs 4500 ms after a status-"2" move so the footer switch is applied again once
                // the 4-unit smooth move has had time to finish.
                case 1:
                    if (detailModel != null) {
                        tvOrderData.setText(detailModel.getStatusName());
                        tvCancelOrder.setVisibility(View.GONE);
                        ll1.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }
    };


    @Override
    protected int setView() {
        return R.layout.activity_recharge_car_order;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void loadDataFromServer() {
        // The request carries only the shared order code, and the same detail object is reused for
        // every poll.
        detail = new CallCarDetail();
        detail.setOrderRecordNum(Constant.callCarOrderCode);
        showPd();
        // Sends the first poll at once; later polls come from the handler re-posting itself.
        handler.sendEmptyMessage(0);

    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Each callCarDetail response refreshes the screen and hides the progress dialog at the
        // end, but the next poll is already queued by the handler.
        if (tag == Constant.callCarDetail) {
            llLayout.setVisibility(View.VISIBLE);
            detailModel = (CallCarDetailModel) model;
            // A blank reserve time selects the first title and order-number label pair, and any
            // other value selects the second pair.
            if (StringUtil.isBlank(detailModel.getReserverTime())) {
                setTvTitle("叫车详情");
                tv1.setText("叫车订单号：");
            } else {
                setTvTitle("预约详情");
                tv1.setText("预约订单号：");
            }
            double lat = StringUtil.String2Double(detailModel.getLatitude());
            double log = StringUtil.String2Double(detailModel.getLongitude());
            // getStatus must be non-null because equals is called on it; a status other than "0",
            // "1", "2" or "4" changes nothing besides the title, label, layout visibility and
            // progress dialog.
            if (detailModel.getStatus().equals("1")) {
                // First status-"1" response: requests a driving route from the car's position to
                // the destination and records that position as the starting point for later
                // animations.
                if (isFirstLocation) {
                    double userLat = StringUtil.String2Double(detailModel.getDestinationLatitude());
                    double userLog = StringUtil.String2Double(detailModel.getDestinationLongitude());
                    drawPath(new LatLonPoint(lat, log), new LatLonPoint(userLat, userLog));
                    setData();
                    preLatLng = new LatLng(lat, log);
                    isFirstLocation = false;
                } else {
                    setMoveData(lat, log);
                }
                tvOrderData.setText(detailModel.getStatusName());
                llPlanTime.setVisibility(View.VISIBLE);
            } else if (detailModel.getStatus().equals("2")) {
                // The null checks use the raw strings, so the parsed lat and log are not used when
                // coordinates are missing; the map is cleared and only the destination marker is
                // shown.
                if (detailModel.getLatitude() == null || detailModel.getLongitude() == null) {
                    aMap.clear();
                    moveUserLocation();
                } else {
                    // Both coordinates must differ from the previous point and preLatLng must be
                    // set, so without an earlier status-"1" response no animation runs.
                    if (preLatLng != null && lat != preLatLng.latitude && log != preLatLng.longitude) {
                        setMoveData(lat, log);
                        handler.sendEmptyMessageDelayed(1,500 * 9);
                    }
                }
                setData();
                if (detailModel != null){
                    tvOrderData.setText(detailModel.getStatusName());
                    tvCancelOrder.setVisibility(View.GONE);
                    ll1.setVisibility(View.VISIBLE) ;
                }
                llPlanTime.setVisibility(View.GONE);
                // Removes the already queued poll so no further detail requests are made.
                handler.removeMessages(0);
            } else if (detailModel.getStatus().equals("0")) {
                tvOrderData.setText(detailModel.getStatusName());
                setData();
                moveUserLocation();

                llPlanTime.setVisibility(View.GONE);
            } else if (detailModel.getStatus().equals("4")) {
                setData();
                tvOrderData.setText(detailModel.getStatusName());
                charginEnd(detailModel.getReason());
                handler.removeMessages(0);


                // Posts an Ischarging event on EventBus so other subscribers can react to the
                // order ending.
                Ischarging ischarging = new Ischarging();
                EventBus.getDefault().post(ischarging);
            }
            hidePd();
        } else if (tag == Constant.cancleOrder) {
            orderModel = (CancleOrderModel) model;
            if (StringUtil.String2Double(orderModel.getTotalFee()) != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("orderRecordNum", Constant.callCarOrderCode);
                openActivity(CallCarRechargeActivity.class, bundle);
            }
            Ischarging ischarging = new Ischarging();
            EventBus.getDefault().post(ischarging);
            finish();

        } else if (tag == Constant.giveUpCharging) {
            hidePd();
            IsGoingOn isGoingOn = new IsGoingOn();
            EventBus.getDefault().post(isGoingOn);
            Bundle bundle = new Bundle();
            bundle.putString("orderRecordNum", Constant.callCarOrderCode);
            openActivity(CallCarRechargeActivity.class, bundle);
            finish();

        }
    }

    private void charginEnd(String msg) {
        // Builds and shows the dialog only on the first call, so repeated end responses don't
        // stack dialogs.
        if (localBuilder == null) {
            localBuilder = new AlertDialog.Builder(activity);
            localBuilder.setMessage(msg);
            localBuilder.setTitle("提示");
            localBuilder.setPositiveButton("确认",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            // Returning true for the search key consumes it, and with setCancelable(false) only
            // the confirm button closes the dialog, which also finishes the activity.
            localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            localBuilder.setCancelable(false);
            localBuilder.create().show();
        }
    }

    private void moveUserLocation() {
        // Does nothing when either destination coordinate is blank, so the map may stay hidden in
        // that case.
        if (!StringUtil.isBlank(detailModel.getDestinationLatitude()) && !StringUtil.isBlank(detailModel.getDestinationLongitude())) {
            double userLat = StringUtil.String2Double(detailModel.getDestinationLatitude());
            double userLog = StringUtil.String2Double(detailModel.getDestinationLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLat, userLog), 14));
            Bitmap end = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.mipmap.amap_end);

            // Scales the end-marker bitmap to 70 by 96 before wrapping it as the marker icon.
            Bitmap newEndMarker = BitmapUtils.zoomImg(end, 70, 96);
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(newEndMarker))
                    .position(new LatLng(userLat, userLog))
                    .draggable(true);
            aMap.addMarker(markerOption);
            mMapView.setVisibility(View.VISIBLE);
        }
    }


    private void numerationPlanTime() {
        // Needs drivePath to be set, so it is only called after a successful route result; a step
        // of 120.5 then adds 120, because compound assignment to an int narrows the sum.
        for (DriveStep bean : drivePath.getSteps()) {
            planTime += bean.getDuration();
        }
    }

    private void setData() {
        tvOrderCarNumber.setText(detailModel.getPlateNumber());
        tvOrderNumber.setText(Constant.callCarOrderCode);
        tvOrderAddress.setText(detailModel.getDestination());
        tvOrderZhaocefei.setText(detailModel.getCallFee());
        tvOrderData.setText(detailModel.getStatusName());
    }

    /**
     * Turns the move into a two-point path from the previous position to the new one, then makes
     * the new point the start of the next move.
     */
    private void setMoveData(double lat,double log) {
        List<LatLng> points = new ArrayList<>();
        points.add(preLatLng);
        points.add(new LatLng(lat,log));
        movePoint(points);
        preLatLng = new LatLng(lat,log);
    }


    /**
     * The queued poll is not removed here, so polling carries on after a failed request.
     */
    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        if (errcode == Constant.errorForService) {

        } else if (errcode == Constant.serverError) {
        }

    }

    /**
     * Must run after mMapView.onCreate, because getMap and the marker setup need the created map
     * view; tilt, rotation and zoom buttons are turned off.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);//是否显示缩放按钮
        }
        // This activity is the route listener, so drawPath results arrive in onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);


        // A single smooth-move marker with the car bitmap scaled to 40 by 90 is reused for every
        // position update.
        smoothMarker = new SmoothMoveMarker(aMap);
        Bitmap car = BitmapFactory.decodeResource(
                context.getResources(),
                R.mipmap.car_up);
        Bitmap newCar = BitmapUtils.zoomImg(car, 40, 90);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(newCar));


        smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(double i) {


            }

        });


        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

            }
        });

    }

    /**
     * The first point of the list is both the search point and the marker's start.
     */
    public void movePoint(List<LatLng> latLng) {
        LatLng drivePoint = latLng.get(0);
        // calShortestDistancePoint gives the index of the segment nearest to drivePoint; in the
        // two-point list from setMoveData the only segment starts at index 0, so the whole list is
        // animated.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLng, drivePoint);
        latLng.set(pair.first, drivePoint);
        List<LatLng> subList = latLng.subList(pair.first, latLng.size());
        smoothMarker.setPoints(subList);
        // The move lasts 4 units of the marker's total duration whatever the distance, so a longer
        // jump moves faster.
        smoothMarker.setTotalDuration(4);
        smoothMarker.startSmoothMove();
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }


    /**
     * 开始路径规划
     */
    private void drawPath(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Asynchronous query with mode 0 and no waypoints or avoid areas; the result comes back on
        // the listener set in initMapView.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    @OnClick({R.id.tvRecharge, R.id.tvCancelRecharge, R.id.tvCancelOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens MipcaActivity with rechargeType 1 and closes this screen.
            case R.id.tvRecharge:
                Bundle bundle = new Bundle();
                bundle.putInt("rechargeType", 1);
                openActivity(MipcaActivity.class, bundle);
                finish();
                break;
            // Asks for confirmation first; only the confirm button shows the progress dialog and
            // sends giveUpCharging, whose result reaches onSuccess with tag giveUpCharging.
            case R.id.tvCancelRecharge:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("确认放弃充电？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                showPd();
                                presenter.giveUpCharging(Constant.callCarOrderCode);

                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();

                break;
            // Sends the cancel request with no confirmation; onSuccess with tag cancleOrder then
            // decides whether the recharge screen opens.
            case R.id.tvCancelOrder:
                presenter.cancleOrder(Constant.callCarOrderCode);
                break;
        }

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorcode) {
        // Clears the whole map before drawing, so markers added earlier are removed even when the
        // search fails.
        aMap.clear();
        if (errorcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn and used for the planned time.
                    drivePath = mDriveRouteResult.getPaths().get(0);
                    DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(context, aMap, drivePath,
                            mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(false);
                    // Removing before adding keeps the overlay from being drawn twice on the map.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // Adds this route's step durations to planTime before the label is formatted.
                    numerationPlanTime();
                    tvPlanTime.setText(TimeUtil.afterTime(planTime));
                    mMapView.setVisibility(View.VISIBLE);
                } else if (result != null && result.getPaths() == null) {
                    T.showToast(context, "路线规划失败");
                }
            } else {
                T.showToast(context, "路线规划失败");
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setWhiteTitle();
        mMapView = (MapView) findViewById(R.id.map);
        // MapView needs onCreate with the saved state before initMapView calls getMap.
        mMapView.onCreate(savedInstanceState);
        initMapView();
    }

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
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (handler != null) {
            // Removing every message stops both the poll loop and a pending footer switch from
            // running after the views are gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
