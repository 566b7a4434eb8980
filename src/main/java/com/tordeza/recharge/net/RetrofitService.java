/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server endpoint,
 * relative to the Retrofit instance's base URL, to a typed request and response. Every method
 * except getWeXinToken returns an RxJava Observable of BaseModel wrapping an endpoint-specific
 * payload, so no request is sent until a caller subscribes, and each subscription sends a new
 * request. POST methods take a request object as @Body that the configured converter serializes to
 * JSON; GET methods carry their few parameters in the path or query. Related endpoints share
 * request and result types, which links the steps of the call-car, charging, payment and invoice
 * flows.
 */
package com.tordeza.recharge.net;

import com.tordeza.recharge.model.AbnormalModel;
import com.tordeza.recharge.model.ActiveDiscountModel;
import com.tordeza.recharge.model.AddInvoince;
import com.tordeza.recharge.model.AppUserIntegral;
import com.tordeza.recharge.model.ApplyInvoiceModel;
import com.tordeza.recharge.model.BalanceModel;
import com.tordeza.recharge.model.CalcChargingFeeModel;
import com.tordeza.recharge.model.CallCarDetailModel;
import com.tordeza.recharge.model.CallCarModel;
import com.tordeza.recharge.model.CancleOrderModel;
import com.tordeza.recharge.model.CarLatLonModel;
import com.tordeza.recharge.model.CarListModel;
import com.tordeza.recharge.model.ChargeStandardAndContract;
import com.tordeza.recharge.model.CitysListModel;
import com.tordeza.recharge.model.CouponsModel;
import com.tordeza.recharge.model.GetAboutUs;
import com.tordeza.recharge.model.GetAllCitys;
import com.tordeza.recharge.model.GetChargingStationDetailModel;
import com.tordeza.recharge.model.GetChargingStationInfoListModel;
import com.tordeza.recharge.model.GetChargingVehicleDetailModel;
import com.tordeza.recharge.model.GetChargingVehicleInfoListModel;
import com.tordeza.recharge.model.GetCommentModel;
import com.tordeza.recharge.model.GetInvoiceBoundOrder;
import com.tordeza.recharge.model.GetInvoiceCache;
import com.tordeza.recharge.model.GetInvoiceDetail;
import com.tordeza.recharge.model.GetInvoiceList;
import com.tordeza.recharge.model.GetPreHelp;
import com.tordeza.recharge.model.InfoModel;
import com.tordeza.recharge.model.InvoiceOrderRecordNumModel;
import com.tordeza.recharge.model.InvoinceIdModel;
import com.tordeza.recharge.model.InvoincePro;
import com.tordeza.recharge.model.InvoinceSample;
import com.tordeza.recharge.model.IsGoingOn;
import com.tordeza.recharge.model.LoginModel;
import com.tordeza.recharge.model.Margin;
import com.tordeza.recharge.model.MessageInfoList;
import com.tordeza.recharge.model.MultiChargeModel;
import com.tordeza.recharge.model.MyOrderListModel;
import com.tordeza.recharge.model.NoneModel;
import com.tordeza.recharge.model.OrderRecordModel;
import com.tordeza.recharge.model.RechargeDiscounts;
import com.tordeza.recharge.model.RechargingModel;
import com.tordeza.recharge.model.RecordDetailModel;
import com.tordeza.recharge.model.RgisterAgreement;
import com.tordeza.recharge.model.ScanModel;
import com.tordeza.recharge.model.SupplyVehicle;
import com.tordeza.recharge.model.SupplyVehicleDetails;
import com.tordeza.recharge.model.SupplyVehicleList;
import com.tordeza.recharge.model.TypeModel;
import com.tordeza.recharge.model.UserCouponsCost;
import com.tordeza.recharge.model.UserInfoModel;
import com.tordeza.recharge.model.WalletBalanceDetailsModel;
import com.tordeza.recharge.model.WalletBalanceModel;
import com.tordeza.recharge.model.base.BaseModel;
import com.tordeza.recharge.model.request.AddComment;
import com.tordeza.recharge.model.request.AddInvoinceInfo;
import com.tordeza.recharge.model.request.AppointSupplyVehicle;
import com.tordeza.recharge.model.request.BalancePay;
import com.tordeza.recharge.model.request.BalanceRequest;
import com.tordeza.recharge.model.request.CalcChargingFee;
import com.tordeza.recharge.model.request.CallCarDetail;
import com.tordeza.recharge.model.request.CancleCall;
import com.tordeza.recharge.model.request.Captcha;
import com.tordeza.recharge.model.request.ChargingVehicle;
import com.tordeza.recharge.model.request.CityAndProvince;
import com.tordeza.recharge.model.request.Confirm;
import com.tordeza.recharge.model.request.Customcars;
import com.tordeza.recharge.model.request.FeedBackContent;
import com.tordeza.recharge.model.request.ForgetPass;
import com.tordeza.recharge.model.request.GetChargingVehicleDetail;
import com.tordeza.recharge.model.request.GetChargingVehicleInfoList;
import com.tordeza.recharge.model.request.Integral;
import com.tordeza.recharge.model.request.IsConform;
import com.tordeza.recharge.model.request.LogAndLat;
import com.tordeza.recharge.model.request.Login;
import com.tordeza.recharge.model.request.Modifypwd;
import com.tordeza.recharge.model.request.Modifyuserinfo;
import com.tordeza.recharge.model.request.MyOrderList;
import com.tordeza.recharge.model.request.OneKeyLogin;
import com.tordeza.recharge.model.request.OneKeyRegister;
import com.tordeza.recharge.model.request.Onekey;
import com.tordeza.recharge.model.request.PageAndRp;
import com.tordeza.recharge.model.request.PageSize;
import com.tordeza.recharge.model.request.PayInvoiceOrderRecord;
import com.tordeza.recharge.model.request.PayOrderRecord;
import com.tordeza.recharge.model.request.RePayInvoice;
import com.tordeza.recharge.model.request.Register;
import com.tordeza.recharge.model.request.Reserver;
import com.tordeza.recharge.model.request.ReserverConfirm;
import com.tordeza.recharge.model.request.SaveInvoiceOrderRecord;
import com.tordeza.recharge.model.request.StartCharging;
import com.tordeza.recharge.model.request.StopOrReCharging;
import com.tordeza.recharge.model.request.chargeWay;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RetrofitService {

    /**
     * Returns LoginModel, the same payload type as register, so a caller can handle both results
     * the same way.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/login")
    Observable<BaseModel<LoginModel>> login(@Body Login body);

    /**
     * Same response type as login, but the request body is a separate OneKeyLogin type.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/oneKeyLogin")
    Observable<BaseModel<LoginModel>> oneKeyLogin(@Body OneKeyLogin body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/register")
    Observable<BaseModel<LoginModel>> register(@Body Register body);

    /**
     * Unlike register, the result type here is NoneModel rather than LoginModel.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/oneKeyRegister")
    Observable<BaseModel<NoneModel>> oneKeyRegister(@Body OneKeyRegister body);

    /**
     * The four captcha methods share the Captcha body type and differ only in path, so picking the
     * wrong method sends an identical body to a different endpoint.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/captcha")
    Observable<BaseModel<NoneModel>> captcha(@Body Captcha body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/oneKeyCaptcha")
    Observable<BaseModel<NoneModel>> oneKeyCaptcha(@Body Captcha body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/captcha2")
    Observable<BaseModel<NoneModel>> captcha2(@Body Captcha body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/oneKeyCaptcha2")
    Observable<BaseModel<NoneModel>> oneKeyCaptcha2(@Body Captcha body);

    /**
     * The method name and the server path differ: the request goes to user/restpwd.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/restpwd")
    Observable<BaseModel<NoneModel>> forgetPass(@Body ForgetPass body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/customcars")
    Observable<BaseModel<CarListModel>> customcars(@Body Customcars body);

    /**
     * Takes no parameters, so the server must identify the user from the request itself and not
     * from any argument of this method.
     */
    @GET("user/getUserInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<UserInfoModel>> getuserInfo();

    @GET("user/getUsePowerType")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<TypeModel>> getUsePowerType();

    /**
     * The argument becomes a URL-encoded path segment, e.g. "2" gives user/modifyUsePowerType/2;
     * Retrofit throws IllegalArgumentException on a null value.
     */
    @GET("user/modifyUsePowerType/{usePowerType}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<NoneModel>> modifyUsePowerType(@Path("usePowerType") String usePowerType);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/modifyUserInfo")
    Observable<BaseModel<NoneModel>> modifyuserinfo(@Body Modifyuserinfo body);

    @Multipart
    @POST("user/modifyimg")
    Observable<BaseModel<NoneModel>> modifyimg(@Part MultipartBody.Part mFile);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/modifypwd")
    Observable<BaseModel<NoneModel>> modifypwd(@Body Modifypwd body);

    /**
     * Returns OrderRecordModel, the same type that confirm and reserverConfirm return, so each way
     * of starting a charge ends in one order record type.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("charging/startCharging")
    Observable<BaseModel<OrderRecordModel>> startCharging(@Body StartCharging body);

    /**
     * stopCharging and getChargingDetail share the StopOrReCharging body and the RechargingModel
     * result, so a caller can poll progress and then stop with the same request object.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("charging/stopCharging")
    Observable<BaseModel<RechargingModel>> stopCharging(@Body StopOrReCharging body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("charging/getChargingDetail")
    Observable<BaseModel<RechargingModel>> getChargingDetail(@Body StopOrReCharging body);

    /**
     * Sends the position as a LogAndLat body to a user endpoint.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/modifyLongitudeAndLatitude")
    Observable<BaseModel<NoneModel>> modifyLongitudeAndLatitude(@Body LogAndLat body);

    /**
     * isAbnormal and isGoingOn sit under record/, while isBindingInfo and isException sit under
     * user/ and share InfoModel.
     */
    @GET("record/isAbnormal")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<AbnormalModel>> isAbnormal();

    @GET("user/isBindingInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<InfoModel>> isBindingInfo();

    @GET("user/isException")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<InfoModel>> isException();

    /**
     * The method name differs from the path, which is record/isGoingOn.
     */
    @GET("record/isGoingOn")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<IsGoingOn>> ischarging();


    //查询所有充电桩地图信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("chargingstation/getMapDataByCity")
    Observable<BaseModel<GetChargingStationInfoListModel>> getAllChargingStationInfo(@Body CityAndProvince body);

    @GET("chargingstation/{chargingStationId}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetChargingStationDetailModel>> getChargingStationeDetail(@Path("chargingStationId") int chargingStationeId);


    //查询所有移动桩地图信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("chargingvehicle/getChargingVehicleInfoList")
    Observable<BaseModel<GetChargingVehicleInfoListModel>> getChargingVehicleInfoList(@Body GetChargingVehicleInfoList body);

    //查询所有移动桩地图信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("chargingvehicle/getAllChargingVehicleInfo")
    Observable<BaseModel<GetChargingVehicleInfoListModel>> getAllChargingVehicleInfo(@Body CityAndProvince body);

    //获取充电桩详情
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("chargingvehicle/getChargingVehicleDetail")
    Observable<BaseModel<GetChargingVehicleDetailModel>> getChargingVehicleDetail(@Body GetChargingVehicleDetail body);

    /**
     * Uses the MyOrderList body type, which getUserBalanceDetails also sends.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("record/getAll")
    Observable<BaseModel<MyOrderListModel>> getAll(@Body MyOrderList body);



    /**
     * Posts a FeedBackContent body to a system endpoint.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("system/feedback")
    Observable<BaseModel<NoneModel>> feedback(@Body FeedBackContent body);


    /**
     * The one method returning a plain Call<String> with no BaseModel and no Content-Type header;
     * the caller must execute or enqueue it. Each map entry becomes a URL-encoded query pair, e.g.
     * {a=1} gives access_token?a=1, and Retrofit throws on a null map, key or value. A converter
     * able to produce String must be registered.
     */
    @GET("access_token")
    Call<String> getWeXinToken(@QueryMap Map<String, String> options);

    /**
     * Fee calculation takes its own CalcChargingFee body and returns CalcChargingFeeModel.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("charging/calcChargingFee")
    Observable<BaseModel<CalcChargingFeeModel>> calcChargingFee(@Body CalcChargingFee body);


    /**
     * The CallCarDetail body type is also sent by cancleOrder and recordDetail.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("callcar/detail")
    Observable<BaseModel<CallCarDetailModel>> detail(@Body CallCarDetail body);

    /**
     * Returns CallCarDetailModel like detail, whereas cancleOrder returns CancleOrderModel.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("callcar/cancleCall")
    Observable<BaseModel<CallCarDetailModel>> cancleCall(@Body CancleCall body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("callcar/cancleOrder")
    Observable<BaseModel<CancleOrderModel>> cancleOrder(@Body CallCarDetail body);

    /**
     * Returns CarLatLonModel for a ChargingVehicle body.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("chargingvehicle/getChargingVehicle")
    Observable<BaseModel<CarLatLonModel>> getChargingVehicle(@Body ChargingVehicle body);


    /**
     * onekey and reserver both return CallCarModel; each has a confirm method that returns
     * OrderRecordModel.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("callcar/onekey")
    Observable<BaseModel<CallCarModel>> onekey(@Body Onekey body);

    /**
     * The method name is confirm but the path is callcar/onekeyConfirm.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("callcar/onekeyConfirm")
    Observable<BaseModel<OrderRecordModel>> confirm(@Body Confirm body);

    /**
     * Takes a Reserver body and returns the same CallCarModel as onekey.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("callcar/reserver")
    Observable<BaseModel<CallCarModel>> reserver(@Body Reserver body);

    /**
     * Returns OrderRecordModel like startCharging and confirm.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("callcar/reserverConfirm")
    Observable<BaseModel<OrderRecordModel>> reserverConfirm(@Body ReserverConfirm body);

    /**
     * The id string becomes a URL-encoded path segment; null throws in Retrofit.
     */
    @GET("callcar/giveUpCharging/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<NoneModel>> giveUpCharging(@Path("id") String id);

    /**
     * The method name differs from the path, which is rechargeGive/detail.
     */
    @GET("rechargeGive/detail")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<RechargeDiscounts>> getAppUserGives();

    /**
     * Seven methods here return BalanceModel: recharge, balancePay,
     * appointSupplyVehicleAndPayMargin, payOrderRecord, saveInvoiceInfoAndOrderRecordAndPay,
     * payInvoiceOrderRecord and rePayInvoiceOrderRecord.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("balance/recharge")
    Observable<BaseModel<BalanceModel>> recharge(@Body BalanceRequest body);

    /**
     * A GET on the bare path balance, while the detail list is a POST to balance/detail.
     */
    @GET("balance")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<WalletBalanceModel>> getUserBalance();

    /**
     * Sends the same MyOrderList body type as getAll.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("balance/detail")
    Observable<BaseModel<WalletBalanceDetailsModel>> getUserBalanceDetails(@Body MyOrderList body);

    /**
     * The method name differs from the path, which is rechargeGive/charge.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("rechargeGive/charge")
    Observable<BaseModel<BalanceModel>> balancePay(@Body BalancePay body);


    /**
     * Third user of the CallCarDetail body type, after detail and cancleOrder.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("record/detail")
    Observable<BaseModel<RecordDetailModel>> recordDetail(@Body CallCarDetail body);


    //消息中心

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("message/list")
    Observable<BaseModel<MessageInfoList>> messageList(@Body PageAndRp body);

    /**
     * Takes no parameters and returns ChargeStandardAndContract.
     */
    @GET("supplyVehicle/getChargeStandardAndContract")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<ChargeStandardAndContract>> getChargeStandardAndContract();

    /**
     * Uses the PageSize body type, whereas messageList and getComments use PageAndRp.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("supplyVehicle/list")
    Observable<BaseModel<SupplyVehicleList>> supplyVehicleList(@Body PageSize body);

    /**
     * CityAndProvince is the body for five methods: getAllChargingStationInfo,
     * getAllChargingVehicleInfo, getSupplyVehicle, getMargin and getMultiCharge.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("supplyVehicle/getSupplyVehicle")
    Observable<BaseModel<SupplyVehicle>> getSupplyVehicle(@Body CityAndProvince body);

    /**
     * Returns BalanceModel, the result type shared by the payment endpoints.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("supplyVehicle/appointSupplyVehicleAndPayMargin")
    Observable<BaseModel<BalanceModel>> appointSupplyVehicleAndPayMargin(@Body AppointSupplyVehicle body);

    //绑定支付方式

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("charge/charge")
    Observable<BaseModel<NoneModel>> chargeWay(@Body chargeWay body);

    /**
     * Both coupon methods return CouponsModel; this GET has no parameters, while getAppUserCoupons
     * posts a UserCouponsCost body.
     */
    @GET("user/getAppUserAllCoupons")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<CouponsModel>> getAppUserAllCoupons();


    /**
     * Uses the CityAndProvince body type.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("supplyVehicle/getMargin")
    Observable<BaseModel<Margin>> getMargin(@Body CityAndProvince body);

    /**
     * getAllCitys and geyCitys hit different paths and return different types (GetAllCitys and
     * CitysListModel).
     */
    @GET("user/getAllCitys")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetAllCitys>> getAllCitys();

    /**
     * The method name and the result type RgisterAgreement use different spellings, so each must
     * be written as it stands.
     */
    @GET("user/registerAgreement")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<RgisterAgreement>> registerAgreement();

    //    ---------------------getAboutUs--------------------------------
    //    获取关于我们信息

    @GET("version/getAboutUs")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetAboutUs>> getAboutUs();

    //    ---------------------getPreHelp--------------------------------
    //    获取预约指南信息

    @GET("version/getPreHelp")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetPreHelp>> getPreHelp();

    //    获取当前城市列表
    @GET("user/getCitys")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<CitysListModel>> geyCitys();

    //    ---------------------getUserCoupons--------------------------------
    //    获取用户当前金额可用的优惠券

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/getAppUserCoupons")
    Observable<BaseModel<CouponsModel>> getAppUserCoupons(@Body UserCouponsCost body);


    //积分

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/getAppUserIntegral")
    Observable<BaseModel<AppUserIntegral>> getAppUserIntegral(@Body Integral body);


    /**
     * Uses the CityAndProvince body type and returns MultiChargeModel.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("chargingvehicle/getMultiCharge")
    Observable<BaseModel<MultiChargeModel>> getMultiCharge(@Body CityAndProvince body);

    /**
     * Posts an AddComment body to vehiclecomment/addComment.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("vehiclecomment/addComment")
    Observable<BaseModel<NoneModel>> addComment(@Body AddComment body);

    /**
     * Shares the PageAndRp paging body with messageList.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("vehiclecomment/getComments")
    Observable<BaseModel<GetCommentModel>> getComments(@Body PageAndRp body);


    /**
     * A NoneModel instance is the request body here, so the converter serializes whatever fields
     * it has into the JSON sent.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("record/getNoInvoiceRecord")
    Observable<BaseModel<ApplyInvoiceModel>> getNoInvoiceRecord(@Body NoneModel body);

    /**
     * Returns the shared BalanceModel payment result.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("balance/payOrderRecord")
    Observable<BaseModel<BalanceModel>> payOrderRecord(@Body PayOrderRecord body);

    /**
     * The id becomes a path segment, e.g. "9" gives message/read/9.
     */
    @GET("message/read/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<RechargeDiscounts>> messageRead(@Path("id") String id);

    /**
     * Invoice lookups that need no input are plain GETs with no parameters.
     */
    @GET("invoice/getInvoiceList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetInvoiceList>> getInvoiceList();

    /**
     * Returns InvoinceSample, the same type as invoinceSample.
     */
    @GET("invoice/invoinceDesc")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<InvoinceSample>> invoinceDesc();

    /**
     * Returns InvoincePro.
     */
    @GET("invoice/invoincePro")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<InvoincePro>> invoincePro();

    /**
     * Returns InvoinceSample like invoinceDesc.
     */
    @GET("invoice/invoinceSample")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<InvoinceSample>> invoinceSample();

    /**
     * getInvoiceBoundOrder and getInvoiceDetail take the same kind of id string as a path segment.
     */
    @GET("invoice/getInvoiceBoundOrder/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetInvoiceBoundOrder>> getInvoiceBoundOrder(@Path("id") String id);

    /**
     * Returns GetInvoiceDetail for the id given in the path.
     */
    @GET("invoice/getInvoiceDetail/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetInvoiceDetail>> getInvoiceDetail(@Path("id") String id);

    /**
     * The method name is addInfo but the path is invoice/saveInvoinceInfo; it returns an
     * InvoinceIdModel.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("invoice/saveInvoinceInfo")
    Observable<BaseModel<InvoinceIdModel>> addInfo(@Body AddInvoinceInfo body);

    /**
     * Takes no parameters and returns GetInvoiceCache.
     */
    @GET("invoice/getInvoiceCache")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<GetInvoiceCache>> getInvoiceCache();

    /**
     * Returns InvoiceOrderRecordNumModel; saveInvoiceInfoAndOrderRecordAndPay below covers saving
     * and payment in one request and returns BalanceModel instead.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("record/saveInvoiceOrderRecord")
    Observable<BaseModel<InvoiceOrderRecordNumModel>> saveInvoiceOrderRecord(@Body SaveInvoiceOrderRecord body);

    /**
     * Takes an AddInvoince body and returns BalanceModel.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("record/saveInvoiceInfoAndOrderRecordAndPay")
    Observable<BaseModel<BalanceModel>> saveInvoiceInfoAndOrderRecordAndPay(@Body AddInvoince body);

    /**
     * The method name differs from the path, which is supplyVehicle/getSupplyVehicleDetail/{id}.
     */
    @GET("supplyVehicle/getSupplyVehicleDetail/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<SupplyVehicleDetails>> getSupplyVehicleForId(@Path("id") String id);


    /**
     * Returns BalanceModel like the other payment endpoints.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("balance/payInvoiceOrderRecord")
    Observable<BaseModel<BalanceModel>> payInvoiceOrderRecord(@Body PayInvoiceOrderRecord body);

    /**
     * Takes no parameters and returns ActiveDiscountModel.
     */
    @GET("user/getActiveDiscount")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<ActiveDiscountModel>> getActiveDiscount();


    //扫码

    @GET("charging/scan/{gunCode}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<ScanModel>> scan(@Path("gunCode") String gunCode);

    //获取运营商LOGO URL
    @GET("system/operatorLogo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseModel<List<String>>> queryOperatorUrl();


    //    修改运营商 or 支付失败 继续支付
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("balance/rePayInvoiceOrderRecord")
    Observable<BaseModel<BalanceModel>> rePayInvoiceOrderRecord(@Body RePayInvoice body);


    // 获取预约的固定桩是否符合要求
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("charge/isConform")
    Observable<BaseModel<NoneModel>> isConform(@Body IsConform body);

}
