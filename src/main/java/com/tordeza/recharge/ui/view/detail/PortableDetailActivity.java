/*
 * Shows one charging vehicle's details, starting from a list item passed in the intent extra
 * "data". onCreate attaches click listeners, sets up the image banner and two presenters, opens a
 * progress dialog and requests the detail by the item's id. onSuccess stores the detail and fills
 * the views, including a distance, labels, an image list and a reverse-geocoded address. A
 * separate tag opens a popup of charge prices. bindEvent and initView dereference bound views, so
 * they rely on the views being bound by the time super.onCreate returns. The banner's timer
 * follows onResume, onPause and onDestroy.
 */
package com.tordeza.recharge.ui.view.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.transformer.TransitionEffect;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.LocalImgAdapter;
import com.tordeza.recharge.model.GetChargingVehicleDetailModel;
import com.tordeza.recharge.model.GetChargingVehicleInfoListModel;
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.model.ShowMultiChargeModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.presenter.query.QueryPresenter;
import com.tordeza.recharge.ui.presenter.recharge.RechargePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.CarCommentActivity;
import com.tordeza.recharge.ui.view.map.PlanPathActivity;
import com.tordeza.recharge.utils.DistanceUtil;
import com.tordeza.recharge.utils.PopupWindowUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the BaseView for both presenters, so all their results arrive in onSuccess and onError.
 * It is also the banner adapter's click callback.
 */
public class PortableDetailActivity extends BaseActivity<HomePresenter> implements BaseView, LocalImgAdapter.BannerCallback {


    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.rlNav)
    RelativeLayout rlNav;
    @Bind(R.id.banners)
    LMBanners mLBanners;
    @Bind(R.id.tv_fix_name)
    TextView tvFixName;
    @Bind(R.id.lly_fix_distance)
    LinearLayout llyFixDistance;
    @Bind(R.id.tv_fix_distance)
    TextView tvDistance;
    @Bind(R.id.tv_fix_nav)
    TextView tvFixNav;
    @Bind(R.id.tv_fix_title)
    TextView tvFixTitle;
    @Bind(R.id.tv_fix_location)
    TextView tvFixLocation;
    @Bind(R.id.tv_portable_carplate)
    TextView tvCarplate;
    @Bind(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_portable_zhichong)
    TextView tvZhiChong;
    @Bind(R.id.tv_portable_kuaichong)
    TextView tvKuaiChong;
    @Bind(R.id.tv_portable_gonglue)
    TextView tvGonglve;
    @Bind(R.id.tv_voltage_max)
    TextView tv_voltage_max;
    @Bind(R.id.tv_voltage_num)
    TextView tvVoltgeNum;
    @Bind(R.id.tv_elec_num)
    TextView tv_elec_num;
    @Bind(R.id.tv_empty_num)
    TextView tvEmptyTnum;
    //几种电费
    @Bind(R.id.rll_mulite_price)
    RelativeLayout rllMuliteprice;
    /**
     * Holds the last multi-charge result. It is set only in onSuccess and handed to the presenter
     * and the price popup.
     */
    MultiChargeModel chargeModel;

    /**
     * Created in initView. initData uses it, so initView must run before initData or the detail
     * request throws.
     */
    QueryPresenter querycarPresenter;
    private RechargePresenter rechargePresenter;
    //定义一个需要填充的集合

    private ArrayList<String> bannerList = new ArrayList<>();

    /**
     * Stays null until the detail response arrives. setViewData and the comment click both check
     * for null first.
     */
    private GetChargingVehicleDetailModel mGetChargingVehicleDetailModel;
    /**
     * Read from the intent in initData. Both setViewData and the navigation click take coordinates
     * from it, so it must exist before either runs.
     */
    private GetChargingVehicleInfoListModel.ListBean dataItem;

    @Override
    protected int setView() {
        return R.layout.activity_protable_detail;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
    }


    /**
     * The order matters: listeners first, then the banner and presenters, and only then the
     * request that needs a presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 进行事件绑定及初始化
        bindEvent();
        initView();
        initData();
    }

    private void initView() {
        //加载轮播
        bannerList.add("");
        mLBanners.isGuide(false);
        mLBanners.setAutoPlay(true);
        mLBanners.setVertical(false);
        mLBanners.setScrollDurtion(2000);
        mLBanners.setCanLoop(true);
        mLBanners.setSelectIndicatorRes(R.drawable.guide_indicator_select);
        mLBanners.setUnSelectUnIndicatorRes(R.drawable.guide_indicator_unselect);
        mLBanners.setIndicatorBottomPadding(10);
        mLBanners.setIndicatorWidth(5);
        mLBanners.setHoriZontalTransitionEffect(TransitionEffect.Alpha);
        mLBanners.setDurtion(3000);
        mLBanners.showIndicatorLayout();
        mLBanners.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID);
        mLBanners.setAdapter(new LocalImgAdapter(this, this), bannerList);
        // Attaching this activity makes each presenter report back through onSuccess or onError,
        // told apart by tag.
        querycarPresenter = new QueryPresenter();
        querycarPresenter.attachView(this, context);
        rechargePresenter = new RechargePresenter();
        rechargePresenter.attachView(this, context);
    }

    private void initData() {
        navTitle.setText("移动电宝");
        navTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.raw_car), null, null, null);
        // Assumes the extras and the "data" entry are present and hold this list-item type. A
        // missing bundle or a different type fails here, before the request is sent.
        dataItem = (GetChargingVehicleInfoListModel.ListBean) getIntent().getExtras().getSerializable("data");
        // The progress dialog opened here is closed in onSuccess or onError.
        showPd();
        querycarPresenter.getChargingVehicleDetail(dataItem.getChargingVehicleId());
    }

    /****
     * 数据设置到界面
     */
    private void setViewData() {
        // Guards against a detail response that arrived null, in which case the screen keeps its
        // layout defaults.
        if (mGetChargingVehicleDetailModel == null) {
            return;
        }

        tvCarplate.setText(mGetChargingVehicleDetailModel.getPlateNumber());
        // AMapUtils returns the straight-line distance in metres between the current location
        // stored in Constant and the item's point. DistanceUtil then formats it for display.
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(Constant.curLocationLat, Constant.curLocationLog),
                new LatLng(dataItem.getLatitude(), dataItem.getLongitude()));
        tvDistance.setText(DistanceUtil.getDistanceInKm(distance));

        LatLonPoint latLonPoint = new LatLonPoint(dataItem.getLatitude(), dataItem.getLongitude());
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        // The search runs asynchronously. The location and title fields are filled later by the
        // listener, after the rest of this method has already set the other views.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only a success code with a full formatted address updates the views. Any other
                // result leaves the location and title texts unchanged.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        RegeocodeAddress address = result.getRegeocodeAddress();
                        tvFixLocation.setText(address.getFormatAddress() + "附近");
                        tvFixTitle.setText(address.getStreetNumber().getStreet());
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // 调用getFromLocationAsyn(query)方法
        geocoderSearch.getFromLocationAsyn(query);

        // A speedType of 0 picks the first label, and any other value, including unknown codes,
        // picks the second. The type field below works the same way.
        if (dataItem.getSpeedType() == 0) {
            tvKuaiChong.setText("快充");
        } else {
            tvKuaiChong.setText("慢充");
        }
        if (dataItem.getType() == 0) {
            tvZhiChong.setText("交流");
        } else {
            tvZhiChong.setText("直流");
        }
        tvGonglve.setText("功率：" + mGetChargingVehicleDetailModel.getTotalElectric() + "kW");
        tv_voltage_max.setText("最大电流：" + mGetChargingVehicleDetailModel.getRatedElectric() + "A");
        tvVoltgeNum.setText(mGetChargingVehicleDetailModel.getRatedVoltage() + "V");
        tv_elec_num.setText(mGetChargingVehicleDetailModel.getCurrentElectric() + "度");
        // With 2 free guns out of 4, the text reads the prefix, then "2/共4个".
        tvEmptyTnum.setText("当前空闲：" + mGetChargingVehicleDetailModel.getFreeGunNum() + "/共" + mGetChargingVehicleDetailModel.getChargingGunNum() + "个");

        // With an empty URL list the placeholder stays. Otherwise the list is replaced and a new
        // adapter is set, so the banner shows the server's images.
        if (mGetChargingVehicleDetailModel.getUrl().size() > 0) {
            bannerList.clear();
            bannerList.addAll(mGetChargingVehicleDetailModel.getUrl());
            mLBanners.setAdapter(new LocalImgAdapter(this, this), bannerList);
        }
        tvComment.setText("评论(" + mGetChargingVehicleDetailModel.getCommentCount() + ")");
    }

    /**************
     * 事件监听
     ***********************/

    private void bindEvent() {
        /***** 返回键 ******/
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //评论
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count arrives as a string, so a blank value or exactly "0" counts as no
                // comments. Either one shows a toast and opens nothing.
                if (mGetChargingVehicleDetailModel == null
                        || StringUtil.isBlank(mGetChargingVehicleDetailModel.getCommentCount()) || mGetChargingVehicleDetailModel.getCommentCount().equals("0")) {
                    T.showToast(getApplication(), "没有评论");
                    return;
                }
                Bundle mBundle = new Bundle();
                // CarCommentActivity receives the id as a string under the key
                // "chargingVehicleId".
                mBundle.putString("chargingVehicleId", String.valueOf(mGetChargingVehicleDetailModel.getChargingVehicleId()));
                openActivity(CarCommentActivity.class, mBundle);
            }
        });

        //路线导航
        tvFixNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The item's coordinates become the route end, and the current location stored in
                // Constant becomes the start.
                bundle.putDouble("endLatitude", dataItem.getLatitude());
                bundle.putDouble("endLongitude", dataItem.getLongitude());
                bundle.putDouble("startLongitude", Constant.curLocationLog);
                bundle.putDouble("startLatitude", Constant.curLocationLat);
                openActivity(PlanPathActivity.class, bundle);

            }
        });
        //几种电费
        rllMuliteprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests prices for the province and city codes stored in Constant. The dialog
                // shown next is closed in onSuccess or onError.
                rechargePresenter.getMultiCharge(Constant.provinceCode, Constant.cityCode);
                showPd();
            }
        });
    }

    /****
     * banner点击回调
     *
     * @param position
     */
    @Override
    public void onClickItem(int position) {

    }


    //先取消popWindow
    @Override
    public void onBackPressed() {
        // While the price popup is showing, Back only dismisses it, and the activity is left only
        // on a later press.
        if (PopupWindowUtil.getInstance(context).isShow()) {
            PopupWindowUtil.getInstance(context).cancalShareDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The auto-play timer runs only while the screen is visible. onPause stops it again.
        mLBanners.startImageTimerTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLBanners.stopImageTimerTask();
    }

    /**
     * 自定义的Activity执行onDestroy方法一定要调用super.onDestroy()这个方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the banner's timer task when the activity is destroyed.
        if (mLBanners != null) {
            mLBanners.clearImageTimerTask();
        }
    }


    /**
     * 加载网络数据
     */
    @Override
    protected void loadDataFromServer() {

    }

    /**
     * 是否加载 列表view
     *
     * @return
     */
    @Override
    protected boolean isShowList() {
        // Returning false tells BaseActivity this screen has no list view.
        return false;
    }

    /**
     * Cleared on each multi-charge result, then passed to the presenter together with the new
     * charge model.
     */
    List<ShowMultiChargeModel> modelList = new ArrayList<>();


    /**
     * The tag tells which request finished. A detail result refills the views, and a multi-charge
     * result opens the price popup.
     */
    @Override
    public void onSuccess(Object model, int tag) {
        hidePd();
        if (tag == Constant.getChargingVehicleDetail) {
            hidePd();
            mGetChargingVehicleDetailModel = (GetChargingVehicleDetailModel) model;
            setViewData();
        }

        if (tag == Constant.getMultiCharge) {
            hidePd();
            modelList.clear();
            chargeModel = (MultiChargeModel) model;
            // presenter is the HomePresenter inherited from BaseActivity, which is a separate
            // object from the two presenters created in initView.
            presenter.changeData(modelList, chargeModel);
            // The popup is anchored to the navigation bar and gets the raw model. onBackPressed
            // dismisses it through the same singleton.
            PopupWindowUtil.getInstance(context).showPrinceList(rlNav, chargeModel);
        }
    }

    /**
     * The tag is ignored, so a failed detail request and a failed price request are handled alike.
     * setViewData is not reached, so the views keep their layout defaults.
     */
    @Override
    public void onError(int errcode, int tag) {
        // Every error hides the progress dialog. A server error also shows a toast, and a token
        // error does nothing more.
        hidePd();
        if (errcode == Constant.noNet) {
            hidePd();
        } else if (errcode == Constant.serverError) {
            T.showToast(context, "服务器忙");
        } else if (errcode == Constant.errorForToken) {
        }
    }
}
