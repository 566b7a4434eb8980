/*
 * Runs the app's home screen: a map with the user's position and markers for charging stations,
 * charging vehicles or supply vehicles, a list view of the same data, left and right drawers, and
 * the panel for calling or booking a vehicle. Presenters issue requests, and every result comes
 * back through onSuccess or onError, picked out by a Constant tag. Shared state lives in static
 * Constant fields: city and province codes, device position, power type and ongoing order code. A
 * location fix becomes city codes only after the city list has arrived, and that in turn starts
 * the 20-second reload loop in handler. Map lifecycle calls are forwarded to the MapView, and
 * EventBus events restart loops or reset the panel.
 */
package com.tordeza.recharge.ui.view.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickertimeview.TimeBean;
import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.HomeRechargeListAdapter;
import com.tordeza.recharge.model.AbnormalModel;
import com.tordeza.recharge.model.CallCarModel;
import com.tordeza.recharge.model.CarLatLonModel;
import com.tordeza.recharge.model.CitysListModel;
import com.tordeza.recharge.model.GetChargingStationInfoListModel;
import com.tordeza.recharge.model.GetChargingVehicleDetailModel;
import com.tordeza.recharge.model.GetChargingVehicleInfoListModel;
import com.tordeza.recharge.model.IsGoingOn;
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.model.OrderRecordModel;
import com.tordeza.recharge.model.ShowMultiChargeModel;
import com.tordeza.recharge.model.SupplyVehicle;
import com.tordeza.recharge.model.SupplyVehicleDetails;
import com.tordeza.recharge.model.TypeModel;
import com.tordeza.recharge.model.UserInfoModel;
import com.tordeza.recharge.model.eventbus.ChangeCharOrPower;
import com.tordeza.recharge.model.eventbus.Ischarging;
import com.tordeza.recharge.model.eventbus.PayThrowableSuccess;
import com.tordeza.recharge.model.request.Confirm;
import com.tordeza.recharge.model.request.GetChargingVehicleInfoList;
import com.tordeza.recharge.model.request.LogAndLat;
import com.tordeza.recharge.model.request.Onekey;
import com.tordeza.recharge.model.request.Reserver;
import com.tordeza.recharge.model.request.ReserverConfirm;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.net.DownLoadImageService;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.callcar.CallCarPresenter;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.presenter.mine.UserInfoPresenter;
import com.tordeza.recharge.ui.presenter.query.QueryPresenter;
import com.tordeza.recharge.ui.presenter.recharge.PowerPresenter;
import com.tordeza.recharge.ui.presenter.recharge.RechargePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.detail.FixedDetailActivity;
import com.tordeza.recharge.ui.view.detail.PortableDetailActivity;
import com.tordeza.recharge.ui.view.map.PlanPathActivity;
import com.tordeza.recharge.ui.view.mine.LoginActivity;
import com.tordeza.recharge.ui.view.mine.MineInfoListActivity;
import com.tordeza.recharge.ui.view.mine.MineOrderListActivity;
import com.tordeza.recharge.ui.view.mine.MinePowerOrderListActivity;
import com.tordeza.recharge.ui.view.mine.SettingsActivity;
import com.tordeza.recharge.ui.view.mine.UserInfoActivity;
import com.tordeza.recharge.ui.view.recharge.CallCarRechargeActivity;
import com.tordeza.recharge.ui.view.recharge.ChargeStandardActivity;
import com.tordeza.recharge.ui.view.recharge.ChargingStatusActivity;
import com.tordeza.recharge.ui.view.recharge.MipcaActivity;
import com.tordeza.recharge.ui.view.recharge.PowerApplyActivity;
import com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.LocationUtils;
import com.tordeza.recharge.utils.PopupWindowUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.TimeUtil;
import com.tordeza.recharge.utils.ViewHolder;
import com.tordeza.recharge.utils.permissions.PermissionsActivity;
import com.tordeza.recharge.utils.permissions.PermissionsChecker;
import com.tordeza.recharge.widget.NetImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for several presenters at once: each attaches this activity, so all their
 * results share the one onSuccess/onError pair, and the tag tells them apart. It also handles map
 * marker taps and the right drawer's first layout pass.
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements BaseView, View.OnClickListener,
        AMap.OnMarkerClickListener, ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Request code for the permissions screen; onActivityResult finishes the activity when that
     * screen reports denial. The codes 1001 (city picker) and 1003 (address picker) are used
     * alongside it, so none of the three may collide.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Checked on every onResume; if any one is still lacking, the permissions screen is opened
     * again.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };
    private PermissionsChecker mPermissionsChecker;
    private CallCarPresenter callCarPresenter;
    private RechargePresenter rechargePresenter;
    /**
     * First half of the double-back exit: set by the first back press and cleared by mHandler
     * message 0 two seconds later.
     */
    private boolean isExit = false;
    /**
     * Chooses which data the list shows in browse mode: TYPE_POR_DATA shows charging vehicles and
     * TYPE_FIX_DATA shows stations. It is set by the radio group and read by changeShowDataView.
     */
    private int dataType = TYPE_POR_DATA;
    /**
     * Screen mode: 0 browse (cv1), 1 one-key call (cv2), 2 appointment (cv3), 3 supply vehicles
     * (set when a supply-vehicle list arrives). changeShowDataView, cancleCallCar, the call button
     * and onResume all branch on it.
     */
    private int callcarOrAppointment = 0;
    /**
     * 0 while the map is shown, 1 while the list is shown; in list mode the user button does
     * nothing while the call panel is open.
     */
    private int isMapOrList = 0;
    /**
     * The one list that changeShowDataView hands to whichever adapter it builds; it is cleared and
     * refilled in place, and the adapter is then notified.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Header views inflated into the two drawers in initializeView; their child views are looked
     * up from these.
     */
    private View NavHeadViewLeft;
    private View NavHeadViewRight;
    private LinearLayout ll_Order;
    private LinearLayout ll_wallet;
    private LinearLayout ll_travell_order;
    private LinearLayout ll_Preferences;
    private TextView tvUserName;
    private TextView tvGroup;
    private EditText etDistance;
    private TextView tvCocurrent;
    private TextView tvExchange;
    private TextView tvFastFill;
    private TextView tvTrickleCharge;
    private TextView tvStatus1;
    private TextView tvStatus2;
    private TextView tvReset;
    private TextView tvAffirm;

    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.lly_data_list)
    LinearLayout llyDataList;
    @Bind(R.id.lvRecharge)
    ListView lvRecharge;
    @Bind(R.id.radioGrop)
    RadioGroup radioGroup;
    @Bind(R.id.ivUser)
    ImageView ivUser;
    /**
     * Observer of the right drawer header, used once to size that header in onGlobalLayout.
     */
    ViewTreeObserver vto;
    @Bind(R.id.cv1)
    CardView cv1;
    @Bind(R.id.cv2)
    CardView cv2;
    @Bind(R.id.cv3)
    CardView cv3;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.rlChangeCity)
    RelativeLayout rlChangeCity;
    @Bind(R.id.nav_view_left)
    NavigationView navViewLeft;
    @Bind(R.id.nav_view_right)
    NavigationView navViewRight;
    @Bind(R.id.llStart)
    LinearLayout llStart;
    @Bind(R.id.ivStart)
    ImageView ivStart;
    @Bind(R.id.llUser)
    LinearLayout llUser;
    @Bind(R.id.llScan)
    LinearLayout llScan;
    @Bind(R.id.cvAddress)
    CardView cvAddress;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.ivCoordinate)
    ImageView ivCoordinate;
    @Bind(R.id.llCallCar)
    LinearLayout llCallCar;
    @Bind(R.id.llCallCar1)
    LinearLayout llCallCar1;
    @Bind(R.id.llCallCar2)
    LinearLayout llCallCar2;
    @Bind(R.id.llException)
    LinearLayout llException;
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.tvCurAddress1)
    TextView tvCurAddress1;
    @Bind(R.id.tvCarCode)
    TextView tvCarCode;
    @Bind(R.id.tvDistance)
    TextView tvDistance;
    @Bind(R.id.tvFastCharge1)
    TextView tvFastCharge1;
    @Bind(R.id.tvTrickleCharge1)
    TextView tvTrickleCharge1;
    @Bind(R.id.tvCocurrent1)
    TextView tvCocurrent1;
    @Bind(R.id.tvExchange1)
    TextView tvExchange1;
    @Bind(R.id.tvCallCar)
    TextView tvCallCar;
    @Bind(R.id.tvCancleCallCar)
    TextView tvCancleCallCar;
    @Bind(R.id.tvCallCarCost)
    TextView tvCallCarCost;
    @Bind(R.id.tvAbnormalOrderCode)
    TextView tvAbnormalOrderCode;
    @Bind(R.id.tvAbnormalMoney)
    TextView tvAbnormalMoney;
    @Bind(R.id.tvIsGoing)
    TextView tvIsGoing;
    @Bind(R.id.llWay)
    LinearLayout llWay;
    @Bind(R.id.ll)
    RelativeLayout ll;
    @Bind(R.id.llInformation)
    LinearLayout llInformation;
    @Bind(R.id.tvCurAddress)
    TextView tvCurAddress;
    @Bind(R.id.cvHandover)
    CardView cvHandover;
    @Bind(R.id.cvPower)
    CardView cvPower;
    @Bind(R.id.tvMyLocation)
    TextView tvMyLocation;
    @Bind(R.id.tvCityName)
    TextView tvCityName;
    @Bind(R.id.tvMultiCharge)
    TextView tvMultiCharge;
    @Bind(R.id.ivlk)
    ImageView ivlk;
    /**
     * Only one of these three adapters is meant to be current: changeShowDataView nulls the others
     * when it picks one, so switching back builds a fresh adapter and sets it on lvRecharge.
     */
    private HomeRechargeListAdapter stationAdapter;
    private HomeRechargeListAdapter supportVehicleAdapter;
    private HomeRechargeListAdapter vehicleAdapter;
    private NetImageView rivUser;
    /**
     * Created with the field and attached in onCreate; its user-info result opens the left drawer.
     */
    UserInfoPresenter userInfoPresenter = new UserInfoPresenter();
    /**
     * Charging-vehicle markers keyed by vehicle id, filled by the getChargingVehicle result;
     * powerCarMarkers is removed alongside it when the data type changes.
     */
    private HashMap<Integer, Marker> rechargeCarMarkers = new HashMap<Integer, Marker>();
    private HashMap<Integer, Marker> powerCarMarkers = new HashMap<Integer, Marker>();
    /**
     * Browse mode sets both flags true, call modes turn station markers off, and supply mode turns
     * vehicle markers off; changeShowDataView adds a marker set only while its flag is on.
     */
    private boolean isShowFixMarket = true;
    private boolean isShowPowerMarket = true;
    /**
     * Loads vehicles and stations; it is attached in onCreate and used by the refresh loop.
     */
    QueryPresenter querycarPresenter;
    /**
     * Station and vehicle data from the last reload. Each marker map is keyed by the bean it
     * draws, so an empty map means "not drawn yet" to changeShowDataView.
     */
    private List<GetChargingStationInfoListModel.ListBean> dataStationList = new ArrayList<>();
    HashMap<Object, Marker> stationmarkets = new HashMap<>();
    private List<GetChargingVehicleInfoListModel.ListBean> dataVehicleList = new ArrayList<>();
    HashMap<Object, Marker> Vehiclemarkets = new HashMap<>();
    /**
     * Search built by the right drawer's confirm button. It is read by handler message 1 and by
     * the camera listener while isFiltrate is true, and both of those run only after the confirm
     * button has set it.
     */
    GetChargingVehicleInfoList filter;
    /**
     * Supply-vehicle beans (SupplyVehicle.ListBean), kept as Object so they can be copied straight
     * into dataList.
     */
    private List<Object> supportVehicleList = new ArrayList<>();
    HashMap<Object, Marker> supportVehicleMarkets = new HashMap<>();

    /**
     * Refresh loop. Message 0 reloads everything for the current province and city, and message 1
     * reloads with `filter`. Each one re-posts itself every 20 s, so callers clear
     * both with cancleRechargeHandle before sending one. Otherwise two loops would run side by
     * side.
     */
    Handler handler = new Handler()
    {
        // Messages arrive on the main thread, so the presenter calls and the re-posts below never
        // race the click handlers that cancel them.
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    // Power type 0 asks for every charging vehicle and every station; their
                    // results arrive as getAllChargingVehicleInfo and getAllChargingStationInfo.
                    // Any other type asks for the supply vehicles of the current codes.
                    if (Constant.powerType == 0)
                    {
                        querycarPresenter.getAllChargingVehicleInfo();
                        querycarPresenter.getChargeingStationList();
                    } else
                    {
                        presenter.getSupplyVehicle(Constant.provinceCode, Constant.cityCode);
                    }
                    // The next run is queued when the request is sent, not when its reply comes
                    // back, so replies may arrive out of step with the 20 000 ms interval.
                    handler.sendEmptyMessageDelayed(0, 20 * 1000);

                    break;
                case 1:
                    // The filtered reload skips the station request, so station data stays as last
                    // loaded while a filter is active.
                    querycarPresenter.getChargingVehicleInfoList(filter);
                    handler.sendEmptyMessageDelayed(1, 20 * 1000);
                    break;
            }
        }
    };
    /**
     * Ongoing-order poll: message 0 asks presenter.ischarging every 20 s, and the ischarging
     * result updates the banner. Message 1 only resets the zoom to 16. A token error in onError
     * removes message 0, which ends the poll.
     */
    Handler abnormalHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    // The result is handled under Constant.ischarging in onSuccess, which shows or
                    // hides llInformation and stores the order code.
                    presenter.ischarging();
                    abnormalHandler.sendEmptyMessageDelayed(0, 20 * 1000);
                    break;
                case 1:
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                    break;
            }
        }
    };
    /**
     * Province of the last fix or map-centre geocode; it is passed to the power application
     * screen.
     */
    private String provinceName = "";
    /**
     * Traffic layer state, toggled by ivlk and applied to aMap each time.
     */
    private boolean trafficEnabled = false;

    /**
     * Also called directly from onSuccess when the city list arrives, using the fix stored in
     * amapLocation, so a fix that came too early is still processed.
     */
    AMapLocationListener locationListener = new AMapLocationListener()
    {
        @Override
        public void onLocationChanged(AMapLocation location)
        {
            if (null != location)
            {
                int errorCode = location.getErrorCode();
                // A fix at latitude or longitude exactly 0 is treated as no fix, and nothing is
                // updated.
                if (errorCode == 0 && location.getLatitude() != 0 && location.getLongitude() != 0)
                {
                    // Kept so that the city-list result and the locate button can reuse the last
                    // good fix.
                    amapLocation = location;
                    showPositionlat = location.getLatitude();
                    showPositionlog = location.getLongitude();
                    // These Constant fields are the device's own position and city, read by the
                    // locate button, the route planner, the detail popups and the distance sort.
                    Constant.curLocationLat = location.getLatitude();
                    Constant.curLocationLog = location.getLongitude();
                    Constant.curLocationCity = location.getCity();
                    Constant.homeShowLocationCity = location.getCity();
                    provinceName = location.getProvince();
                    // The city list is needed to turn the city name into codes. If it has not
                    // arrived yet it is requested, and its arrival does the lookup.
                    if (citysListModel == null || citysListModel.getCity().size() == 0)
                    {
                        presenter.getCitys();
                    } else
                    {
                        if (TextUtils.isEmpty(tvCityName.getText().toString()))
                        {
                            // The first match from LocationUtils.search supplies both the city
                            // code and, through its parent id, the province code.
                            // A city the list doesn't hold (not served) sets no codes.
                            List<CitysListModel.CityBean> search = LocationUtils.search(citysListModel.getCity(), location.getCity());
                            if (!search.isEmpty())
                            {
                                Constant.cityCode = String.valueOf(search.get(0).getCode());
                                Constant.curCityCode = String.valueOf(search.get(0).getCode());
                                Constant.provinceCode = String.valueOf(search.get(0).getParentId());
                                Constant.curProvinceCode = String.valueOf(search.get(0).getParentId());
                                cancleRechargeHandle();
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }
                    // Runs once per activity: it centres the map on the first fix with a city
                    // once the city list is there (the city label it fills ends the lookup
                    // above), fills the address and city labels and sends the position.
                    if (isFirstLocation && !TextUtils.isEmpty(location.getCity()) && citysListModel != null)
                    {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                        // Builds the browse label from the full address: the suffix is appended,
                        // then the city and province names are removed, so "province city street"
                        // shows as "street" plus the suffix.
                        String address = location.getAddress() + "附近";
                        address = address.replace(location.getCity(), "");
                        address = address.replace(location.getProvince(), "");
                        tvCurAddress.setText(address);
                        tvCityName.setText(location.getCity());
                        // Reports the first fix to the server; later fixes are not sent from here.
                        LogAndLat position = new LogAndLat();
                        position.setLatitude(String.valueOf(location.getLatitude()));
                        position.setLongitude(String.valueOf(location.getLongitude()));
                        presenter.modifyLongitudeAndLatitude(position);
                        isFirstLocation = false;
                    }
                }
            }
        }
    };
    /**
     * Flags for the two district-code lookups: whichever lookup finishes second sends reload
     * message 0, because it sees the other's flag already set.
     */
    private boolean isGetCityCode = false;
    private boolean isGetProvinceCode = false;
    /**
     * Set once the city list has arrived.
     */
    private boolean isGetCity = false;
    /**
     * Last supply-vehicle list and the last supply-vehicle detail shown in a popup.
     */
    SupplyVehicle vehicle;
    SupplyVehicleDetails vehicleDetails;
    private CarLatLonModel carLatLonModel = new CarLatLonModel();
    /**
     * One-key call quote. The call button confirms it while showConfirmed is 1, and the cancel
     * button sends its run code to the server.
     */
    private CallCarModel callCarModel = new CallCarModel();
    /**
     * Filled when a one-key call is confirmed; its order number becomes Constant.callCarOrderCode.
     */
    private OrderRecordModel orderRecordModel = new OrderRecordModel();
    /**
     * Appointment quote, confirmed by the call button while showConfirmed is 3.
     */
    private CallCarModel reserverModel = new CallCarModel();
    /**
     * Pending abnormal order; its number and fee are passed to the payment screen when
     * showConfirmed is 2.
     */
    private CallCarModel exceptionModel = new CallCarModel();
    /**
     * Latest ongoing order from the poll; the information banner routes by its type. It stays null
     * until the first poll reply, and the banner click checks for that.
     */
    private IsGoingOn goingOn;
    private boolean isShowRechargeCar = false;
    private boolean isShowPowerCar = false;
    MultiChargeModel chargeModel;
    List<ShowMultiChargeModel> modelList = new ArrayList<>();
    /**
     * Receives actions from the popups built by PopupWindowUtil, which are handed this handler.
     * 1001 plans a route from the device position to the last tapped marker, 1002 loads
     * multi-charge data, 1003 opens the comment screen for the last vehicle detail, 1004 opens the
     * charge standard.
     */
    Handler myHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1001:
                    Bundle bundle = new Bundle();
                    bundle.putDouble("endLatitude", rechargeCarLat);
                    bundle.putDouble("endLongitude", rechargeCarLog);
                    bundle.putDouble("startLongitude", Constant.curLocationLog);
                    bundle.putDouble("startLatitude", Constant.curLocationLat);
                    openActivity(PlanPathActivity.class, bundle);
                    break;
                case 1002:
                    showPd();
                    // The reply comes back as Constant.getMultiCharge, which hides the progress
                    // dialog and shows the list popup.
                    rechargePresenter.getMultiCharge(Constant.provinceCode, Constant.cityCode);
                    break;
                case 1003:
                    Bundle b = new Bundle();
                    // Needs chargingCarDetailModel, which is set only by the
                    // getChargingVehicleDetail result that opened the popup sending this message.
                    b.putString("chargingVehicleId", String.valueOf(chargingCarDetailModel.getChargingVehicleId()));
                    openActivity(CarCommentActivity.class, b);
                    break;
                case 1004:
                    openActivity(ChargeStandardActivity.class);
                    break;
            }
        }
    };
    /**
     * Position of the last tapped marker, set in onMarkerClick and used as the route end for
     * message 1001.
     */
    private double rechargeCarLat;
    private double rechargeCarLog;
    /**
     * True when the picked city is the one the device is in; the district search then leaves the
     * camera on the device position instead of jumping to the district centre.
     */
    private boolean isCurLocation = false;
    private GetChargingVehicleDetailModel chargingCarDetailModel;
    /**
     * Makes the "no vehicles in this city" toasts show once per city; changeCity and a map move
     * into another city clear it.
     */
    private boolean isShowNoCar = false;
    /**
     * Values sent with one-key and appointment requests: rechargeType 1 from tvCocurrent1 and 0
     * from tvExchange1; speedType 0 from tvFastCharge1 and 1 from tvTrickleCharge1.
     */
    private int rechargeType = 1, speedType = 0;
    /**
     * Call panel state read by the call button: 0 choosing, 1 one-key quote waiting for
     * confirmation, 2 abnormal order to settle, 3 appointment quote waiting for confirmation.
     * resetAllLayout and cancleCallCar put it back to 0.
     */
    private int showConfirmed = 0;
    /**
     * True while the call panel is open. The user button then closes the panel instead of opening
     * the drawer, and onResume keeps the current mode.
     */
    private boolean isCallCar = false;
    /**
     * Filter toggles in the right drawer, where 0 means selected and 1 means not selected; all
     * start unselected.
     */
    private int filSpeedType1 = 1, filState1 = 1, filSpeedType2 = 1, filState2 = 1;
    private AMap aMap;
    /**
     * 当前地址经纬度
     **/
    private double showPositionlat;
    /**
     * Map position currently shown, moved by camera changes, district searches and the address
     * picker. The filter and the one-key start read it.
     */
    private double showPositionlog;
    /**
     * Point a call or appointment is made for; it follows the map centre until an address is
     * picked.
     */
    private double callCarLat;
    private double callCarLog;
    private CameraPosition camPosition;
    /**
     * Centre of the last camera change whose geocode returned. It stays null until the first
     * return, so the first change never refreshes the address labels through the distance check.
     */
    private LatLng lastCameraLatlng;
    /**
     * True after the filter is confirmed, false after reset; it makes camera moves re-run the
     * filter around the new centre.
     */
    private boolean isFiltrate = false;
    /**
     * Time picked in the appointment picker, delivered through mHandler message 1. It stays null
     * until a time is chosen, and the call button checks for that.
     */
    private TimeBean appointmentTimeBean;
    /**
     * These values also select the layout of HomeRechargeListAdapter, and marker titles are
     * matched against the same digits in onMarkerClick.
     */
    private static final int TYPE_FIX_DATA = 1000, TYPE_POR_DATA = 2000;
    //调用高德地图需要使用的相关插件
    private MapView mMapView = null;
    private UiSettings mUiSettings;
    private AMapLocation amapLocation;
    private int showIndex = 0;
    /**
     * Location client started in initLocation; it is stopped when another city or address is
     * picked, restarted by the locate button, and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Last tapped marker.
     */
    private Marker choiceMarker;
    /**
     * Address text used as the call destination, set by the start button or the address picker.
     */
    private String destination = "";
    @Bind(R.id.tvAffirmTitle)
    TextView tvAffirmTitle;
    @Bind(R.id.tvAppointmentAffirmTime)
    TextView tvAppointmentAffirmTime;
    @Bind(R.id.llAppointmentTime)
    LinearLayout llAppointmentTime;
    /**
     * Created in loadDataFromServer rather than onCreate; it asks which power type the user has.
     */
    PowerPresenter powerPresenter;
    @Bind(R.id.llAppointment)
    LinearLayout llAppointment;
    @Bind(R.id.tvAppointmentTime)
    TextView tvAppointmentTime;
    /**
     * City list used to turn a city name into city and province codes. It stays null until the
     * getCitys reply.
     */
    private CitysListModel citysListModel;
    /**
     * One-minute countdown on a quote; when it ends, the panel goes back to choosing. It is
     * cancelled on confirm, on cancel and in onDestroy.
     */
    private CountDownTimer downTimer;
    /**
     * Makes the first usable fix centre the map and fill the labels only once.
     */
    private boolean isFirstLocation = true;
    /**
     * Message 0 ends the back-press window; message 1 carries the TimeBean picked in the time
     * picker.
     */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    isExit = false;
                    break;
                case 1:
                    //选择的预约时间
                    appointmentTimeBean = (TimeBean) msg.obj;
                    tvAppointmentTime.setText(appointmentTimeBean.getShowTime());
                    break;
            }
        }
    };
    /**
     * Makes onGlobalLayout size the drawer header only once, although the listener stays
     * registered.
     */
    private boolean isGlobal = false;

    @Bind(R.id.tvList)
    TextView tvList;
    @Bind(R.id.llList)
    LinearLayout llList;
    @Bind(R.id.tvMap)
    TextView tvMap;
    @Bind(R.id.llMap)
    LinearLayout llMap;
    @Bind(R.id.llRecharge)
    LinearLayout llRecharge;
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.llFiltrate)
    LinearLayout llFiltrate;
    @Bind(R.id.llFunction)
    LinearLayout llFunction;
    @Bind(R.id.ivLocation)
    ImageView ivLocation;
    @Bind(R.id.llPower)
    LinearLayout llPower;

    /**
     * Restarts the ongoing-order poll at once. Both messages are removed first, so only one chain
     * of 20-second polls exists afterwards.
     */
    public void onEventMainThread(Ischarging ischarging)
    {
        abnormalHandler.removeMessages(0);
        abnormalHandler.removeMessages(1);
        abnormalHandler.sendEmptyMessage(0);
    }

    /**
     * Closes the call panel and returns the screen to the default browse layout.
     */
    public void onEventMainThread(PayThrowableSuccess success)
    {
        resetAllLayout();
    }

    /**
     * Clears every marker set and restarts the reload loop, so the next run reads the current
     * Constant.powerType. It is also called directly from the power-type result.
     */
    public void onEventMainThread(ChangeCharOrPower charOrPower)
    {
        // Type 0 sends the screen back to browse mode; any other type only clears the power-car
        // flag, and the supply-vehicle result then switches the mode to 3.
        if (charOrPower.getPowerType() == 0)
        {
            callcarOrAppointment = 0;
            isShowRechargeCar = false;
        } else
        {
            isShowPowerCar = false;
        }

        if (!supportVehicleMarkets.isEmpty())
        {
            presenter.removeItemMarkers(supportVehicleMarkets);
        }
        if (rechargeCarMarkers != null && rechargeCarMarkers.size() != 0)
        {
            presenter.removeMarkers(rechargeCarMarkers);
        }
        if (powerCarMarkers != null && powerCarMarkers.size() != 0)
        {
            presenter.removeMarkers(powerCarMarkers);
        }
        if (!stationmarkets.isEmpty())
        {
            presenter.removeItemMarkers(stationmarkets);
            // The marker maps are cleared after removal so that changeShowDataView treats them as
            // undrawn and adds fresh markers on the next data arrival.
            stationmarkets.clear();
        }
        if (!Vehiclemarkets.isEmpty())
        {
            presenter.removeItemMarkers(Vehiclemarkets);
            Vehiclemarkets.clear();
        }
        // Removing both messages before sending 0 keeps a single reload chain, even if a filtered
        // loop was running.
        cancleRechargeHandle();
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The base class runs first; after it, the bound views such as ivlk are used below.
        super.onCreate(savedInstanceState);
        mPermissionsChecker = new PermissionsChecker(this);
        mMapView = (MapView) findViewById(R.id.map);
        // AMap's MapView must get the activity's lifecycle calls; onCreate here is matched by
        // onResume, onPause, onSaveInstanceState and onDestroy further down.
        mMapView.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; events reach the onEventMainThread
        // methods on the main thread.
        EventBus.getDefault().register(this);

        //初始化地图控制器对象
        if (aMap == null)
        {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            //关闭倾斜、旋转手势，隐藏缩放按钮和默认定位按钮
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);
            //实时路况
            aMap.setTrafficEnabled(trafficEnabled);
            // The traffic toggle flips the flag, applies it to the map and swaps the icon to
            // match.
            if (ivlk != null)
                ivlk.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        trafficEnabled = !trafficEnabled;
                        aMap.setTrafficEnabled(trafficEnabled);
                        if (trafficEnabled)
                            ivlk.setImageResource(R.mipmap.lk_check);
                        else ivlk.setImageResource(R.mipmap.lk_uncheck);
                    }
                });
        }
        //初始化定位
        location();

        // Taps on markers go to onMarkerClick, which reads the marker's title to find its data.
        aMap.setOnMarkerClickListener(this);

        // Only the end of a camera move is handled, so dragging the map does not start a geocode
        // for every frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener()
        {
            @Override
            public void onCameraChange(CameraPosition cameraPosition)
            {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition)
            {
                // The new map centre becomes both the browse position and the call point.
                camPosition = cameraPosition;
                LatLng latLng = camPosition.target;
                showPositionlog = latLng.longitude;
                showPositionlat = latLng.latitude;
                callCarLog = latLng.longitude;
                callCarLat = latLng.latitude;
                // The two address labels are geocoded again only after the centre has moved more
                // than 20 m from the last geocoded centre: a 15 m nudge keeps them, a 25 m move
                // refreshes both.
                if (lastCameraLatlng != null && AMapUtils.calculateLineDistance(lastCameraLatlng, latLng) > 20)
                {
                    presenter.getAddress(new LatLonPoint(latLng.latitude, latLng.longitude), context, tvCurAddress);
                    presenter.getAddress(new LatLonPoint(latLng.latitude, latLng.longitude), context, tvAddress);
                }

                // This geocode runs on every camera move; its result decides whether the city
                // changed, which reloads data for the new city, or whether the filter circle was
                // left.
                presenter.getAddress(new LatLonPoint(latLng.latitude, latLng.longitude), context, new OnchangePositionListener()
                {
                    @Override
                    public void setOnchangePosition(RegeocodeResult result)
                    {
                        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                        provinceName = regeocodeAddress.getProvince();
                        //如果与当前的不同...则，进行地图更新操作
                        if (!regeocodeAddress.getCity().equals(tvCityName.getText().toString()))
                        {
                            // Without a city list the lookup cannot run yet; the list's arrival
                            // replays the stored device fix, not this map position.
                            if (citysListModel == null || citysListModel.getCity().size() == 0)
                            {
                                presenter.getCitys();
                            } else
                            {
                                // A city the list doesn't hold (not served) keeps the codes.
                                List<CitysListModel.CityBean> search = LocationUtils.search(citysListModel.getCity(), regeocodeAddress.getCity());
                                if (!search.isEmpty())
                                {
                                    Constant.cityCode = String.valueOf(search.get(0).getCode());
                                    Constant.provinceCode = String.valueOf(search.get(0).getParentId());
                                    cancleRechargeHandle();
                                    handler.sendEmptyMessage(0);
                                    isShowNoCar = false;
                                }
                            }
                        } else if (isFiltrate)
                        {
                            float lineDistance = AMapUtils.calculateLineDistance(new LatLng(filter.getLatitude(), filter.getLongitude()),
                                    latLng);
                            if (lineDistance > filter.getDistance())
                            {
                                filter.setLongitude(latLng.longitude);
                                filter.setLatitude(latLng.latitude);
                                filter.setCity(StringUtil.String2int(Constant.cityCode));
                                filter.setProvince(StringUtil.String2int(Constant.provinceCode));
                                cancleRechargeHandle();
                                handler.sendEmptyMessage(1);
                            }
                        }
                        // The label is updated after the comparison, so the next camera move
                        // compares against this city.
                        tvCityName.setText(regeocodeAddress.getCity());
                        lastCameraLatlng = latLng;
                    }
                });
            }
        });
        // Each presenter attaches this activity as its view, so every result lands in onSuccess
        // with its own tag.
        callCarPresenter = new CallCarPresenter();
        callCarPresenter.attachView(this, context);
        querycarPresenter = new QueryPresenter();
        querycarPresenter.attachView(this, context);
        // Its reply arrives as Constant.operatorLogoUrl and starts one download thread per URL.
        querycarPresenter.downloadOperatorLogoUrl();
        userInfoPresenter.attachView(this, context);
        rechargePresenter = new RechargePresenter();
        rechargePresenter.attachView(this, context);
        // Swiping cannot open either drawer; the code opens them. While a drawer is open the lock
        // is lifted so it can be swiped shut, and closing locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {

            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {

            }
        });

    }


    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int setView()
    {
        return R.layout.activity_home;
    }

    @Override
    protected void receiveData()
    {

    }

    @Override
    protected void initializeNavigation()
    {

    }

    /**
     * The left drawer header holds the user area and menu; the right drawer header holds the
     * filter. Both route clicks to onClick.
     */
    @Override
    protected void initializeView()
    {
        NavHeadViewLeft = navViewLeft.inflateHeaderView(R.layout.user_center_pop);

        rivUser = (NetImageView) NavHeadViewLeft.findViewById(R.id.rivUser);
        tvUserName = (TextView) NavHeadViewLeft.findViewById(R.id.tvUserName);
        tvGroup = (TextView) NavHeadViewLeft.findViewById(R.id.tvGroup);
        ll_Order = (LinearLayout) NavHeadViewLeft.findViewById(R.id.ll_Order);
        ll_wallet = (LinearLayout) NavHeadViewLeft.findViewById(R.id.ll_wallet);
        ll_travell_order = (LinearLayout) NavHeadViewLeft.findViewById(R.id.ll_travell_order);
        ll_Preferences = (LinearLayout) NavHeadViewLeft.findViewById(R.id.ll_Preferences);
        rivUser.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        ll_Order.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        ll_travell_order.setOnClickListener(this);
        ll_Preferences.setOnClickListener(this);
        navViewLeft.setTag("left");

        NavHeadViewRight = navViewRight.inflateHeaderView(R.layout.home_filtrate);
        // ViewHolder.init looks the view up by id inside the given root.
        etDistance = (EditText) ViewHolder.init(NavHeadViewRight, R.id.etDistance);
        tvCocurrent = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvCocurrent);
        tvExchange = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvExchange);
        tvFastFill = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvFastFill);
        tvTrickleCharge = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvTrickleCharge);
        tvStatus1 = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvStatus1);
        tvStatus2 = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvStatus2);
        tvReset = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvReset);
        tvAffirm = (TextView) ViewHolder.init(NavHeadViewRight, R.id.tvAffirm);
        navViewRight.setTag("right");
        tvCocurrent.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        tvFastFill.setOnClickListener(this);
        tvTrickleCharge.setOnClickListener(this);
        tvStatus1.setOnClickListener(this);
        tvStatus2.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);

        // The right drawer's height is only known after layout, so the header is sized in
        // onGlobalLayout.
        vto = NavHeadViewRight.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);

        // Opens the screen that fits the tapped bean's type: vehicle detail, station detail, or,
        // for a supply vehicle, a detail request whose reply shows a popup.
        lvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (dataList.get(position) instanceof GetChargingVehicleInfoListModel.ListBean)
                {
                    GetChargingVehicleInfoListModel.ListBean bean = (GetChargingVehicleInfoListModel.ListBean) dataList.get(position);
                    Intent it = new Intent(HomeActivity.this, PortableDetailActivity.class);
                    it.putExtra("data", bean);
                    startActivity(it);
                }
                if (dataList.get(position) instanceof GetChargingStationInfoListModel.ListBean)
                {
                    GetChargingStationInfoListModel.ListBean bean = (GetChargingStationInfoListModel.ListBean) dataList.get(position);
                    Intent it = new Intent(HomeActivity.this, FixedDetailActivity.class);
                    it.putExtra("data", bean);

                    startActivity(it);
                }
                if (dataList.get(position) instanceof SupplyVehicle.ListBean)
                {
                    SupplyVehicle.ListBean bean = (SupplyVehicle.ListBean) dataList.get(position);
                    // The reply comes back as Constant.getSupplyVehicleForId, which shows the
                    // supply vehicle popup.
                    presenter.getSupplyVehicleForId(StringUtil.String2int(bean.getSupplyVehicleId()));
                }
            }
        });
        // Switching between portable and fixed rebuilds the list for the newly chosen data type.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                switch (i)
                {
                    case R.id.rb_protable:
                        dataType = TYPE_POR_DATA;
                        break;

                    case R.id.rb_fixed:
                        dataType = TYPE_FIX_DATA;
                        break;
                }
                changeShowDataView();
            }
        });
    }

    /**
     * Rebuilds the list and any missing markers for the current mode from the lists already
     * loaded. Browse shows vehicles or stations by dataType with both marker sets; modes 1 and 2
     * show vehicles only; mode 3 shows supply vehicles. It never requests data itself.
     */
    private void changeShowDataView()
    {
        if (callcarOrAppointment == 0)
        {
            isShowFixMarket = true;
            isShowPowerMarket = true;
            if (dataType == TYPE_POR_DATA)
            {
                // The list is sorted by distance from the device before it is copied, so the list
                // view shows the nearest first.
                sortVehicleListData();
                dataList.clear();
                dataList.addAll(dataVehicleList);
                supportVehicleAdapter = null;
                stationAdapter = null;
                // A browse-mode adapter is created only when missing; otherwise the existing one
                // is notified of the refilled dataList.
                if (vehicleAdapter == null)
                {
                    vehicleAdapter = new HomeRechargeListAdapter(context, dataList, TYPE_FIX_DATA);
                    lvRecharge.setAdapter(vehicleAdapter);
                }
                vehicleAdapter.notifyDataSetChanged();
            }
            if (dataType == TYPE_FIX_DATA)
            {
                sortStationListData();
                dataList.clear();
                dataList.addAll(dataStationList);
                supportVehicleAdapter = null;
                vehicleAdapter = null;
                if (stationAdapter == null)
                {
                    stationAdapter = new HomeRechargeListAdapter(context, dataList, TYPE_POR_DATA);
                    lvRecharge.setAdapter(stationAdapter);
                }
                stationAdapter.notifyDataSetChanged();
            }
            // A marker set is added only while its map is empty, so repeated calls do not draw
            // duplicates. Result handlers that bring new data remove and clear the old set before
            // calling here.
            if (isShowFixMarket && stationmarkets.isEmpty() && !dataStationList.isEmpty())
            {
                HashMap<Object, LatLng> markets = new HashMap<Object, LatLng>();
                for (int i = 0; i < dataStationList.size(); i++)
                {
                    GetChargingStationInfoListModel.ListBean listBean = dataStationList.get(i);
                    markets.put(listBean, new LatLng(listBean.getLatitude(), listBean.getLongitude()));
                }
                // The returned map, keyed by bean, is kept so that those markers can be removed
                // later.
                stationmarkets = presenter.addStationMarkersToMap(markets, aMap, R.mipmap.cds);//这里是加图标
            }
            if (isShowPowerMarket && Vehiclemarkets.isEmpty() && !dataVehicleList.isEmpty())
            {
                HashMap<Object, LatLng> markets = new HashMap<Object, LatLng>();
                for (int i = 0; i < dataVehicleList.size(); i++)
                {
                    GetChargingVehicleInfoListModel.ListBean listBean = dataVehicleList.get(i);
                    markets.put(listBean, new LatLng(listBean.getLatitude(), listBean.getLongitude()));
                }
                Vehiclemarkets = presenter.addStationMarkersToMap(markets, aMap, R.mipmap.cdz);//这里是加图标
            }
        }
        // Call modes list only charging vehicles and hide the portable/fixed switch. cv2 and cv3
        // remove the station markers themselves.
        if (callcarOrAppointment == 1 || callcarOrAppointment == 2)
        {
            isShowFixMarket = false;
            isShowPowerMarket = true;
            radioGroup.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(dataVehicleList);
            stationAdapter = null;
            supportVehicleAdapter = null;
            // The vehicle adapter is rebuilt only for the portable type; cv2 and cv3 check that
            // button so that it becomes the selection.
            if (dataType == TYPE_POR_DATA)
            {
                vehicleAdapter = new HomeRechargeListAdapter(context, dataList, TYPE_FIX_DATA);
                lvRecharge.setAdapter(vehicleAdapter);
                vehicleAdapter.notifyDataSetChanged();
            }

            if (isShowPowerMarket && Vehiclemarkets.isEmpty() && !dataVehicleList.isEmpty())
            {
                HashMap<Object, LatLng> markets = new HashMap<Object, LatLng>();
                for (int i = 0; i < dataVehicleList.size(); i++)
                {
                    GetChargingVehicleInfoListModel.ListBean listBean = dataVehicleList.get(i);
                    markets.put(listBean, new LatLng(listBean.getLatitude(), listBean.getLongitude()));
                }
                Vehiclemarkets = presenter.addStationMarkersToMap(markets, aMap, R.mipmap.cdz);//这里是加图标
            }
        }
        // Supply mode draws a full marker set on every call without checking the map first; the
        // supply-vehicle result removes the previous set before it calls here.
        if (callcarOrAppointment == 3)
        {
            isShowFixMarket = true;
            isShowPowerMarket = false;
            radioGroup.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(supportVehicleList);
            stationAdapter = null;
            vehicleAdapter = null;
            if (supportVehicleAdapter == null)
            {
                supportVehicleAdapter = new HomeRechargeListAdapter(context, dataList, 3000);
                lvRecharge.setAdapter(supportVehicleAdapter);
            }
            supportVehicleAdapter.notifyDataSetChanged();
            HashMap<Object, LatLng> markets = new HashMap<Object, LatLng>();
            for (int i = 0; i < supportVehicleList.size(); i++)
            {
                SupplyVehicle.ListBean listBean = (SupplyVehicle.ListBean) supportVehicleList.get(i);
                markets.put(listBean, new LatLng(listBean.getLatitude(), listBean.getLongitude()));
            }
            supportVehicleMarkets = presenter.addStationMarkersToMap(markets, aMap, R.mipmap.gdc);
        }
    }

    /**
     * Startup order: the power presenter is attached, an empty list view is built, the order poll
     * starts only with an access token, then the city list and the user's power type are
     * requested. Those replies drive the first real reload.
     */
    @Override
    protected void loadDataFromServer()
    {
        powerPresenter = new PowerPresenter();
        powerPresenter.attachView(this, context);

        changeShowDataView();
        if (!StringUtil.isBlank(dataManager.getAccessToken()))
            abnormalHandler.sendEmptyMessage(0);
        presenter.getCitys();
        // Its reply may run the ChangeCharOrPower handler, which clears markers and restarts the
        // reload loop.
        powerPresenter.getUsePowerType();//获取当前使用的是充电还是换电
    }

    @Override
    protected boolean isShowList()
    {
        return false;
    }

    /**
     * 位置
     */
    private void location()
    {
        //初始化Location Style
        //地图上显示小蓝点的几种模式：LOCATION_TYPE_SHOW LOCATION_TYPE_LOCATE LOCATION_TYPE_FOLLOW LOCATION_TYPE_MAP_ROTATE
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The blue position dot is refreshed every 10 s, with no accuracy circle: transparent fill
        // and zero stroke.
        myLocationStyle.interval(10 * 1000);
        myLocationStyle.radiusFillColor(context.getResources().getColor(R.color.lucency));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.zb));
        myLocationStyle.myLocationType(6);
        // Needs aMap already assigned, which is why location() runs after the map set-up in
        // onCreate.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Zoom 16 is the level also used when the first fix centres the map and when the locate
        // button is pressed.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //初始化定位
        initLocation();
    }

    /**
     * 初始化定位
     */
    private void initLocation()
    {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // Fixes go to locationListener; the client keeps delivering them until stopLocation or
        // onDestroy.
        locationOption = new AMapLocationClientOption();
        //不使用缓存，定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationCacheEnable(false);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    /**
     * 启动定位
     */
    private void startLocation()
    {
        // 启动定位
        locationClient.startLocation();
    }


    /**
     * Receives the result of every presenter request and handles it by tag. The first check stands
     * outside the else-if chain, but since each tag differs, only one branch does work for a given
     * result.
     */
    @Override
    public void onSuccess(Object model, int tag)
    {
        if (tag == Constant.hasException)
        {
            hidePd();
            llCallCar.setVisibility(View.VISIBLE);
            llException.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            tvCallCar.setText("立即处理");
            llUser.setVisibility(View.VISIBLE);
            llAppointment.setVisibility(View.GONE);
            tvCancleCallCar.setVisibility(View.GONE);
            // State 2 makes the call button open the payment screen for this order.
            showConfirmed = 2;
            exceptionModel = (CallCarModel) model;
            // A blank fee is shown as zero instead of an empty amount.
            if (StringUtil.isBlank(exceptionModel.getTotalFee()))
                tvAbnormalMoney.setText("￥0");
            else
                tvAbnormalMoney.setText("￥" + exceptionModel.getTotalFee());
            tvAbnormalOrderCode.setText(exceptionModel.getOrderRecordNum());
        }
        if (tag == Constant.getChargingVehicle)
        {
            carLatLonModel = (CarLatLonModel) model;
            HashMap<Integer, LatLng> markets = new HashMap<Integer, LatLng>();
            for (int i = 0; i < carLatLonModel.getList().size(); i++)
            {
                CarLatLonModel.ListBean listBean = carLatLonModel.getList().get(i);
                // Markers keyed by vehicle id, so that the same id can find a marker again in
                // rechargeCarMarkers.
                markets.put(listBean.getChargingVehicleId(), new LatLng(listBean.getLatitude(), listBean.getLongitude()));
            }
            rechargeCarMarkers = presenter.addMarkersToMap(markets, aMap, R.mipmap.cdz);//这里是加图标
        } else if (tag == Constant.userInfo)
        {
            UserInfoModel userInfoModel = (UserInfoModel) model;
            if (!StringUtil.isBlank(userInfoModel.getPhotoUrl()))
                rivUser.loadRoundHttpImage(userInfoModel.getPhotoUrl().toString());
            tvUserName.setText(userInfoModel.getNickName().toString());
            // Type "2" accounts show their group name under the user name.
            if (userInfoModel.getType().equals("2"))
            {
                tvGroup.setText(userInfoModel.getBlocName());
                tvGroup.setVisibility(View.VISIBLE);
            } else
            {
                tvGroup.setVisibility(View.GONE);
            }
            // The left drawer opens only after user info arrives, so it never shows stale or empty
            // header data.
            drawerLayout.openDrawer(Gravity.START);
        } else if (tag == Constant.onekey)
        {
            hidePd();
            callCarModel = (CallCarModel) model;
            // A quote is shown only when no order number came back; with a number present only the
            // progress dialog is hidden.
            if (StringUtil.isBlank(callCarModel.getOrderRecordNum()))
            {
                tvCarCode.setText(callCarModel.getPlateNumber());
                tvCurAddress1.setText(callCarModel.getDestination());
                tvDistance.setText(callCarModel.getDistance() + "KM");
                if (StringUtil.isBlank(callCarModel.getCallFee()))
                    tvCallCarCost.setText("￥0");
                else
                    tvCallCarCost.setText("￥" + callCarModel.getCallFee());
                // The user gets one minute to confirm; the countdown label sits on the cancel
                // button.
                startCancelTime();
                tvCallCar.setText("确认");
                llUser.setVisibility(View.GONE);
                tvCancleCallCar.setVisibility(View.VISIBLE);
                llCallCar.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.GONE);
                llType.setVisibility(View.GONE);
                llException.setVisibility(View.GONE);
                llAppointment.setVisibility(View.GONE);
                llCallCar2.setVisibility(View.VISIBLE);
                llAppointmentTime.setVisibility(View.GONE);
                tvAffirmTitle.setText("一键召车订单");
                showConfirmed = 1;
            }
        } else if (tag == Constant.confirm)
        {
            hidePd();
            com.tordeza.recharge.utils.T.showToast(context, "召车成功!");
            llInformation.setVisibility(View.VISIBLE);
            // The order number goes to Constant.callCarOrderCode, where the information banner
            // reads it.
            orderRecordModel = (OrderRecordModel) model;
            Constant.callCarOrderCode = orderRecordModel.getOrderRecordNum();
            resetAllLayout();
            // The poll is restarted at once so the banner shows the new order without waiting 20
            // s.
            abnormalHandler.removeMessages(0);
            abnormalHandler.removeMessages(1);
            abnormalHandler.sendEmptyMessage(0);
            Bundle b = new Bundle();
            b.putDouble("endlat", callCarLat);
            b.putDouble("endlog", callCarLog);
            openActivity(RechargeCarOrderActivity.class, b);
        } else if (tag == Constant.cancleCall)
        {
            hidePd();
            com.tordeza.recharge.utils.T.showToast(context, "订单取消成功");
            // Back to the choosing state, with the panel still open.
            cancleCallCar();
        } else if (tag == Constant.ischarging)
        {
            goingOn = (IsGoingOn) model;
            if (StringUtil.isBlank(goingOn.getOrderRecordNum()))
            {
                llInformation.setVisibility(View.GONE);
            } else
            {
                llInformation.setVisibility(View.VISIBLE);
                // Types 1, 4 and 5 show the charging text; every other type shows the
                // vehicle-on-the-way text.
                if (goingOn.getType().equals("1") || goingOn.getType().equals("4") || goingOn.getType().equals("5"))
                {
                    tvIsGoing.setText("进行中订单：正在充电中");
                } else
                {
                    tvIsGoing.setText("进行中订单：一辆充电车正在快马加鞭的赶来");
                }
                Constant.callCarOrderCode = goingOn.getOrderRecordNum();
            }
        } else if (tag == Constant.getChargingVehicleDetail)
        {
            hidePd();
            LatLng latLng = new LatLng(Constant.curLocationLat, Constant.curLocationLog);
            chargingCarDetailModel = (GetChargingVehicleDetailModel) model;
            // The popup gets myHandler, so its buttons come back as messages 1001 to 1004, and the
            // device position for distance.
            PopupWindowUtil.getInstance(context).showCardetail(llScan, myHandler, chargingCarDetailModel, latLng);
        } else if (tag == Constant.getChargingVehicleInfoList)
        {
            // Ignored under power type 1, where charging-vehicle data is not shown.
            if (Constant.powerType != 1)
            {
                if (!Vehiclemarkets.isEmpty())
                {
                    presenter.removeItemMarkers(Vehiclemarkets);
                    Vehiclemarkets.clear();
                }
                presenter.removeMarkers(powerCarMarkers);
                // A pending unfiltered reload is dropped so that it cannot replace the filtered
                // list a moment later.
                handler.removeMessages(0);
                GetChargingVehicleInfoListModel infoListModel = (GetChargingVehicleInfoListModel) model;
                dataVehicleList.clear();
                dataVehicleList.addAll(infoListModel.getList());
                // An empty filtered result still clears the list and markers, and a toast says so.
                if (infoListModel.getList().size() == 0)
                    com.tordeza.recharge.utils.T.showToast(context, "没有符合条件的充电车");
                changeShowDataView();
            }
        } else if (tag == Constant.getAllChargingVehicleInfo)
        {
            if (Constant.powerType != 1)
            {
                if (!Vehiclemarkets.isEmpty())
                {
                    presenter.removeItemMarkers(Vehiclemarkets);
                    Vehiclemarkets.clear();
                }
                GetChargingVehicleInfoListModel listModel = (GetChargingVehicleInfoListModel) model;
                dataVehicleList.clear();
                dataVehicleList.addAll(listModel.getList());
                changeShowDataView();
                // The empty-city toast shows once per city, even though the reload repeats every
                // 20 s.
                if (dataVehicleList.size() == 0 && !isShowNoCar)
                {
                    com.tordeza.recharge.utils.T.showToast(context, "当前城市还没有开通充电车");
                    isShowNoCar = true;
                }
            }
        } else if (tag == Constant.getAllChargingStationInfo)
        {
            if (Constant.powerType != 1)
            {
                if (!stationmarkets.isEmpty())
                {
                    presenter.removeItemMarkers(stationmarkets);
                    stationmarkets.clear();
                }
                GetChargingStationInfoListModel listModel = (GetChargingStationInfoListModel) model;
                dataStationList.clear();
                dataStationList.addAll(listModel.getList());
                changeShowDataView();
            }
        } else if (tag == Constant.reserver)
        {
            hidePd();
            reserverModel = (CallCarModel) model;
            // The time fields are joined as given, with the seconds fixed at 00; no zero padding
            // is added here.
            tvAppointmentAffirmTime.setText(appointmentTimeBean.getYear() + "-" + appointmentTimeBean.getMonth() + "-" + appointmentTimeBean.getDay() + " " + appointmentTimeBean.getHour() + ":" + appointmentTimeBean.getMinute() + ":00");
            tvCallCar.setText("确认");
            llUser.setVisibility(View.GONE);
            tvCancleCallCar.setVisibility(View.VISIBLE);
            llCallCar.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llException.setVisibility(View.GONE);
            llAppointment.setVisibility(View.GONE);
            llCallCar2.setVisibility(View.VISIBLE);
            tvAffirmTitle.setText("预约召车订单");
            llAppointmentTime.setVisibility(View.VISIBLE);
            // An appointment quote gets the same one-minute confirmation window as a one-key
            // quote.
            startCancelTime();
            showConfirmed = 3;
            tvCarCode.setText(reserverModel.getPlateNumber());
            tvCurAddress1.setText(reserverModel.getDestination());
            tvDistance.setText(reserverModel.getDistance() + "KM");
            if (StringUtil.isBlank(reserverModel.getCallFee()))
                tvCallCarCost.setText("￥0");
            else
                tvCallCarCost.setText("￥" + reserverModel.getCallFee());
        } else if (tag == Constant.reserverConfirm)
        {
            // After confirmation: the order code is stored, the panel is reset, the countdown
            // stopped, the poll restarted, and the order screen opened for the call point.
            Constant.callCarOrderCode = ((OrderRecordModel) model).getOrderRecordNum();
            llInformation.setVisibility(View.VISIBLE);
            resetAllLayout();
            if (downTimer != null)
                downTimer.cancel();
            abnormalHandler.removeMessages(0);
            abnormalHandler.removeMessages(1);
            abnormalHandler.sendEmptyMessage(0);
            Bundle b = new Bundle();
            b.putDouble("endlat", callCarLat);
            b.putDouble("endlog", callCarLog);
            openActivity(RechargeCarOrderActivity.class, b);
        } else if (tag == Constant.isAbnormal)
        {
            AbnormalModel abnormalModel = (AbnormalModel) model;
            if (abnormalModel != null)
            {
                // Stored in Constant, not shown here.
                Constant.abnormalMoney = abnormalModel.getTotalFee();
                Constant.abnormalOrderCode = abnormalModel.getOrderRecordNum();
            }
        } else if (tag == Constant.getMultiCharge)
        {
            hidePd();
            modelList.clear();
            chargeModel = (MultiChargeModel) model;
            // The list is cleared before the presenter processes the new model with it.
            presenter.changeData(modelList, chargeModel);
            PopupWindowUtil.getInstance(context).showPrinceList(rlTitle, chargeModel);
        } else if (tag == Constant.getCitys)
        {
            citysListModel = (CitysListModel) model;
            // Recorded when the city list arrives.
            isGetCity = true;
            // A fix that came before the list is looked up now.
            if (amapLocation != null)
                locationListener.onLocationChanged(amapLocation);
        } else if (tag == Constant.getSupplyVehicle)
        {
            // A supply-vehicle list arriving under power type 0 is ignored.
            if (Constant.powerType != 0)
            {
                if (!supportVehicleMarkets.isEmpty())
                {
                    presenter.removeItemMarkers(supportVehicleMarkets);
                    supportVehicleMarkets.clear();
                }
                vehicle = (SupplyVehicle) model;
                supportVehicleList.clear();
                supportVehicleList.addAll(vehicle.getList());
                // Arriving supply data always switches the screen to mode 3 before the list and
                // markers are rebuilt.
                callcarOrAppointment = 3;
                changeShowDataView();
                if (vehicle.getList().size() == 0 && !isShowNoCar)
                {
                    com.tordeza.recharge.utils.T.showToast(context, "当前城市还没有开通供电车");
                    isShowNoCar = true;
                }
            }
        } else if (tag == Constant.getSupplyVehicleForId)
        {
            vehicleDetails = (SupplyVehicleDetails) model;
            hidePd();
            LatLng latLng = new LatLng(Constant.curLocationLat, Constant.curLocationLog);
            // The supply vehicle popup also gets myHandler and the device position.
            PopupWindowUtil.getInstance(context).showPowerCardetail(rlTitle, myHandler, vehicleDetails, latLng);
        } else if (tag == Constant.getUsePowerType)
        {
            TypeModel typeModel = (TypeModel) model;
            // Saved globally. The refresh loop, the marker taps and the order menu all read
            // Constant.powerType. A type other than the one loaded so far reloads the markers.
            int loadedType = Constant.powerType;
            Constant.powerType = StringUtil.String2int(typeModel.getType());
            if (Constant.powerType != loadedType)
            {
                // The event handler is called directly to clear markers and restart the loop for
                // the new type.
                ChangeCharOrPower change = new ChangeCharOrPower();
                change.setPowerType(Constant.powerType);
                onEventMainThread(change);
            }
            // Power type 0 shows the charging controls and the filter button; any other type shows
            // the power controls and hides the filter.
            if (Constant.powerType == 0)
            {
                llRecharge.setVisibility(View.VISIBLE);
                llPower.setVisibility(View.GONE);
                llFiltrate.setVisibility(View.VISIBLE);
            } else
            {
                llPower.setVisibility(View.VISIBLE);
                llRecharge.setVisibility(View.GONE);
                llFiltrate.setVisibility(View.GONE);
            }
        } else if (tag == Constant.operatorLogoUrl)
        {
            List<String> iconUrls = (List<String>) model;
            if (iconUrls != null)
            {
                for (String item : iconUrls)
                {
                    // One thread per logo URL; the callbacks do nothing here.
                    new Thread(new DownLoadImageService(context, item,
                            new DownLoadImageService.ImageDownLoadCallBack()
                            {
                                @Override
                                public void onDownLoadSuccess(File file)
                                {

                                }
                                @Override
                                public void onDownLoadFailed()
                                {

                                }
                            })).start();
                }
            }
        }
    }

    @Override
    public void onError(int errcode, int tag)
    {
        // Every error hides the progress dialog first; the branches only add a toast or stop the
        // poll.
        hidePd();
        if (errcode == Constant.noNet)
        {
            hidePd();
        } else if (errcode == Constant.serverError)
        {
            com.tordeza.recharge.utils.T.showToast(context, "服务器忙");
        } else if (errcode == Constant.errorForToken)
        {
            // A token error stops the order poll, so it does not keep failing every 20 s.
            abnormalHandler.removeMessages(0);
        }
    }

    /**
     * Puts the open call panel back to the choosing state, with the selectors visible, no quote,
     * and the cancel button hidden. It is used after a cancel and when the countdown ends; in
     * appointment mode the time picker and its label come back.
     */
    private void cancleCallCar()
    {
        tvCallCar.setText("一键召车");
        llCallCar1.setVisibility(View.VISIBLE);
        llUser.setVisibility(View.VISIBLE);
        tvCancleCallCar.setVisibility(View.GONE);
        llFunction.setVisibility(View.GONE);
        cvAddress.setVisibility(View.GONE);
        llCallCar.setVisibility(View.VISIBLE);
        ll1.setVisibility(View.VISIBLE);
        llType.setVisibility(View.VISIBLE);
        llException.setVisibility(View.GONE);
        llCallCar2.setVisibility(View.GONE);
        llAppointment.setVisibility(View.GONE);
        showConfirmed = 0;
        if (callcarOrAppointment == 2)
        {
            tvCallCar.setText("一键预约");
            llAppointment.setVisibility(View.VISIBLE);
        }
        if (downTimer != null)
            downTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Denial on the permissions screen ends the home screen.
        if (requestCode == REQUEST_CODE)
        {
            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED)
            {
                finish();
            }
        }
        // With RESULT_OK, data must carry extras: cityName for 1001; lat, log, destination,
        // cityCode, provinceCode and cityName for 1003.
        if (resultCode == RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            // City picker: the device's own city restarts location and zooms to the device; any
            // other city stops location and centres on that city's district.
            if (requestCode == 1001)
            {
                //选择的是当前定位城市时重新开启定位
                if (bundle.getString("cityName").equals(Constant.curLocationCity))
                {
                    locationClient.startLocation();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Constant.curLocationLat, Constant.curLocationLog), 14));
                    isCurLocation = true;
                } else
                {
                    locationClient.stopLocation();
                    isCurLocation = false;
                    // Any name containing this city is searched by the full city name.
                    if (bundle.getString("cityName").contains("天津"))
                        initDistrictSearch("天津市");
                    else
                        initDistrictSearch(bundle.getString("cityName"));
                }
                // Codes, label and reload follow the picked city in both branches.
                changeCity(bundle);
            } else if (requestCode == 1003)
            {

                callCarLat = bundle.getDouble("lat");
                callCarLog = bundle.getDouble("log");
                showPositionlat = bundle.getDouble("lat");
                showPositionlog = bundle.getDouble("log");
                destination = bundle.getString("destination");
                Constant.cityCode = String.valueOf(bundle.getInt("cityCode"));
                Constant.provinceCode = String.valueOf(bundle.getInt("provinceCode"));
                locationClient.stopLocation();
                tvCurAddress.setText(destination);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(callCarLat, callCarLog), 14));
                tvCityName.setText(bundle.getString("cityName"));
                // In browse mode the city change reloads data; in a call mode the call panel opens
                // with the picked address, as the start button does.
                if (callcarOrAppointment == 0)
                {
                    changeCity(bundle);
                    locationClient.stopLocation();
                } else
                {
                    llFunction.setVisibility(View.GONE);
                    cvAddress.setVisibility(View.GONE);
                    llCallCar.setVisibility(View.VISIBLE);
                    llCallCar1.setVisibility(View.VISIBLE);
                    ll1.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);
                    llException.setVisibility(View.GONE);
                    llCallCar2.setVisibility(View.GONE);

                    ivUser.setImageResource(R.mipmap.close);
                    tvAddress.setText("当前位置： " + destination);
                    isCallCar = true;
                    if (callcarOrAppointment == 2)
                    {
                        llAppointment.setVisibility(View.VISIBLE);
                        tvCallCar.setText("一键预约");
                    }
                }


            }
        }
    }


    /**
     * Marker titles are read as "prefix-id": "2000-17" opens station 17, "1000-17" opens charging
     * vehicle 17, and "3000-17" asks for supply vehicle 17. Returning true consumes the tap, so
     * AMap runs no default marker action.
     */
    @Override
    public boolean onMarkerClick(Marker marker)
    {
        choiceMarker = marker;
        rechargeCarLat = choiceMarker.getPosition().latitude;
        rechargeCarLog = choiceMarker.getPosition().longitude;
        marker.getObject();
        if (Constant.powerType == 0)
        {
            // Station ids are compared after parsing the bean's id string; a missing id only means
            // nothing opens.
            if (marker.getTitle().startsWith("2000"))
            {
                int stationId = Integer.parseInt(marker.getTitle().split("-")[1]);
                if (dataStationList != null && !dataStationList.isEmpty())
                {
                    for (int x = 0; x < dataStationList.size(); x++)
                    {
                        GetChargingStationInfoListModel.ListBean item = dataStationList.get(x);
                        if (stationId == Integer.valueOf(item.getId()))
                        {
                            Intent it = new Intent(HomeActivity.this, FixedDetailActivity.class);
                            it.putExtra("data", item);
                            startActivity(it);
                            break;
                        }
                    }
                }
            }

            if (marker.getTitle().startsWith("1000"))
            {
                int carId = Integer.parseInt(marker.getTitle().split("-")[1]);
                if (dataVehicleList != null && !dataVehicleList.isEmpty())
                {
                    for (int x = 0; x < dataVehicleList.size(); x++)
                    {
                        GetChargingVehicleInfoListModel.ListBean item = dataVehicleList.get(x);
                        System.out.println("点击---------" + item.getChargingVehicleId() + "-------------" + carId);
                        if (item.getChargingVehicleId() == carId)
                        {
                            Intent it = new Intent(HomeActivity.this, PortableDetailActivity.class);
                            it.putExtra("data", item);
                            startActivity(it);
                            return true;
                        }
                    }
                }
            }
        } else
        {
            // Under other power types only supply vehicle markers react, through a detail request
            // that shows a popup.
            if (marker.getTitle().startsWith("3000"))
            {
                int carId = Integer.parseInt(marker.getTitle().split("-")[1]);
                presenter.getSupplyVehicleForId(carId);
            }
        }
        return true;
    }

    /**
     * All bound clicks on the main layout land here; the drawer headers use onClick instead.
     */
    @OnClick({R.id.llUser, R.id.rlChangeCity, R.id.llFiltrate, R.id.llInformation, R.id.llMap, R.id.llList,
            R.id.tvCurAddress, R.id.llStart, R.id.ivLocation, R.id.cv1, R.id.cv2, R.id.cv3, R.id.llScan,
            R.id.cvPower, R.id.tvMultiCharge, R.id.llAppointment, R.id.tvCocurrent1, R.id.tvExchange1,
            R.id.tvFastCharge1, R.id.tvTrickleCharge1, R.id.tvCallCar, R.id.tvCancleCallCar})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.llUser:
                // With the call panel open, this button closes it: a pending one-key quote goes
                // back to choosing, and every other state resets the whole layout.
                if (isCallCar)
                {
                    if (isMapOrList == 1)
                        return;
                    if (showConfirmed == 1)
                    {
                        cancleCallCar();
                    } else if (showConfirmed == 0 || showConfirmed == 3)
                    {
                        resetAllLayout();
                    } else if (showConfirmed == 2)
                    {
                        resetAllLayout();
                    }
                }
                else openLeftUser();
                break;
            case R.id.rlChangeCity:
                // The result arrives in onActivityResult with request code 1001.
                startActivityForResult(new Intent(HomeActivity.this, ChangeCityActivity.class), 1001);
                break;
            case R.id.llFiltrate:
                openRight();
                break;
            case R.id.llInformation:
                // The banner works only when both the stored order code and a poll result exist.
                if (StringUtil.isBlank(Constant.callCarOrderCode) || goingOn == null)
                {
                    com.tordeza.recharge.utils.T.showToast(context, "没有正在进行中的订单");
                } else
                {
                    String type = goingOn.getType();
                    // Type 1 opens charging status with rechargeType 0, types 4 and 5 with
                    // rechargeType 1, and types 2 and 3 open order tracking toward the current
                    // call point. Other types do nothing.
                    if (type.equals("1"))
                    {
                        Bundle b = new Bundle();
                        b.putInt("rechargeType", 0);
                        b.putString("runCode", goingOn.getRunCode());
                        b.putString("chargingGunCode", goingOn.getChargingGunCode());
                        b.putString("orderRecordNum", goingOn.getOrderRecordNum());
                        openActivity(ChargingStatusActivity.class, b);
                    } else if (type.equals("2") || type.equals("3"))
                    {
                        Bundle b = new Bundle();
                        b.putDouble("endlat", callCarLat);
                        b.putDouble("endlog", callCarLog);
                        openActivity(RechargeCarOrderActivity.class, b);
                    } else if (type.equals("4") || type.equals("5"))
                    {
                        Bundle b = new Bundle();
                        b.putInt("rechargeType", 1);
                        b.putString("runCode", goingOn.getRunCode());
                        b.putString("chargingGunCode", goingOn.getChargingGunCode());
                        b.putString("orderRecordNum", goingOn.getOrderRecordNum());
                        openActivity(ChargingStatusActivity.class, b);
                    }
                }
                break;
            case R.id.llMap:
                // Map mode shows the address card, the function bar and the call panel, and
                // highlights the map tab.
                isMapOrList = 0;
                cvAddress.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                llyDataList.setVisibility(View.GONE);
                llFunction.setVisibility(View.VISIBLE);
                llCallCar.setVisibility(View.VISIBLE);
                llMap.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_arc_home));
                llList.setBackgroundDrawable(null);
                tvMap.setTextColor(context.getResources().getColor(R.color.white));
                tvList.setTextColor(context.getResources().getColor(R.color.home_gray));
                break;
            case R.id.llList:
                // List mode hides the map controls and the call panel and shows the list.
                isMapOrList = 1;
                cvAddress.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                llyDataList.setVisibility(View.VISIBLE);
                llFunction.setVisibility(View.GONE);
                llCallCar.setVisibility(View.GONE);
                llList.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_arc_home));
                llMap.setBackgroundDrawable(null);
                tvList.setTextColor(context.getResources().getColor(R.color.white));
                tvMap.setTextColor(context.getResources().getColor(R.color.home_gray));
                break;
            case R.id.tvCurAddress:
                // The result arrives in onActivityResult with request code 1003.
                startActivityForResult(new Intent(HomeActivity.this, AddressSelectActivity.class), 1003);
                break;
            case R.id.llStart:
                // A start with no usable position is refused.
                if (showPositionlat == 0 && Constant.curLocationLog == 0)
                {
                    com.tordeza.recharge.utils.T.showToast(context, "当前位置有误，不能召车或预约");
                    return;
                }
                llFunction.setVisibility(View.GONE);
                cvAddress.setVisibility(View.GONE);
                llCallCar.setVisibility(View.VISIBLE);
                llCallCar1.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.VISIBLE);
                llType.setVisibility(View.VISIBLE);
                llException.setVisibility(View.GONE);
                llCallCar2.setVisibility(View.GONE);

                ivUser.setImageResource(R.mipmap.close);
                // The shown address and map position become the call destination and call point.
                tvAddress.setText(tvCurAddress.getText().toString());
                destination = tvCurAddress.getText().toString();
                callCarLat = showPositionlat;
                callCarLog = showPositionlog;
                isCallCar = true;
                if (callcarOrAppointment == 2)
                {
                    llAppointment.setVisibility(View.VISIBLE);
                    tvCallCar.setText("一键预约");
                }
                break;
            // Returns to the device position: the label and city come back from the last fix, the
            // city and province codes from the ones saved for the device, location restarts, and
            // the reload loop restarts for that city.
            case R.id.ivLocation:
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Constant.curLocationLat, Constant.curLocationLog), 16));
                if (amapLocation != null)
                {
                    tvCurAddress.setText(amapLocation.getPoiName());
                    tvCityName.setText(amapLocation.getCity());
                    Constant.homeShowLocationCity = amapLocation.getCity();
                }
                Constant.cityCode = Constant.curCityCode;
                Constant.provinceCode = Constant.curProvinceCode;
                showPositionlat = Constant.curLocationLat;
                showPositionlog = Constant.curLocationLog;
                locationClient.startLocation();
                cancleRechargeHandle();
                handler.sendEmptyMessage(0);
                break;
            // Browse mode: both marker types on and the portable/fixed switch shown; the data view
            // is rebuilt.
            case R.id.cv1:
                callcarOrAppointment = 0;
                changeState(R.id.tv1, R.id.cv1);
                radioGroup.setVisibility(View.VISIBLE);
                llStart.setVisibility(View.INVISIBLE);
                isShowFixMarket = true;
                isShowPowerMarket = true;
                changeShowDataView();
                break;
            // One-key mode hides station markers now; the radio check can rebuild the list in mode
            // 1 if it changes the selection.
            case R.id.cv2:
                callcarOrAppointment = 1;
                changeState(R.id.tv2, R.id.cv2);
                radioGroup.setVisibility(View.GONE);
                llStart.setVisibility(View.VISIBLE);
                radioGroup.check(R.id.rb_protable);
                isShowFixMarket = false;
                isShowPowerMarket = true;
                if (!stationmarkets.isEmpty())
                {
                    presenter.removeItemMarkers(stationmarkets);
                    stationmarkets.clear();
                }
                break;
            // Appointment mode is handled like one-key mode but leaves the marker flags as they
            // were.
            case R.id.cv3:
                callcarOrAppointment = 2;
                changeState(R.id.tv3, R.id.cv3);
                radioGroup.setVisibility(View.GONE);
                radioGroup.check(R.id.rb_protable);
                llStart.setVisibility(View.VISIBLE);
                if (!stationmarkets.isEmpty())
                {
                    presenter.removeItemMarkers(stationmarkets);
                    stationmarkets.clear();
                }
                break;
            case R.id.llScan:
                // Scanning needs a login; without an access token the login screen opens.
                if (!StringUtil.isBlank(DataManager.getInstance(context).getAccessToken()))
                {
                    Bundle b = new Bundle();
                    b.putInt("rechargeType", 0);
                    openActivity(MipcaActivity.class, b);
                } else
                    openActivity(LoginActivity.class);
                break;
            case R.id.cvPower:
                // The power application screen gets the shown address, codes, city and province.
                Bundle b = new Bundle();
                b.putString("address", tvCurAddress.getText().toString());
                b.putString("cityCode", Constant.cityCode);
                b.putString("provinceCode", Constant.provinceCode);
                b.putString("city", tvCityName.getText().toString());
                b.putString("province", provinceName);
                openActivity(PowerApplyActivity.class, b);
                break;
            case R.id.tvMultiCharge:
                rechargePresenter.getMultiCharge(Constant.provinceCode, Constant.cityCode);
                showPd();
                break;
            case R.id.llAppointment:
                // The picker posts the chosen TimeBean to mHandler as message 1.
                presenter.showTimeSelect(mHandler);
                break;
            case R.id.tvCocurrent1:
                // Only one of the two types is selected at a time: the picked one turns blue and
                // the other turns grey.
                rechargeType = 1;
                tvCocurrent1.setTextColor(context.getResources().getColor(R.color.blue));
                tvCocurrent1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                tvExchange1.setTextColor(context.getResources().getColor(R.color.text_color));
                tvExchange1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                break;
            case R.id.tvExchange1:
                rechargeType = 0;
                tvExchange1.setTextColor(context.getResources().getColor(R.color.blue));
                tvExchange1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                tvCocurrent1.setTextColor(context.getResources().getColor(R.color.text_color));
                tvCocurrent1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                break;
            case R.id.tvFastCharge1:
                // Only one of the two speeds is selected at a time; the value goes with the next
                // one-key or appointment request.
                speedType = 0;
                tvFastCharge1.setTextColor(context.getResources().getColor(R.color.blue));
                tvFastCharge1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                tvTrickleCharge1.setTextColor(context.getResources().getColor(R.color.text_color));
                tvTrickleCharge1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                break;
            case R.id.tvTrickleCharge1:
                speedType = 1;
                tvTrickleCharge1.setTextColor(context.getResources().getColor(R.color.blue));
                tvTrickleCharge1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                tvFastCharge1.setTextColor(context.getResources().getColor(R.color.text_color));
                tvFastCharge1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                break;
            case R.id.tvCallCar:
                // State 1: the one-key quote is sent back to confirm it, and the countdown stops
                // so it cannot reset the panel mid-request.
                if (showConfirmed == 1)
                {
                    if (callCarModel != null)
                    {
                        Confirm confirm = new Confirm();
                        confirm.setCallFee(callCarModel.getCallFee());
                        confirm.setSelectTime(callCarModel.getSelectTime());
                        confirm.setCity(Constant.cityCode);
                        confirm.setProvince(Constant.provinceCode);
                        confirm.setRunCode(callCarModel.getRunCode());
                        confirm.setDistance(callCarModel.getDistance());
                        confirm.setDestination(callCarModel.getDestination());
                        confirm.setLongitude(callCarModel.getLongitude());
                        confirm.setLatitude(callCarModel.getLatitude());
                        callCarPresenter.confirm(confirm);
                        showPd();
                        if (downTimer != null)
                            downTimer.cancel();
                    } else
                        com.tordeza.recharge.utils.T.showToast(context, "异常，请重新召车");
                } else if (showConfirmed == 0)
                {
                    // State 0 starts a request for the current mode: one-key sends the call point
                    // and choices, and its reply comes back as Constant.onekey.
                    if (callcarOrAppointment == 1)
                    {
                        Onekey onekey = new Onekey();
                        onekey.setLatitude(String.valueOf(callCarLat));
                        onekey.setLongitude(String.valueOf(callCarLog));
                        onekey.setType(rechargeType);
                        onekey.setSpeedType(speedType);
                        onekey.setDestination(tvAddress.getText().toString());
                        onekey.setCity(Constant.cityCode);
                        onekey.setProvince(Constant.provinceCode);
                        callCarPresenter.onekey(onekey);
                        showPd();
                    } else if (callcarOrAppointment == 2)
                    {
                        // An appointment needs a picked time that is not already past; the same
                        // joined time string is checked and sent.
                        if (appointmentTimeBean != null)
                        {
                            //验证
                            String curTime = appointmentTimeBean.getYear() + "-" + appointmentTimeBean.getMonth() + "-" + appointmentTimeBean.getDay() + " " + appointmentTimeBean.getHour() + ":" + appointmentTimeBean.getMinute() + ":00";
                            if (TimeUtil.isPastDate(curTime))
                            {
                                com.tordeza.recharge.utils.T.showToast(context, "过期时间，请重新选择");
                                return;
                            }
                            Reserver reserver = new Reserver();
                            reserver.setCity(Constant.cityCode);
                            reserver.setProvince(Constant.provinceCode);
                            reserver.setDestination(tvAddress.getText().toString());
                            reserver.setType(rechargeType);
                            reserver.setSpeedType(speedType);
                            reserver.setLatitude(String.valueOf(callCarLat));
                            reserver.setLongitude(String.valueOf(callCarLog));
                            reserver.setReserverTime(appointmentTimeBean.getYear() + "-" + appointmentTimeBean.getMonth() + "-" + appointmentTimeBean.getDay() + " " + appointmentTimeBean.getHour() + ":" + appointmentTimeBean.getMinute() + ":00");
                            callCarPresenter.reserver(reserver);
                            showPd();
                        } else
                        {
                            com.tordeza.recharge.utils.T.showToast(context, "请选择预约时间");
                        }
                    }
                } else if (showConfirmed == 2)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderRecordNum", exceptionModel.getOrderRecordNum());
                    bundle.putInt("type", 1);
                    bundle.putString("money", exceptionModel.getTotalFee());
                    openActivity(CallCarRechargeActivity.class, bundle);
                } else if (showConfirmed == 3)
                {
                    if (reserverModel != null)
                    {
                        ReserverConfirm confirm = new ReserverConfirm();
                        confirm.setCallFee(reserverModel.getCallFee());
                        confirm.setDestination(reserverModel.getDestination());
                        confirm.setCity(Constant.cityCode);
                        confirm.setProvince(Constant.provinceCode);
                        confirm.setRunCode(reserverModel.getRunCode());
                        confirm.setDistance(reserverModel.getDistance());
                        confirm.setLatitude(reserverModel.getLatitude());
                        confirm.setLongitude(reserverModel.getLongitude());
                        confirm.setSelectTime(reserverModel.getSelectTime());
                        confirm.setReserverTime(appointmentTimeBean.getYear() + "-" + appointmentTimeBean.getMonth() + "-" + appointmentTimeBean.getDay() + " " + appointmentTimeBean.getHour() + ":" + appointmentTimeBean.getMinute() + ":00");
                        callCarPresenter.reserverConfirm(confirm);
                    } else
                        com.tordeza.recharge.utils.T.showToast(context, "异常，请重新预约");
                }
                break;
            case R.id.tvCancleCallCar:
                // A one-key quote is cancelled on the server by its run code; an appointment quote
                // is only dropped on screen.
                if (callcarOrAppointment == 1)
                {
                    callCarPresenter.cancleCall(callCarModel.getRunCode());
                    showPd();
                } else if (callcarOrAppointment == 2)
                {
                    cancleCallCar();
                }
                break;
        }
    }

    /**
     * Turns all three tabs grey with white cards, then marks the chosen one with white text on a
     * blue card.
     */
    private void changeState(int tvId, int cvId)
    {
        tv1.setTextColor(context.getResources().getColor(R.color.home_gray));
        tv2.setTextColor(context.getResources().getColor(R.color.home_gray));
        tv3.setTextColor(context.getResources().getColor(R.color.home_gray));
        TextView tv = (TextView) ViewHolder.init(activity, tvId);
        tv.setTextColor(context.getResources().getColor(R.color.white));

        cv1.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        cv2.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        cv3.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        CardView cv = (CardView) ViewHolder.init(activity, cvId);
        cv.setCardBackgroundColor(context.getResources().getColor(R.color.blue));
    }

    /**
     * Clicks inside the drawer headers. Menu items that need a login open the login screen when
     * there is no access token, and close the drawer after opening their screen.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rivUser:
                if (!StringUtil.isBlank(DataManager.getInstance(context).getAccessToken()))
                {
                    openActivity(UserInfoActivity.class);
                    drawerLayout.closeDrawer(Gravity.START);
                } else
                    openActivity(LoginActivity.class);
                break;
            case R.id.ll_Order:
                if (!StringUtil.isBlank(DataManager.getInstance(context).getAccessToken()))
                {
                    // The order list matches the power type: charging orders for 0, power orders
                    // for any other value.
                    if (Constant.powerType == 0)
                        openActivity(MineOrderListActivity.class);
                    else
                        openActivity(MinePowerOrderListActivity.class);
                    drawerLayout.closeDrawer(Gravity.START);
                } else
                    openActivity(LoginActivity.class);
                break;
            case R.id.ll_wallet:
                if (!StringUtil.isBlank(DataManager.getInstance(context).getAccessToken()))
                {
                    openActivity(MyWalletNoDetailsActivity.class);
                    drawerLayout.closeDrawer(Gravity.START);
                } else
                    openActivity(LoginActivity.class);
                break;

            case R.id.ll_travell_order:
                openActivity(MineInfoListActivity.class);
                break;
            case R.id.ll_Preferences:
                if (!StringUtil.isBlank(DataManager.getInstance(context).getAccessToken()))
                {
                    openActivity(SettingsActivity.class);
                    drawerLayout.closeDrawer(Gravity.START);
                } else
                    openActivity(LoginActivity.class);
                break;


            // These two only change appearance.
            case R.id.tvCocurrent:
                tvCocurrent.setTextColor(context.getResources().getColor(R.color.blue));
                tvCocurrent.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                tvExchange.setTextColor(context.getResources().getColor(R.color.text_color));
                tvExchange.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                break;
            case R.id.tvExchange:
                tvExchange.setTextColor(context.getResources().getColor(R.color.blue));
                tvExchange.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                tvCocurrent.setTextColor(context.getResources().getColor(R.color.text_color));
                tvCocurrent.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                break;
            // Each filter option toggles between 0 (selected, blue) and 1 (not selected, grey).
            case R.id.tvFastFill:
                if (filSpeedType1 == 0)
                {
                    filSpeedType1 = 1;
                    tvFastFill.setTextColor(context.getResources().getColor(R.color.text_color));
                    tvFastFill.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                } else
                {
                    filSpeedType1 = 0;
                    tvFastFill.setTextColor(context.getResources().getColor(R.color.blue));
                    tvFastFill.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                }
                break;
            case R.id.tvTrickleCharge:
                if (filSpeedType2 == 0)
                {
                    filSpeedType2 = 1;
                    tvTrickleCharge.setTextColor(context.getResources().getColor(R.color.text_color));
                    tvTrickleCharge.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                } else
                {
                    filSpeedType2 = 0;
                    tvTrickleCharge.setTextColor(context.getResources().getColor(R.color.blue));
                    tvTrickleCharge.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                }
                break;
            case R.id.tvStatus1:
                if (filState1 == 0)
                {
                    filState1 = 1;
                    tvStatus1.setTextColor(context.getResources().getColor(R.color.text_color));
                    tvStatus1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                } else
                {
                    filState1 = 0;
                    tvStatus1.setTextColor(context.getResources().getColor(R.color.blue));
                    tvStatus1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                }
                break;
            case R.id.tvStatus2:
                if (filState2 == 0)
                {
                    filState2 = 1;
                    tvStatus2.setTextColor(context.getResources().getColor(R.color.text_color));
                    tvStatus2.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
                } else
                {
                    filState2 = 0;
                    tvStatus2.setTextColor(context.getResources().getColor(R.color.blue));
                    tvStatus2.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_blue_border1));
                }
                break;
            // Clears the filter, stops any running loop and starts the unfiltered reload.
            case R.id.tvReset:
                //重置右侧数据
                resetRightFiltrate();
                cancleRechargeHandle();
                handler.removeMessages(1);
                handler.sendEmptyMessage(0);
                com.tordeza.recharge.utils.T.showToast(context, "重置成功");
                if (drawerLayout.isDrawerOpen(Gravity.END))
                {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                isFiltrate = false;
                break;
            // Builds a filter around the shown position and replaces the unfiltered loop with the
            // filtered one.
            case R.id.tvAffirm:
                //按筛选条件重新请求
                if (drawerLayout.isDrawerOpen(Gravity.END))
                {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                filter = new GetChargingVehicleInfoList();
                filter.setCity(StringUtil.String2int(Constant.cityCode));
                filter.setProvince(StringUtil.String2int(Constant.provinceCode));
                filter.setLatitude(showPositionlat);
                filter.setLongitude(showPositionlog);
                //两项都选或都不选时不按速度筛选
                if ((filSpeedType1 != 1 || filSpeedType2 != 1) && (filSpeedType1 != 0 || filSpeedType2 != 0))
                {
                    if (filSpeedType1 == 0)
                        filter.setSpeedType("0");
                    if (filSpeedType2 == 0)
                        filter.setSpeedType("1");
                }
                if ((filState1 != 1 || filState2 != 1) && (filState1 != 0 || filState2 != 0))
                {
                    if (filState1 == 0)
                        filter.setState("0");
                    if (filState2 == 0)
                        filter.setState("1");
                }
                // The distance is typed in kilometres and sent in metres: "5" becomes 5000. A
                // blank field uses the number in the hint.
                String dis = etDistance.getText().toString();
                int distance;
                if (!StringUtil.isBlank(dis))
                {
                    distance = StringUtil.String2int(dis) * 1000;
                } else
                {
                    distance = StringUtil.String2int(etDistance.getHint().toString()) * 1000;
                }
                filter.setDistance(distance);
                cancleRechargeHandle();
                handler.removeMessages(0);
                handler.sendEmptyMessage(1);
                // From now on, camera moves re-run the filter once they leave its radius.
                isFiltrate = true;
                break;
        }
    }


    /**
     * Finds the named district and moves the shown position and call point to its centre. The
     * camera jumps there unless the picked city is the device's own, and the address label is
     * geocoded for that point.
     */
    private void initDistrictSearch(String city)
    {
        DistrictSearch districtSearch = new DistrictSearch(context);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(city);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener()
        {
            @Override
            public void onDistrictSearched(DistrictResult districtResult)
            {
                List<DistrictItem> districtItems = districtResult.getDistrict();
                // With no match nothing changes, and the positions stay where they were.
                if (districtItems == null || districtItems.size() == 0)
                    return;
                DistrictItem item = districtItems.get(0);
                LatLng latLng = new LatLng(item.getCenter().getLatitude(), item.getCenter().getLongitude());
                showPositionlog = latLng.longitude;
                showPositionlat = latLng.latitude;
                callCarLog = latLng.longitude;
                callCarLat = latLng.latitude;
                if (!isCurLocation)
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                presenter.getAddress(new LatLonPoint(latLng.latitude, latLng.longitude), context, tvCurAddress);
            }
        });
        districtSearch.searchDistrictAnsy();
    }

    /**
     * Stores the first match's adcode as both the current and the device city code; the reload
     * fires only once the province lookup has finished too.
     */
    private void initDistrictSearchCity(String city)
    {
        DistrictSearch districtSearch = new DistrictSearch(context);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(city);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener()
        {
            @Override
            public void onDistrictSearched(DistrictResult districtResult)
            {
                List<DistrictItem> districtItems = districtResult.getDistrict();
                if (districtItems == null || districtItems.size() == 0)
                    return;
                DistrictItem item = districtItems.get(0);
                Constant.cityCode = item.getAdcode();
                Constant.curCityCode = item.getAdcode();
                isGetCityCode = true;
                if (isGetProvinceCode)
                {
                    handler.sendEmptyMessage(0);
                }
            }
        });
        districtSearch.searchDistrictAnsy();
    }

    /**
     * The province counterpart of the city lookup; the second of the two to finish sends reload
     * message 0.
     */
    private void initDistrictSearchProvince(String province)
    {
        DistrictSearch districtSearch = new DistrictSearch(context);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(province);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener()
        {
            @Override
            public void onDistrictSearched(DistrictResult districtResult)
            {
                List<DistrictItem> districtItems = districtResult.getDistrict();
                if (districtItems == null || districtItems.size() == 0)
                    return;
                DistrictItem item = districtItems.get(0);
                Constant.provinceCode = item.getAdcode();
                Constant.curProvinceCode = item.getAdcode();
                isGetProvinceCode = true;
                if (isGetCityCode)
                {
                    handler.sendEmptyMessage(0);
                }
            }
        });
        districtSearch.searchDistrictAnsy();
    }

    /**
     * Tears down in order: the map view, the countdown, the location client, both loops' pending
     * messages and the EventBus registration, so no timer or message reaches a destroyed activity.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        if (downTimer != null)
            downTimer.cancel();
        locationClient.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        abnormalHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on every return to this screen, including back from the permission, city and address
     * screens.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
        // In charging mode every resume resets the screen to browse mode with both marker types
        // on, whatever mode was active before, unless the call panel is open (an address picked
        // for it returns here). llStart ends up INVISIBLE.
        if (Constant.powerType == 0)
        {
            llRecharge.setVisibility(View.VISIBLE);
            llPower.setVisibility(View.GONE);
            llFiltrate.setVisibility(View.VISIBLE);
            if (callcarOrAppointment == 0)
            {
                llStart.setVisibility(View.GONE);
            } else
            {
                llStart.setVisibility(View.VISIBLE);
            }
            if (!isCallCar)
            {
                radioGroup.setVisibility(View.VISIBLE);
                callcarOrAppointment = 0;
                changeState(R.id.tv1, R.id.cv1);
                radioGroup.setVisibility(View.VISIBLE);
                llStart.setVisibility(View.INVISIBLE);
                isShowFixMarket = true;
                isShowPowerMarket = true;
            }
        } else
        {
            llPower.setVisibility(View.VISIBLE);
            llRecharge.setVisibility(View.GONE);
            llFiltrate.setVisibility(View.GONE);
            llStart.setVisibility(View.GONE);
        }


        // Permissions are checked on every resume; the permissions screen answers with request
        // code 0.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS))
        {
            startPermissionsActivity();
        }
    }

    private void startPermissionsActivity()
    {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }


    /**
     * Paired with onResume so the map stops drawing while hidden.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    /**
     * Lets the MapView save its own state with the activity's.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Back never leaves through the default path; it goes to exit and the event is reported as not
     * handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The first back press shows a toast and opens a 2000 ms window; a second press inside it
     * finishes the activity and ends the process.
     */
    private void exit()
    {
        if (!isExit)
        {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出富能宝", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else
        {
            finish();
            System.exit(0);
        }
    }

    /**
     * Sets the filter header's minimum height to the drawer height minus the status bar: an 1800
     * px drawer with a 72 px bar gives 1728. When the bar's height cannot be found, 80 px is used.
     */
    @Override
    public void onGlobalLayout()
    {
        if (!isGlobal)
        {
            int rid = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (rid > 0)
            {
                int statusBarHeight = getResources().getDimensionPixelSize(rid);
                NavHeadViewRight.setMinimumHeight(navViewRight.getHeight() - statusBarHeight);
            } else
            {   //获取不到状态栏高度时按80处理
                NavHeadViewRight.setMinimumHeight(navViewRight.getHeight() - 80);
            }
            isGlobal = true;
        }
    }

    /**
     * Hides every part of the call panel, including the selectors and the appointment row.
     */
    private void setCallCarGone()
    {
        llCallCar2.setVisibility(View.GONE);
        llCallCar.setVisibility(View.GONE);
        llException.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);
        llCallCar1.setVisibility(View.GONE);
        llAppointment.setVisibility(View.GONE);
    }

    /**
     * Counts down 60 000 ms in 1000 ms ticks, labelling the cancel button with the whole seconds
     * left: 59 000 ms shows 59s. When it ends, the quote is dropped back to the choosing state.
     */
    private void startCancelTime()
    {
        downTimer = new CountDownTimer(1 * 60 * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                tvCancleCallCar.setText("取消(" + millisUntilFinished / 1000 + "s" + ")");
            }

            @Override
            public void onFinish()
            {
                cancleCallCar();
            }
        }.start();

    }

    /**
     * Closes the call panel and restores browse controls and the user icon. setCallCarGone runs
     * last, so llCallCar1 and the appointment row end up hidden even though one is made visible
     * above.
     */
    private void resetAllLayout()
    {
        llCallCar.setVisibility(View.GONE);
        llFunction.setVisibility(View.VISIBLE);
        cvAddress.setVisibility(View.VISIBLE);
        ivUser.setImageResource(R.mipmap.header);
        llAppointment.setVisibility(View.GONE);
        isCallCar = false;
        showConfirmed = 0;
        tvCallCar.setText("一键召车");
        llCallCar1.setVisibility(View.VISIBLE);
        llUser.setVisibility(View.VISIBLE);
        tvCancleCallCar.setVisibility(View.GONE);
        setCallCarGone();
    }

    /**
     * Returns every filter option to unselected (1), greys all six buttons and empties the
     * distance field, so the hint's value applies next time.
     */
    private void resetRightFiltrate()
    {
        tvCocurrent.setTextColor(context.getResources().getColor(R.color.text_color));
        tvCocurrent.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
        tvExchange.setTextColor(context.getResources().getColor(R.color.text_color));
        tvExchange.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
        filSpeedType1 = 1;
        filSpeedType2 = 1;
        tvFastFill.setTextColor(context.getResources().getColor(R.color.text_color));
        tvFastFill.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
        tvTrickleCharge.setTextColor(context.getResources().getColor(R.color.text_color));
        tvTrickleCharge.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
        filState1 = 1;
        filState2 = 1;
        tvStatus1.setTextColor(context.getResources().getColor(R.color.text_color));
        tvStatus1.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
        tvStatus2.setTextColor(context.getResources().getColor(R.color.text_color));
        tvStatus2.setBackground(context.getResources().getDrawable(R.drawable.shape_arc_gray1_border));
        etDistance.setText("");
    }

    /**
     * Stops both reload chains; callers send the message they want right after.
     */
    private void cancleRechargeHandle()
    {
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    /**
     * Applies a city from a picker bundle: the int codes become the Constant codes, the label and
     * shown city follow, the reload restarts, and the empty-city toast may show again.
     */
    public void changeCity(Bundle bundle)
    {
        Constant.cityCode = String.valueOf(bundle.getInt("cityCode"));
        Constant.provinceCode = String.valueOf(bundle.getInt("provinceCode"));
        tvCityName.setText(bundle.getString("cityName"));
        Constant.homeShowLocationCity = bundle.getString("cityName");
        cancleRechargeHandle();
        handler.sendEmptyMessage(0);
        isShowNoCar = false;
    }

    /**
     * Callback for a reverse-geocode result; the camera listener passes one to
     * presenter.getAddress to react to city changes.
     */
    public interface OnchangePositionListener
    {
        void setOnchangePosition(RegeocodeResult result);
    }

    /**
     * Without an access token it opens login (single top) with a toast; otherwise it requests user
     * info, and the reply opens the drawer.
     */
    private void openLeftUser()
    {
        if (StringUtil.isBlank(DataManager.getInstance(context).getAccessToken()))
        {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            com.tordeza.recharge.utils.T.showToast(context, "请先登录");
        } else
            userInfoPresenter.getUserInfo();
    }

    private void openRight()
    {
        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * Measures each vehicle's straight-line distance from the device position, not the map centre,
     * stores it on the bean and sorts nearest first. The comparator truncates the float
     * difference: 300.7 against 300.2 gives 0, so those two count as equal.
     */
    private void sortVehicleListData()
    {
        for (int x = 0; x < dataVehicleList.size(); x++)
        {
            GetChargingVehicleInfoListModel.ListBean item = dataVehicleList.get(x);
            float distance = AMapUtils.calculateLineDistance(new LatLng(Constant.curLocationLat, Constant.curLocationLog), new LatLng(item.getLatitude(), item.getLongitude()));
            dataVehicleList.get(x).setDistance(distance);
        }
        Collections.sort(dataVehicleList, new Comparator<GetChargingVehicleInfoListModel.ListBean>()
        {
            @Override
            public int compare(GetChargingVehicleInfoListModel.ListBean o1, GetChargingVehicleInfoListModel.ListBean t1)
            {
                return (int) (o1.getDistance() - t1.getDistance());
            }
        });
    }

    /**
     * Same distance sort for stations, also measured from the device position and with the same
     * truncating comparator.
     */
    private void sortStationListData()
    {
        for (int x = 0; x < dataStationList.size(); x++)
        {
            GetChargingStationInfoListModel.ListBean item = dataStationList.get(x);
            float distance = AMapUtils.calculateLineDistance(new LatLng(Constant.curLocationLat, Constant.curLocationLog), new LatLng(item.getLatitude(), item.getLongitude()));
            dataStationList.get(x).setDistance(distance);
        }
        Collections.sort(dataStationList, new Comparator<GetChargingStationInfoListModel.ListBean>()
        {
            @Override
            public int compare(GetChargingStationInfoListModel.ListBean o1, GetChargingStationInfoListModel.ListBean t1)
            {
                return (int) (o1.getDistance() - t1.getDistance());
            }
        });
    }
}
