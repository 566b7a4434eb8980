/*
 * Builds and shows the app's popup windows: a charging-vehicle card, a power-supply vehicle card,
 * an electricity price list, and several invoice and repayment dialogs. Each show method inflates
 * a layout into a new PopupWindow, fills its views from the model passed in, wires click listeners
 * and then shows the window relative to the given view. Results go back to the caller only as
 * Handler messages, each dialog with its own what codes, so the screen that passes the Handler
 * decides what they mean. Every show method except the price list shares the popupwind field: it
 * closes whatever that field holds before building its own window, and cancalShareDialog and
 * isShow act on that field alone.
 */
package com.tordeza.recharge.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.CallCarFeeAdapter;
import com.tordeza.recharge.adpter.InvoiceContentAdapter;
import com.tordeza.recharge.adpter.InvoinceProAdapter;
import com.tordeza.recharge.adpter.MultiChargeAdapter;
import com.tordeza.recharge.model.GetChargingVehicleDetailModel;
import com.tordeza.recharge.model.GetInvoiceCache;
import com.tordeza.recharge.model.InvoincePro;
import com.tordeza.recharge.model.InvoinceSample;
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.model.ShowMultiChargeModel;
import com.tordeza.recharge.model.SupplyVehicleDetails;
import com.tordeza.recharge.model.request.InvoinceInfoBean;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.view.ListViewInScroll;
import com.tordeza.recharge.view.SmallStarView;
import com.tordeza.recharge.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowUtil {
    /**
     * The window this helper currently tracks. Show methods overwrite it, and cancalShareDialog
     * dismisses and clears it, so only one tracked window exists per helper at a time.
     */
    private PopupWindow popupwind;
    private Activity activity;
    private Context mContext;
    private DataManager dataManager;
    /**
     * Shared helper created by the first getInstance call. Later calls return it unchanged, so the
     * Context from that first call is the one used for every popup and geocode search it builds.
     */
    private static PopupWindowUtil instance;

    /**
     * The constructor is public, so a caller can also create its own helper, which then has a
     * separate popupwind field and does not close windows opened through the shared instance.
     */
    public PopupWindowUtil(Context context) {
        this.mContext = context;
        dataManager = DataManager.getInstance(mContext);
    }

    /**
     * Synchronized so that two threads making the first call still create one instance. The
     * context argument is ignored once the instance exists.
     */
    public synchronized static PopupWindowUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PopupWindowUtil(context);
        }
        return instance;
    }


    /**
     * Shows the bottom card for a charging vehicle. It fills plate, charge mode, current type, gun
     * counts, energy, distance and photos from the model, starts an address lookup, and reports
     * taps to handler as empty messages: 1001 for the path view, 1002 for the multi-charge area
     * and 1003 for comments. The card is shown before the lookup returns, so tvLocation keeps its
     * layout text until the callback fills it.
     */
    public void showCardetail(View view, final Handler handler, GetChargingVehicleDetailModel model, LatLng userLocal) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            // cancalShareDialog only dismisses a window that is showing. A tracked window that is
            // already hidden is simply replaced when the field is overwritten on the next line.
            cancalShareDialog();
        }
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_home_car_info, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwind.setBackgroundDrawable(dw);
        // All popups in this helper that set an animation use this same style, so they share one
        // enter and exit effect.
        popupwind.setAnimationStyle(R.style.take_photo_anim);
        TextView tvPlanPath = (TextView) popView.findViewById(R.id.tvPlanPath);
        SmallStarView starView = ViewHolder.init(popView, R.id.starView);
        TextView tvComment = (TextView) popView.findViewById(R.id.tvComment);
        LinearLayout llMultiCharge = (LinearLayout) popView.findViewById(R.id.llMultiCharge);
        LinearLayout llClose = (LinearLayout) popView.findViewById(R.id.llClose);
        TextView tvLogo = (TextView) popView.findViewById(R.id.tvLogo);
        TextView tvManner = (TextView) popView.findViewById(R.id.tvManner);
        TextView tvType = (TextView) popView.findViewById(R.id.tvType);
        TextView tvChargeSize = (TextView) popView.findViewById(R.id.tvChargeSize);
        TextView tvTotalPower = (TextView) popView.findViewById(R.id.tvTotalPower);
        TextView tvDistance = (TextView) popView.findViewById(R.id.tvDistance);
        TextView tvElectricity = (TextView) popView.findViewById(R.id.tvElectricity);
        TextView tvLocation = (TextView) popView.findViewById(R.id.tvLocation);
        NetImageView image1 = (NetImageView) popView.findViewById(R.id.image1);
        NetImageView image2 = (NetImageView) popView.findViewById(R.id.image2);
        NetImageView image3 = (NetImageView) popView.findViewById(R.id.image3);
        NetImageView image4 = (NetImageView) popView.findViewById(R.id.image4);
        // Straight-line distance in meters between the user and the vehicle coordinates, with no
        // route taken into account; DistanceUtil then formats it for display.
        float distance = AMapUtils.calculateLineDistance(userLocal, new LatLng(model.getLatitude(), model.getLongitude()));
        tvDistance.setText(DistanceUtil.getDistance(distance));
        // The count is shown as it arrives, for example a count of "5" gives 评论(5).
        tvComment.setText("评论(" + model.getCommentCount() + ")");
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses directly and leaves the field set. isShow then returns false, and the
                // next show call's cancalShareDialog finds nothing showing and just overwrites the
                // field.
                popupwind.dismiss();
            }
        });
        tvPlanPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1001);
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment count is a string. A count that StringUtil.isBlank rejects, or
                // exactly "0", shows a toast instead, so message 1003 is sent only when there is a
                // count other than "0".
                if (StringUtil.isBlank(model.getCommentCount()) || model.getCommentCount().equals("0"))
                    T.showToast(mContext, "没有评论");
                else
                    handler.sendEmptyMessage(1003);
            }
        });
        llMultiCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1002);
            }
        });
        tvElectricity.setText(model.getRatedElectric() + "A");
        tvLogo.setText(model.getPlateNumber() + "");
        // speedType 0 selects the fast-charge text and any other value selects slow charge.
        // Likewise, type 0 below selects AC and anything else selects DC.
        if (model.getSpeedType() == 0) {
            tvManner.setText("快充");
        } else
            tvManner.setText("慢充");
        if (model.getType() == 0) {
            tvType.setText("交流");
        } else
            tvType.setText("直流");
        // Free guns over total guns. For example, 2 free of 4 gives "2/4".
        tvChargeSize.setText(model.getFreeGunNum() + "/" + model.getChargingGunNum());
        // Current over total energy. For example, 30 and 60 give "30/60kW·h".
        tvTotalPower.setText(model.getCurrentElectric() + "/" + model.getTotalElectric() + "kW·h");
        // A null or empty list hides all four slots. Sizes 1 to 4 fill the slots in order and
        // hide the rest; a longer list shows its first four.
        if (model.getUrl() == null || model.getUrl().isEmpty()) {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            image4.setVisibility(View.GONE);
        } else {
            switch (Math.min(model.getUrl().size(), 4)) {
                case 0:
                    break;
                case 1:
                    image1.loadImage(model.getUrl().get(0));
                    image2.setVisibility(View.GONE);
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    break;
                case 2:
                    image1.loadImage(model.getUrl().get(0));
                    image2.loadImage(model.getUrl().get(1));
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    break;
                case 3:
                    image1.loadImage(model.getUrl().get(0));
                    image2.loadImage(model.getUrl().get(1));
                    image3.loadImage(model.getUrl().get(2));
                    image4.setVisibility(View.GONE);
                    break;
                case 4:
                    image1.loadImage(model.getUrl().get(0));
                    image2.loadImage(model.getUrl().get(1));
                    image3.loadImage(model.getUrl().get(2));
                    image4.loadImage(model.getUrl().get(3));
                    break;
            }
        }
// 设置逆地理编码参数，其中第一个参数表示一个Latlng，第二参数表示范围多少米，
// 第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(model.getLatitude(), model.getLongitude()), 500, GeocodeSearch.AMAP);
        // 获得GeocodeSearch对象。
        GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
// 设置查询回调监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            // Runs when the asynchronous reverse lookup finishes. Only a success code together
            // with a non-null result, address and formatted address updates tvLocation, with 附近
            // appended. Any failure leaves the view's existing text in place.
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        RegeocodeAddress address = result.getRegeocodeAddress();
                        tvLocation.setText(address.getFormatAddress() + "附近");
                    }
                }
            }

            // Only reverse lookups are started in this class, so this callback has nothing to
            // handle.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Returns immediately. The address arrives later through the listener above, after the
        // window below has already been shown.
        geocoderSearch.getFromLocationAsyn(query);
        // Anchored to the bottom of the window that view belongs to and centered horizontally. No
        // offsets are applied.
        popupwind.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    // 显示供电车详情窗口
    public void showPowerCardetail(View view, final Handler handler, SupplyVehicleDetails bean, LatLng userLocal) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            cancalShareDialog();
        }
        // Power-supply vehicle card. It fills plate, AC or DC type and the rated energy, voltage,
        // current and power from bean, works out distance and address from bean's string
        // coordinates, and sends empty message 1004 when the multi-charge area is tapped. The
        // close button is wired last, just before the window is shown.
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_home_power_car_info, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwind.setBackgroundDrawable(dw);
        popupwind.setAnimationStyle(R.style.take_photo_anim);
        LinearLayout llClose = (LinearLayout) ViewHolder.init(popView, R.id.llClose);
        LinearLayout llMultiCharge = (LinearLayout) ViewHolder.init(popView, R.id.llMultiCharge);
        TextView tvLicense = (TextView) ViewHolder.init(popView, R.id.tvLicense);
        TextView tvPowerType = (TextView) ViewHolder.init(popView, R.id.tvPowerType);
        TextView tvElectric = (TextView) ViewHolder.init(popView, R.id.tvElectric);
        TextView tvVoltage = (TextView) ViewHolder.init(popView, R.id.tvVoltage);
        TextView tvElectricity = (TextView) ViewHolder.init(popView, R.id.tvElectricity);
        TextView tvPower = (TextView) ViewHolder.init(popView, R.id.tvPower);
        TextView tvDistance = (TextView) ViewHolder.init(popView, R.id.tvDistance);
        TextView tvLocation = (TextView) ViewHolder.init(popView, R.id.tvLocation);
        NetImageView image1 = (NetImageView) ViewHolder.init(popView, R.id.image1);
        NetImageView image2 = (NetImageView) ViewHolder.init(popView, R.id.image2);
        NetImageView image3 = (NetImageView) ViewHolder.init(popView, R.id.image3);
        NetImageView image4 = (NetImageView) ViewHolder.init(popView, R.id.image4);
        // Here the type is a string, and only "0" maps to the AC text. bean.getType() must not be
        // null, because equals is called on it.
        if (bean.getType().equals("0")) {
            tvPowerType.setText("交流");
        } else
            tvPowerType.setText("直流");
        tvLicense.setText(bean.getPlateNumber()); //车牌号
        tvElectric.setText(bean.getTotalElectric() + "kW·h"); // 电量
        tvVoltage.setText(bean.getRatedVoltage() + "V");//额定电压
        tvElectricity.setText(bean.getRatedElectric() + "A");//额定电流
        tvPower.setText(bean.getRatedPower() + "KW");//额定功率

        // The latitude and longitude strings are converted with StringUtil.String2Double. The same
        // conversion is repeated for the reverse-lookup query, so distance and address refer to
        // the same point.
        float distance = AMapUtils.calculateLineDistance(userLocal, new LatLng(StringUtil.String2Double(bean.getLatitude()), StringUtil.String2Double(bean.getLongitude())));
        tvDistance.setText(DistanceUtil.getDistance(distance));

        llMultiCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1004);
            }
        });
        // Same photo-slot rule as the charging card. For example, six URLs give Math.min(6, 4) =
        // 4, so the first four fill the slots. Two URLs fill image1 and image2 and hide the other
        // two.
        if (bean.getPhotoUrlList() == null || bean.getPhotoUrlList().isEmpty()) {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            image4.setVisibility(View.GONE);
        } else {
            switch (Math.min(bean.getPhotoUrlList().size(), 4)) {
                case 0:
                    break;
                case 1:
                    image1.loadImage(bean.getPhotoUrlList().get(0));
                    image2.setVisibility(View.GONE);
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    break;
                case 2:
                    image1.loadImage(bean.getPhotoUrlList().get(0));
                    image2.loadImage(bean.getPhotoUrlList().get(1));
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    break;
                case 3:
                    image1.loadImage(bean.getPhotoUrlList().get(0));
                    image2.loadImage(bean.getPhotoUrlList().get(1));
                    image3.loadImage(bean.getPhotoUrlList().get(2));
                    image4.setVisibility(View.GONE);
                    break;
                case 4:
                    image1.loadImage(bean.getPhotoUrlList().get(0));
                    image2.loadImage(bean.getPhotoUrlList().get(1));
                    image3.loadImage(bean.getPhotoUrlList().get(2));
                    image4.loadImage(bean.getPhotoUrlList().get(3));
                    break;
            }
        }
// 设置逆地理编码参数，其中第一个参数表示一个Latlng，第二参数表示范围多少米，
// 第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(StringUtil.String2Double(bean.getLatitude()), StringUtil.String2Double(bean.getLongitude())), 500, GeocodeSearch.AMAP);
        // 获得GeocodeSearch对象。
        GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
// 设置查询回调监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            // Same success and null checks as the charging card. A failed lookup leaves tvLocation
            // unchanged.
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        RegeocodeAddress address = result.getRegeocodeAddress();
                        tvLocation.setText(address.getFormatAddress() + "附近");
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        geocoderSearch.getFromLocationAsyn(query);
        // The listener reads the popupwind field when tapped, so it dismisses whatever window the
        // field holds at that moment.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwind.dismiss();
            }
        });
        popupwind.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 显示电价列表窗口
    public void showPrinceList(View view, MultiChargeModel multiChargeModel) {
        // Uses a local window, not the field. Opening it therefore leaves any tracked popup open,
        // cancalShareDialog and isShow ignore it, and only tv_cha closes it.
        final PopupWindow popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_prince_electricity, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
// 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // ARGB black with alpha 0xb0 (176 of 255, about 69 percent opaque), which dims the screen
        // behind this full-screen list.
        popupwind.setBackgroundDrawable(dw);
        popupwind.setAnimationStyle(R.style.take_photo_anim);
        TextView tv_cha = (TextView) popView.findViewById(R.id.tv_cha);
        TextView tvServerFee = (TextView) popView.findViewById(R.id.tvServerFee);
        ListViewInScroll lvCharge = (ListViewInScroll) popView.findViewById(R.id.lvCharge);
        ListViewInScroll lvCallCar = (ListViewInScroll) popView.findViewById(R.id.lvCallCar);
        tv_cha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupwind.dismiss();
            }
        });
        // modelList starts empty and is passed with the model to changeData. The adapter then
        // wraps that same list, so the price rows are whatever changeData adds to it.
        List<ShowMultiChargeModel> modelList = new ArrayList<>();
        HomePresenter presenter = new HomePresenter();
        presenter.changeData(modelList, multiChargeModel);
        MultiChargeAdapter adapter = new MultiChargeAdapter(mContext, modelList);
        // The call-car fee list from the model goes straight into its own adapter for the second
        // list.
        CallCarFeeAdapter feeAdapter = new CallCarFeeAdapter(mContext, multiChargeModel.getCallCarFee());
        lvCallCar.setAdapter(feeAdapter);
        lvCharge.setAdapter(adapter);
        // getServFee() must return an object. For example, a charge of 0.8 shows "0.8元/度".
        tvServerFee.setText(multiChargeModel.getServFee().getCharge() + "元/度");
        // Centered in the window view belongs to, unlike the other dialogs, which drop down from
        // view.
        popupwind.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    //发票申请窗口
    public void showApplyInvoice(View view, InvoinceSample invoinceSample) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            cancalShareDialog();
        }
        // Full-screen invoice application notice. Its text comes from the sample's values.
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_apply_invoice, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
// 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupwind.setBackgroundDrawable(dw);
        popupwind.setAnimationStyle(R.style.take_photo_anim);
        LinearLayout llNext = (LinearLayout) ViewHolder.init(popView, R.id.llNext);
        TextView tvContent = (TextView) ViewHolder.init(popView, R.id.tvContent);
        // With a null sample, tvContent keeps the text from the layout.
        if (null != invoinceSample) tvContent.setText(invoinceSample.getValues());
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // llNext only closes the window. Nothing is sent back to the caller.
                cancalShareDialog();
            }
        });

        // Dropped down from view with no offset, so the window's top-left corner sits at view's
        // bottom-left.
        popupwind.showAsDropDown(view, 0, 0);
    }

    //发票帐户窗口
    public void showInvoiceAccount(View view, List<InvoincePro.InvoiceAgreementsBean> invoinceProList) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            cancalShareDialog();
        }
        // Full-screen list of invoice accounts with a transparent background. Rows come directly
        // from invoinceProList through InvoinceProAdapter.
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_invoice_account, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwind.setBackgroundDrawable(dw);
        popupwind.setAnimationStyle(R.style.take_photo_anim);
        ImageView ivClose = (ImageView) ViewHolder.init(popView, R.id.ivClose);
        ListView lvList = (ListView) ViewHolder.init(popView, R.id.lvList);
        InvoinceProAdapter adapter = new InvoinceProAdapter(mContext, invoinceProList);
        lvList.setAdapter(adapter);
        // Closing goes through cancalShareDialog, which also clears the field, so isShow reports
        // false afterwards.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancalShareDialog();
            }
        });
        popupwind.showAsDropDown(view);
    }

    // 确认开同发票信息提示窗口
    public void showConfirMakeInvoice(View view, Handler handler, InvoinceInfoBean invoinceInfoModel, boolean isExceed, int personalInvoice) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            cancalShareDialog();
        }
        // Confirmation dialog for an invoice. It copies title, tax code, recipient name and phone
        // separated by a space, area and address from invoinceInfoModel. It then shows a delivery
        // fee chosen from the payment type and isExceed, and reports confirmation through handler.
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_make_invoice, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwind.setBackgroundDrawable(dw);
        popupwind.setAnimationStyle(R.style.take_photo_anim);

        TextView tvType = ViewHolder.init(popView, R.id.tvType);
        TextView tvInvoiceTitle = ViewHolder.init(popView, R.id.tvInvoiceTitle);
        TextView tvIdentifyNumber = ViewHolder.init(popView, R.id.tvIdentifyNumber);
        TextView tvRecipients = ViewHolder.init(popView, R.id.tvRecipients);
        TextView tvArea = ViewHolder.init(popView, R.id.tvArea);
        TextView tvAddress = ViewHolder.init(popView, R.id.tvAddress);
        TextView tvMoney = ViewHolder.init(popView, R.id.tvMoney);
        TextView tvCancel = ViewHolder.init(popView, R.id.tvCancel);
        TextView tvCommit = ViewHolder.init(popView, R.id.tvCommit);
        TextView tvTitle = ViewHolder.init(popView, R.id.tvTitle);
        tvInvoiceTitle.setText(invoinceInfoModel.getTitle());
        tvIdentifyNumber.setText(invoinceInfoModel.getCode());
        tvRecipients.setText(invoinceInfoModel.getName() + " " + invoinceInfoModel.getRecPhone());
        tvArea.setText(invoinceInfoModel.getRecArea());
        tvAddress.setText(invoinceInfoModel.getRecAddr());
        // personalInvoice 0 hides the personal-title notice. Any other value shows it with the
        // fixed text below.
        if (personalInvoice == 0) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("您选择的发票抬头为个人/非企业抬头，如需报销，请选择非企业抬头发票");

        }
        // payType 2, 1 and 3 each have their own label, and any other value uses the 货到付款 label.
        // isExceed true always shows 0. Otherwise the fee is 8, or 10 for the last label. For
        // example, payType 3 with isExceed false shows 余额支付8元.
        if (invoinceInfoModel.getPayType() == 2) { // 微信支付
            if (isExceed) {
                tvMoney.setText("微信支付0元");
            } else
                tvMoney.setText("微信支付8元");

        } else if (invoinceInfoModel.getPayType() == 1) {
            if (isExceed) {
                tvMoney.setText("支付宝支付0元");
            } else
                tvMoney.setText("支付宝支付8元");
        } else if (invoinceInfoModel.getPayType() == 3) {
            if (isExceed) {
                tvMoney.setText("余额支付0元");
            } else
                tvMoney.setText("余额支付8元");
        } else {
            if (isExceed) {
                tvMoney.setText("货到付款0元");
            } else
                tvMoney.setText("货到付款10元");
        }

        // Cancel closes the window without sending anything, so the caller only hears about a
        // confirmation.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancalShareDialog();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends what 0 before closing. An empty message is the only signal, so the caller
                // must already hold the invoice data it displayed.
                handler.sendEmptyMessage(0);
                cancalShareDialog();
            }
        });
        popupwind.showAsDropDown(view, 0, 0);
    }

    //发票实体示例窗口
    public void showInvoiceExamples(View view, InvoinceSample invoinceSample) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            cancalShareDialog();
        }
        // Full-screen example image for an invoice. The sample's values are used as the image
        // address here, whereas the application notice shows them as text.
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_invoice_examples, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwind.setBackgroundDrawable(dw);
        popupwind.setAnimationStyle(R.style.take_photo_anim);

        ImageView ivClose = ViewHolder.init(popView, R.id.ivClose);
        NetImageView ivInvoiceExamples = ViewHolder.init(popView, R.id.ivInvoiceExamples);
        // invoinceSample must not be null, because getValues is called on it directly.
        ivInvoiceExamples.loadImage(invoinceSample.getValues());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancalShareDialog();
            }
        });
        popupwind.showAsDropDown(view, 0, 0);
    }

    //重新付款窗口
    public void showRePay(View view, Handler handler) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            cancalShareDialog();
        }
        // Repayment method picker with four rows. The selection is kept in arg1 of one Message,
        // which is sent only when btnCommit is tapped.
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_re_pay, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwind.setBackgroundDrawable(dw);
        popupwind.setAnimationStyle(R.style.take_photo_anim);

        // The four check icons are stored in fields so that setPayShow can reach them from the row
        // listeners. Each call to this method replaces them with the new layout's icons.
        iv1 = (ImageView) ViewHolder.init(popView, R.id.iv1);
        LinearLayout llWx = ViewHolder.init(popView, R.id.llWx);
        iv2 = (ImageView) ViewHolder.init(popView, R.id.iv2);
        LinearLayout llZfb = ViewHolder.init(popView, R.id.llZfb);

        iv3 = (ImageView) ViewHolder.init(popView, R.id.iv3);
        LinearLayout llYe = ViewHolder.init(popView, R.id.llYe);

        iv4 = (ImageView) ViewHolder.init(popView, R.id.iv4);
        LinearLayout llHdfk = ViewHolder.init(popView, R.id.llHdfk);

        View vMask = ViewHolder.init(popView, R.id.view);
        TextView btnCommit = ViewHolder.init(popView, R.id.btnCommit);

        // arg1 记录所选支付方式，默认第一项
        final Message message = handler.obtainMessage();
        // what 1 marks this as the repayment result for the caller's handler.
        message.what = 1;
        message.arg1 = 1;
        // Each row marks its own icon and stores its index in arg1, numbered 1 to 4 in the order
        // llWx, llZfb, llYe, llHdfk. For example, tapping llYe and then btnCommit sends what 1
        // with arg1 3.
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayShow(iv1);
                message.arg1 = 1;
            }
        });
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayShow(iv2);
                message.arg1 = 2;
            }
        });
        llYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayShow(iv3);
                message.arg1 = 3;
            }
        });
        llHdfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayShow(iv4);
                message.arg1 = 4;
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the single Message obtained above and then closes the window, so the
                // commit button cannot be reached again for that Message.
                handler.sendMessage(message);
                cancalShareDialog();
            }
        });
        // Tapping the mask view closes the picker without sending any message.
        vMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancalShareDialog();
            }
        });
        popupwind.showAsDropDown(view, 0, 0);
    }

    /**
     * Assigned by showRePay and read by setPayShow, so setPayShow depends on showRePay having run
     * first.
     */
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;

    /**
     * Resets all four icons to oc1 first and then sets only image to gou. After any row tap,
     * exactly the chosen icon shows gou.
     */
    private void setPayShow(ImageView image) {
        iv1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.oc1));
        iv2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.oc1));
        iv3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.oc1));
        iv4.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.oc1));
        image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.gou));
    }

    /**
     * Acts only on a window that is showing. Clearing the field after dismiss makes isShow false
     * and lets the next show method skip its close step.
     */
    public void cancalShareDialog() {
        if (popupwind != null && popupwind.isShowing()) {
            popupwind.dismiss();
            popupwind = null;
        }
    }

    /**
     * Drops a list of invoice content options under view, with a transparent background and no
     * animation style. Tapping a row sends what 1 with that element of getInvoiceCache's content
     * list as obj, then closes the window. getInvoiceCache must not be null, and the list is read
     * again at tap time, so position indexes the list as it is then.
     */
    public void showInvoiceContentList(View view, final Handler handler, final GetInvoiceCache getInvoiceCache) {
        // 这里检查 popWindow窗口是否为空
        if (popupwind != null) {
            cancalShareDialog();
        }
        popupwind = new PopupWindow(mContext);
        // 载入自定义的布局文件
        View popView = View.inflate(mContext, R.layout.popup_invoice_content, null);
        popupwind.setContentView(popView);
        popupwind.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwind.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupwind.setBackgroundDrawable(dw);
        ListView lvContent = ViewHolder.init(popView, R.id.lvContent);
        InvoiceContentAdapter adapter = new InvoiceContentAdapter(mContext, getInvoiceCache.getContentList());
        lvContent.setAdapter(adapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The message is taken from Android's message pool and sent before the window is
                // closed, so the caller receives it even though the popup is already gone.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = getInvoiceCache.getContentList().get(position);
                handler.sendMessage(msg);
                cancalShareDialog();
            }
        });
        popupwind.showAsDropDown(view);
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.llNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                break;
            case R.id.iv2:
                break;
            case R.id.iv3:
                break;
            case R.id.iv4:
                break;
            case R.id.llNext:
                break;
        }
    }

    /**
     * True only when the field holds a window that is currently showing. The price-list window is
     * local, so it is never counted here.
     */
    public boolean isShow() {
        if (popupwind != null && popupwind.isShowing())
            return true;
        else
            return false;
    }
}
