/*
 * Shows the details of one charging station picked from a list. onCreate hides the window, wires
 * the click handlers, sets up the photo banner and a four-column grid, and then asks
 * QueryPresenter for the station's details using the id in the intent's "data" extra. The answer
 * comes back through onSuccess, which stores the model and fills the views in setViewData; onError
 * also reveals the screen. The stored model and dataItem are shared state read later by the
 * comment and navigation click handlers. The banner timer follows the resume, pause and destroy
 * callbacks.
 */
package com.tordeza.recharge.ui.view.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.LocalImgAdapter;
import com.tordeza.recharge.adpter.PowerInfosAdapter;
import com.tordeza.recharge.model.GetChargingStationDetailModel;
import com.tordeza.recharge.model.GetChargingStationInfoListModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.presenter.query.QueryPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.CarCommentActivity;
import com.tordeza.recharge.ui.view.map.PlanPathActivity;
import com.tordeza.recharge.utils.DistanceUtil;
import com.tordeza.recharge.utils.DrawableUtils;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.widget.GridSpacingItemDecoration;

import java.util.ArrayList;

/**
 * The base is typed with HomePresenter, yet the detail request goes through querycarPresenter,
 * which initView creates.
 */
public class FixedDetailActivity extends BaseActivity<HomePresenter>implements BaseView,LocalImgAdapter.BannerCallback {

    /**
     * The same list object is passed to every LocalImgAdapter given to the banner. It starts with
     * one placeholder entry so the banner has an item before the response arrives.
     */
    private ArrayList<String> bannerList=new ArrayList<>();
    /**
     * PowerInfosAdapter keeps this list object, so it is refilled in place and never replaced with
     * a new list.
     */
    private ArrayList<String> powerInfoList=new ArrayList<>();
    /**
     * Set in initData from the launching intent. Its id drives the detail request, and its
     * coordinates become the route's end point.
     */
    private GetChargingStationInfoListModel.ListBean dataItem;
    QueryPresenter querycarPresenter;
    private PowerInfosAdapter mPowerInfosAdapter;
    /**
     * Null until a successful detail response arrives in onSuccess.
     */
    private GetChargingStationDetailModel mGetChargingStationDetailModel;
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
    @Bind(R.id.tv_fix_distance)
    TextView tvFixDistance;
    @Bind(R.id.tv_fix_nav)
    TextView tvFixNav;
    @Bind(R.id.lly_fix_distance)
    LinearLayout llyFixDistance;
    @Bind(R.id.tv_fix_title)
    TextView tvFixTitle;
    @Bind(R.id.tv_fix_location)
    TextView tvFixLocation;
    @Bind(R.id.tv_empty_zhiliu)
    TextView tvEmptyZhiliu;
    @Bind(R.id.tv_empty_jiaoliu)
    TextView tvEmptyJiaoliu;
    @Bind(R.id.iv_open_state)
    ImageView ivOpenState;
    @Bind(R.id.tv_open_time)
    TextView tvOpenTime;
    @Bind(R.id.tv_workday_time)
    TextView tvWorkdayTime;
    @Bind(R.id.tv_holiday_time)
    TextView tvHolidayTime;
    @Bind(R.id.tv_elec_title)
    TextView tvElecTitle;
    @Bind(R.id.tv_workday_unit)
    TextView tvWorkdayUnit;
    @Bind(R.id.tv_holiday_price)
    TextView tvHolidayPrice;
    @Bind(R.id.lly_elec_unit)
    LinearLayout llyElecUnit;
    @Bind(R.id.lly_elec_time)
    LinearLayout llyElecTime;
    @Bind(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.lly_recycle_view)
    LinearLayout llyRecycleView;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen stays hidden until onSuccess or onError calls setVisible(true).
        setVisible(false);
        super.onCreate(savedInstanceState);
        bindEvent();
        // The order matters. initView creates querycarPresenter, and initData uses it straight
        // away, so swapping these two calls would hit a null presenter.
        initView();
        initData();
    }

    @Override
    protected int setView() {
        return R.layout.activity_fixed_detail;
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

    private void initView() {
        // Placeholder that setViewData replaces with the station's photos or the fallback image.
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
        mLBanners.setAdapter(new LocalImgAdapter(this,this),bannerList);

        // Four columns, filled top to bottom. Each power-info entry takes one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);

        mPowerInfosAdapter=new PowerInfosAdapter(this,powerInfoList);
        recyclerview.setAdapter(mPowerInfosAdapter);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(4,4,true));
        recyclerview.scrollToPosition(0);

        // Attaching this activity as the presenter's BaseView is what routes the results to
        // onSuccess and onError.
        querycarPresenter=new QueryPresenter();
        querycarPresenter.attachView(this,context);
    }

    private void initData() {
        navTitle.setText("充电站场");
        navTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.raw_station),null,null,null);
        // Precondition: the launching intent must carry extras with a serializable ListBean under
        // "data". Without extras, getExtras() returns null and this line fails.
        dataItem= (GetChargingStationInfoListModel.ListBean) getIntent().getExtras().getSerializable("data");
        // The progress dialog shown here is hidden by hidePd in onSuccess or onError, whichever
        // answers.
        showPd();
        querycarPresenter.getChargingStationDetail(Integer.valueOf(dataItem.getId()));
    }
    /**
     * Fills every detail view from the stored model and does nothing while it is null.
     */
    private void setViewData() {
        if (mGetChargingStationDetailModel!=null){
            tvFixTitle.setText(mGetChargingStationDetailModel.getName());
            // AMapUtils.calculateLineDistance gives the straight-line distance in metres between
            // the current location held in Constant and the station. DistanceUtil turns that into
            // the displayed kilometre text.
            float distance= AMapUtils.calculateLineDistance(new LatLng( Constant.curLocationLat, Constant.curLocationLog),new LatLng(mGetChargingStationDetailModel.getLatitude(),mGetChargingStationDetailModel.getLongitude()));
            tvFixDistance.setText(DistanceUtil.getDistanceInKm(distance));
            tvFixLocation.setText(mGetChargingStationDetailModel.getAddress());
            // The workday line always comes from the first fee entry. The holiday line comes from
            // the second entry, or repeats the first when only one exists; for example, with one
            // entry both lines show the same text. Each line is the first element of the entry's
            // array, five spaces, then the rate followed by "元/度". Each entry used must have at
            // least one array element.
            if (mGetChargingStationDetailModel.getMultiFees()!=null&&mGetChargingStationDetailModel.getMultiFees().size()>0){
                tvWorkdayUnit.setText(mGetChargingStationDetailModel.getMultiFees().get(0).getArray().get(0)+"     "+mGetChargingStationDetailModel.getMultiFees().get(0).getRate()+"元/度");
                if (mGetChargingStationDetailModel.getMultiFees().size()==1){
                    tvHolidayPrice.setText(mGetChargingStationDetailModel.getMultiFees().get(0).getArray().get(0)+"     "+mGetChargingStationDetailModel.getMultiFees().get(0).getRate()+"元/度");
                }else {
                    tvHolidayPrice.setText(mGetChargingStationDetailModel.getMultiFees().get(1).getArray().get(0)+"     "+mGetChargingStationDetailModel.getMultiFees().get(1).getRate()+"元/度");
                }

            }
            // Free count over total. For example, alterFree 2 and alterCount 5 give "交流2/共5个"; the
            // DC line below follows the same pattern.
            tvEmptyJiaoliu.setText("交流"+mGetChargingStationDetailModel.getAlterFree()+"/共"+mGetChargingStationDetailModel.getAlterCount()+"个");
            tvEmptyZhiliu.setText("直流"+mGetChargingStationDetailModel.getCurrentFree()+"/共"+mGetChargingStationDetailModel.getCurrentCount()+"个");
            // isOpen equal to 0 gives the grey icon; any other value gives the blue one.
            if (mGetChargingStationDetailModel.getIsOpen()==0){
                ivOpenState.setImageResource(R.drawable.ic_check_circle_grey_800_24dp);
            }else {
                ivOpenState.setImageResource(R.drawable.ic_check_circle_blue_500_24dp);
            }
            // A new adapter is set rather than notified. With no photos the banner gets the
            // backend's fallback image, so it never ends up empty.
            if (mGetChargingStationDetailModel.getPhotoUrl()!=null&&mGetChargingStationDetailModel.getPhotoUrl().size()>0){
                bannerList.clear();
                bannerList.addAll(mGetChargingStationDetailModel.getPhotoUrl());
                mLBanners.setAdapter(new LocalImgAdapter(this,this),bannerList);
            }else {
                bannerList.clear();
                // Fallback image path built from the server URL, used when the station has no
                // photos.
                bannerList.add(dataManager.getServerUrl() + "images/noImage.jpg");
                mLBanners.setAdapter(new LocalImgAdapter(this,this),bannerList);
            }
            // A null or empty power-info list hides the whole grid container. Otherwise the shared
            // list is refilled and the adapter created in initView is told to redraw.
            if (mGetChargingStationDetailModel.getPowerInfos()==null||mGetChargingStationDetailModel.getPowerInfos().isEmpty()){
                llyRecycleView.setVisibility(View.GONE);
            }else {
                llyRecycleView.setVisibility(View.VISIBLE);
                powerInfoList.clear();
                powerInfoList.addAll(mGetChargingStationDetailModel.getPowerInfos());
                mPowerInfosAdapter.notifyDataSetChanged();
            }
            // The same comment count shown here decides, in the click handler, whether the comment
            // screen opens.
            tvComment.setText("评论("+mGetChargingStationDetailModel.getCommentCount()+")");
            ratingBar.setCountSelected(mGetChargingStationDetailModel.getSroce());
            // The operator name replaces the current text of tvFixName only when StringUtil
            // reports it as not empty. Otherwise the layout's text stays.
            if (!StringUtil.isEmpty(mGetChargingStationDetailModel.getOperatorName(),true)){
                tvFixName.setText(mGetChargingStationDetailModel.getOperatorName());
            }
            getResources().getDrawable(R.drawable.end);
            // Load the operator logo off the UI thread, then show it above the operator name. The
            // view is held here, as the unbind nulls the field when the user leaves first.
            final TextView name = tvFixName;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Drawable drawable = DrawableUtils.loadImageFromNetwork(mGetChargingStationDetailModel.getOperatorLogoUrl());
                    // Views may only be changed on the UI thread, so the loaded drawable is posted
                    // back through the view. A logo that could not be fetched leaves the name as is.
                    if (drawable == null) {
                        return;
                    }
                    name.post(new Runnable() {
                        @Override
                        public void run() {
                            drawable.setBounds(0, 0, dp2px(context,40), dp2px(context,40));
                            name.setCompoundDrawables(null,drawable,null,null);
                        }
                    });
                }
            }).start();
        }
    }
    /**
     * Converts density-independent pixels to whole pixels by multiplying by the screen density.
     * Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 +
     * 0.5 = 23.0, so 23.
     */
    public static  int dp2px( Context context, float dipValue)
    {
        float scale =context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }
    /**
     * Must run after the views are bound, because it dereferences iv_back, tvComment and tvFixNav.
     */
    private void bindEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvFixNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A View keeps only one click listener, so this listener replaces the empty one set on
        // tvComment above. The same holds for tvFixNav further down.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment list only when the count is above zero, passing the station id
                // as a string under "chargingVehicleId". Otherwise it shows the toast "没有评论".
                if (mGetChargingStationDetailModel.getCommentCount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chargingVehicleId",String.valueOf(mGetChargingStationDetailModel.getId()));
                    openActivity(CarCommentActivity.class, bundle);
                } else {
                    T.showToast(getApplication(),"没有评论");
                }
            }
        });
        tvFixNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route starts at the current location held in Constant. It ends at the
                // coordinates from the list item dataItem, not from the detail model.
                Bundle bundle=new Bundle();
                bundle.putDouble("endLatitude",dataItem.getLatitude());
                bundle.putDouble("endLongitude",dataItem.getLongitude());
                bundle.putDouble("startLongitude", Constant.curLocationLog);
                bundle.putDouble("startLatitude",Constant.curLocationLat);
                openActivity(PlanPathActivity.class,bundle);
            }
        });


    }

    @Override
    public void onClickItem(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner's auto-play timer runs only while the activity is in the foreground: it
        // starts here and stops in onPause.
        mLBanners.startImageTimerTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLBanners.stopImageTimerTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLBanners != null) {
            // Clears the banner's timer task so it does not outlive the screen. The null check
            // covers a banner field that was never set or was cleared by unbind.
            mLBanners.clearImageTimerTask();
        }
    }


    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        hidePd();
        setVisible(true);
        // The tag identifies which request answered. Only the station-detail tag stores a model
        // and fills the views, although every tag hides progress and shows the screen.
        if (tag== Constant.getChargingStationDetail){
            mGetChargingStationDetailModel= (GetChargingStationDetailModel) model;
            setViewData();
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Only serverError shows a message here. Every code hides progress and shows the screen.
        hidePd();
        setVisible(true);
        if (errcode == Constant.noNet) {
            hidePd();
        } else if (errcode == Constant.serverError) {
            T.showToast(context, "服务器忙");
        } else if (errcode == Constant.errorForToken) {

        }
    }
}
