/*
 * Sends the app's server requests and routes each reply to a view. Each request method builds a
 * request model from its arguments and gets a Retrofit observable from Factory. It then passes
 * that observable to requestDate with the view field and an integer tag from Constant. requestDate
 * checks connectivity, runs the call on the io scheduler and delivers it on the Android main
 * thread. It turns each BaseModel reply into view.onSuccess or view.onError under that tag,
 * showing a toast for most known error codes. All subscriptions share one CompositeSubscription
 * that close() cancels together, and setView must run before any request method because each one
 * passes the view field.
 */
package com.tordeza.recharge.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.AddInvoince;
import com.tordeza.recharge.model.NoneModel;
import com.tordeza.recharge.model.UserCouponsCost;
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
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.view.mine.LoginActivity;
import com.tordeza.recharge.utils.AESUtil;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.NetUtil;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

//网络管理类 用于接口请求
public class NetManager {

    private RetrofitService retrofitService;
    /**
     * Collects the subscription of every request made through requestDate, so close() can cancel
     * all pending calls at once.
     */
    private CompositeSubscription subscription;
    /**
     * Used for toasts, string resources and starting LoginActivity, and cast to Activity in
     * requestDate, so it must be an Activity.
     */
    private Context context;// 上下文对象
    /**
     * Passed by every request method to requestDate; it stays null until setView is called.
     */
    private BaseView view;// view实例

    /**
     * Only the context and the subscription group are set here; the view must still be supplied
     * through setView before the first request.
     */
    public NetManager(Context context) {
        this.context = context;
        subscription = new CompositeSubscription();
    }

    /**
     * Replaces the view for requests made after this call; requests already in flight keep the
     * view they were started with, because requestDate captures it as a final parameter.
     */
    public void setView(BaseView view) {
        this.view = view;
    }

    //解绑
    public void close() {
        // In RxJava 1 a CompositeSubscription stays unsubscribed after unsubscribe(), and anything
        // added later is unsubscribed at once. Requests made through this instance after close()
        // therefore never call back.
        if (subscription.hasSubscriptions()) {
            subscription.unsubscribe();
        }
    }


    // 发送网络请求
    public void requestDate(Observable observable, final BaseView view, final int tag) {

        // Any exception raised while setting up the request, including a failed Activity cast of
        // the context, only prints a stack trace here, and the view receives no callback.
        try {
            // With no network the request is never subscribed, and the view is told at once
            // through the else branch.
            if (NetUtil.isNetworkAvailable((Activity) context)) {
                // The call runs on the io scheduler and the callbacks run on the main thread, so
                // toasts and view updates happen on the UI thread. Adding the subscription to the
                // group lets close() stop the callbacks of a pending call.
                subscription.add(observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            // Left empty because results reach the view only through onNext or
                            // onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {//处理网络和服务器异常
                                // Checks run in order and only the HTTP branch returns early. Any
                                // HttpException code under 500, 3xx included, takes that branch,
                                // so 404 yields fourError. 503 fails the test and continues to the
                                // shared serverError call below.
                                if (e instanceof SocketTimeoutException) {
                                    // The timeout toast is followed by the serverError callback
                                    // below, so the view still learns the request ended.
                                    T.showToast(context, context.getString(R.string.Timeout));
                                } else if (e instanceof ClassCastException) {
                                    // This is reached when the cast to BaseModel in onNext fails.
                                    // RxJava 1 sends an exception thrown from onNext to onError,
                                    // so a reply of the wrong type becomes this toast plus
                                    // serverError.
                                    T.showToast(context, "返回参数解析出错");
                                } else if (e instanceof ConnectException) {

                                } else if (e instanceof HttpException && ((HttpException) e).code() < 500) {
                                    view.onError(Constant.fourError, tag);
                                    return;
                                }
                                e.printStackTrace();
                                // Every other error ends here with serverError, including a
                                // ConnectException, which shows no toast, and an HTTP 5xx. An
                                // HTTP 4xx sends fourError alone, so each request gets one onError.
                                view.onError(Constant.serverError, tag);
                            }

                            @Override
                            public void onNext(Object s) {
                                // Each branch casts the reply to BaseModel and compares
                                // getErrcode() with one constant after another, and the first
                                // match wins.
                                if (s != null) {
                                    // On success the view receives only the payload from
                                    // getData(), not the wrapper, under the request's own tag.
                                    if (((BaseModel) s).getErrcode() == Constant.success) {
                                        view.onSuccess(((BaseModel) s).getData(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.errorForService) {
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.errorForToken) {
                                        // The stored access_token is cleared before the view's
                                        // onError runs, so the view's handler already sees it
                                        // empty.
                                        DataManager.getInstance(context).saveTempData("access_token", "");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                        // Balance queries fail quietly on an expired token. With
                                        // tag getUserBalance the token is cleared and onError
                                        // fires, but no toast or login screen appears. With tag
                                        // getAll the user is also told to log in again and
                                        // LoginActivity opens.
                                        if (tag != Constant.getUserBalanceDetails
                                                && tag != Constant.getUserBalance) {
                                            T.showToast(context, "请重新登录");
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            // SINGLE_TOP reuses LoginActivity when it is already
                                            // on top instead of stacking another copy.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            // Started from the Activity context, so no new-task
                                            // flag is needed.
                                            context.startActivity(intent);
                                        }
                                    } else if (((BaseModel) s).getErrcode() == Constant.hasGoingOrder) {
                                        T.showToast(context, "当前存在进行中订单，不能预约或召车");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.nearbyNoCar) {
                                        T.showToast(context, "附近没有可用车辆");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.hasException) {
                                        T.showToast(context, "有未支付异常订单");
                                        // This is the only branch besides success that calls
                                        // onSuccess, and it replaces the request's tag with
                                        // Constant.hasException. A view must handle that tag for
                                        // any request whose reply can carry this code.
                                        view.onSuccess(((BaseModel) s).getData(), Constant.hasException);
                                    } else if (((BaseModel) s).getErrcode() == Constant.carHasOccupy) {
                                        T.showToast(context, "车辆被其它用户占用");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.codeError) {
                                        T.showToast(context, "验证码错误");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.captchaError) {
                                        T.showToast(context, "操作频繁，请稍后再试");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.noRegister) {
                                        T.showToast(context, "手机号码未注册");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.startChargingError) {
                                        T.showToast(context, "启动充电失败");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.noBalance) {
                                        T.showToast(context, "余额不足");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.orderPayError) {
                                        T.showToast(context, "订单支付失败");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.hasCharginOrder) {
                                        T.showToast(context, "有正在进行中的充电订单");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.noBindingPhone) {
                                        T.showToast(context, "请先绑定手机号码");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.phoneRegistered) {
                                        T.showToast(context, "手机号码已注册");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.noMatchingCarAndGun) {
                                        T.showToast(context, "扫码错误，没有匹配的充电车");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.orderHasPay) {
                                        T.showToast(context, "订单已支付");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.hasOrderPay) {
                                        T.showToast(context, "发票订单已支付");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.callCarAndCharginMismatches) {
                                        T.showToast(context, "召车与启动充电的车不匹配");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.QRError) {
                                        T.showToast(context, "二维码格式错误");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.hasBing) {
                                        T.showToast(context, "手机号已被绑定");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.orderNoPay) {
                                        T.showToast(context, "订单未支付");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.noMatchingCar) {
                                        T.showToast(context, "无匹配的充电枪");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.unConnect_userCar_gun) {
                                        T.showToast(context, "未插枪");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.discountError) {
                                        T.showToast(context, "折扣使用失败");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.couponError) {
                                        T.showToast(context, "优惠券使用失败");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.couponNo) {
                                        T.showToast(context, "优惠券不存在");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.couponViolation) {
                                        T.showToast(context, "非法优惠券");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.chargingError) {
                                        T.showToast(context, "充电枪被占用或者故障");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.carOff) {
                                        T.showToast(context, "车已离线");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.orderAlreadyInvoice) {
                                        T.showToast(context, "选择的订单有已经开过票的");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else if (((BaseModel) s).getErrcode() == Constant.noMargin) {
                                        T.showToast(context, "该区域没有保证金");
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    } else {
                                        // Any code not listed above reaches the view unchanged,
                                        // with no toast.
                                        view.onError(((BaseModel) s).getErrcode(), tag);
                                    }
                                } else {
                                    // A null response shows a toast and reaches the view as
                                    // serverError, so any loading state it started ends.
                                    T.showToast(context, context.getString(R.string.ServiceNull));
                                    // The serverError code is reused here, so the view cannot tell
                                    // an empty reply from a failed call.
                                    view.onError(Constant.serverError, tag);
                                }
                            }
                        })

                );

            } else {
                // Without a network no request object is subscribed; the toast and noNet callback
                // are the only result.
                T.showToast(context, context.getString(R.string.NoSignalException));
                view.onError(Constant.noNet, tag);
            }
        } catch (Exception e) {
            // Exceptions from the callbacks themselves are not caught here, because they run later
            // on the main thread; this only covers setup.
            e.printStackTrace();
        }
    }

    //用户登陆
    public void login(String userName, String passWord) {
        // Password login is sent as type 0, and the device manufacturer from Build.MANUFACTURER
        // goes in the carrier field.
        Login login = new Login();
        login.setPhone(userName);
        login.setPassword(passWord);
        login.setType(0);
        login.setCarrier(android.os.Build.MANUFACTURER);
        // The request goes through getConnectServiceWithoutToken and reports under Constant.login,
        // the same tag Captchalogin uses.
        requestDate(Factory.getConnectServiceWithoutToken(context).login(login), view, Constant.login);
    }
    //验证码登陆
    public void Captchalogin(String userName, String captcha) {
        // Captcha login is type 3 and sets the captcha instead of the password. Endpoint and tag
        // match login, so the view cannot tell the two apart by tag.
        Login login = new Login();
        login.setPhone(userName);
        login.setCaptcha(captcha);
        login.setType(3);
        login.setCarrier(android.os.Build.MANUFACTURER);
        requestDate(Factory.getConnectServiceWithoutToken(context).login(login), view, Constant.login);
    }
    //用户获取验证码
    public void postCaptcha(String userName, int type) {
        // The caller's type is sent unchanged, so one method serves every captcha purpose the
        // server defines.
        Captcha captcha = new Captcha();
        captcha.setType(type);
        captcha.setPhone(userName);
        // The sign is the phone number AES-encrypted with a fixed key string through AESUtil, and
        // it is sent alongside the plain phone number.
        String data = AESUtil.encrypt(userName, "AES_KEY_PLACEHOLDER");
        captcha.setSign(data);
        requestDate(Factory.getConnectServiceWithoutToken(context).captcha2(captcha), view, Constant.captcha);
    }
    //一键登陆获取验证码
    public void oneKeyCaptcha(String userName, int type) {
        // Builds the same payload as postCaptcha; only the endpoint, oneKeyCaptcha2, and the tag,
        // Constant.oneKeyCaptcha, differ.
        Captcha captcha = new Captcha();
        captcha.setType(type);
        captcha.setPhone(userName);
        String data = AESUtil.encrypt(userName, "AES_KEY_PLACEHOLDER");
        captcha.setSign(data);
        requestDate(Factory.getConnectServiceWithoutToken(context).oneKeyCaptcha2(captcha), view, Constant.oneKeyCaptcha);
    }
    //忘记密码
    public void forgetPass(String userName, String capt, String passWord) {
        // Resets the password with phone, captcha and new password only; no old password is sent.
        ForgetPass forgetPass = new ForgetPass();
        forgetPass.setPhone(userName);
        forgetPass.setCaptcha(capt);
        forgetPass.setPassword(passWord);
        requestDate(Factory.getConnectServiceWithoutToken(context).forgetPass(forgetPass), view, Constant.forgetPass);
    }
    //用户注册
    public void register(String userName, String PassWord, String captcha) {
        // Registration sends phone, password and captcha through getConnectServiceWithoutToken.
        Register register = new Register();
        register.setPhone(userName);
        register.setPassword(PassWord);
        register.setCaptcha(captcha);
        requestDate(Factory.getConnectServiceWithoutToken(context).register(register), view, Constant.register);
    }

    //获取车型列表
    public void customcars() {
        // Sends an empty Customcars model as the body; it uses getConnectService, unlike the
        // pre-login calls above.
        Customcars customcars = new Customcars();
        requestDate(Factory.getConnectService(context).customcars(customcars), view, Constant.customcars);
    }
    //用户修改密码
    public void modifypwd(String oldPassword, String newPassword) {
        // Both passwords are sent as given.
        Modifypwd modifypwd = new Modifypwd();
        modifypwd.setOldPassword(oldPassword);
        modifypwd.setNewPassword(newPassword);
        requestDate(Factory.getConnectService(context).modifypwd(modifypwd), view, Constant.modifypwd);
    }

    //获取用户信息
    public void getuserInfo() {
        // Reports under Constant.userInfo, which differs from the method's name.
        requestDate(Factory.getConnectService(context).getuserInfo(), view, Constant.userInfo);
    }

    //更新用户信息
    public void modifyuserinfo(String userName, String sex, String birth, String email, String carBrand, String carName) {
        Modifyuserinfo modifyuserinfo = new Modifyuserinfo();
        // The userName argument fills the nickname field, not a login name.
        modifyuserinfo.setNickName(userName);
        modifyuserinfo.setSex(sex);
        modifyuserinfo.setBirth(birth);
        modifyuserinfo.setEmail(email);
        modifyuserinfo.setCarBrand(carBrand);
        modifyuserinfo.setCarName(carName);
        requestDate(Factory.getConnectService(context).modifyuserinfo(modifyuserinfo), view, Constant.modifyuserinfo);
    }

    //获取当前登录用户绑定信息
    public void isBindingInfo() {
        requestDate(Factory.getConnectService(context).isBindingInfo(), view, Constant.isBindingInfo);
    }

    //查询订单是否异常
    public void isException() {
        requestDate(Factory.getConnectService(context).isException(), view, Constant.isException);
    }

    //获取用户的所有积分
    public void getAppUserIntegral(Integral integral) {
        // The caller builds the Integral model; it is passed through unchanged, as are the models
        // for the methods that follow.
        requestDate(Factory.getConnectService(context).getAppUserIntegral(integral), view, Constant.getAppUserIntegral);
    }

    //一键登陆
    public void oneKeyLogin(OneKeyLogin oneKeyLogin) {
        // Uses getConnectServiceWithoutToken like the other login and register calls.
        requestDate(Factory.getConnectServiceWithoutToken(context).oneKeyLogin(oneKeyLogin), view, Constant.oneKeyLogin);
    }


    //一键下单
    public void onekey(Onekey onekey) {
        requestDate(Factory.getConnectService(context).onekey(onekey), view, Constant.onekey);
    }

    //订单确认
    public void confirm(Confirm confirm) {
        requestDate(Factory.getConnectService(context).confirm(confirm), view, Constant.confirm);
    }

    //订单查询
    public void callCarDetail(CallCarDetail callCarDetail) {
        // Calls the service's detail method and reports under Constant.callCarDetail.
        requestDate(Factory.getConnectService(context).detail(callCarDetail), view, Constant.callCarDetail);
    }

    //交易记录查询
    public void recordDetail(CallCarDetail callCarDetail) {
        // Takes the same CallCarDetail model as callCarDetail but hits recordDetail and reports
        // under its own tag.
        requestDate(Factory.getConnectService(context).recordDetail(callCarDetail), view, Constant.recordDetail);
    }

    //取消召车
    public void cancleCall(String runCode) {
        // Only the run code is set on the cancel request.
        CancleCall cancleCall = new CancleCall();
        cancleCall.setRunCode(runCode);
        requestDate(Factory.getConnectService(context).cancleCall(cancleCall), view, Constant.cancleCall);
    }

    //上传头像
    public void modifyimg(File file) {
        // OkHttp's RequestBody.create(MediaType, File) reads the file when the request is written,
        // so a missing file fails during the call and reaches onError as serverError.
        RequestBody requestImgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the image in the form field userImage, under the file's own name.
        MultipartBody.Part requestImgPart = MultipartBody.Part.createFormData("userImage", file.getName(), requestImgFile);
        requestDate(Factory.getConnectService(context).modifyimg(requestImgPart), view, Constant.modifyimg);
    }

    //判断是否做过有奖调研
    public void isConform(String id, String token) {
        // User id and token are placed in the request body by the caller, in addition to whatever
        // Factory adds.
        IsConform isConform = new IsConform();
        isConform.setUserId(id);
        isConform.setToken(token);
        requestDate(Factory.getConnectService(context).isConform(isConform), view, Constant.isConform);
    }

    //有奖调查提交
    public void chargeWay(String id, String token, String type, Object time, String money, String energy) {
        // The type is written fully qualified because the method and the local variable share the
        // class's name. The time value is an Object passed through as is.
        com.tordeza.recharge.model.request.chargeWay chargeWay = new chargeWay();
        chargeWay.setUserId(id);
        chargeWay.setToken(token);
        chargeWay.setType(type);
        chargeWay.setTime(time);
        chargeWay.setMoney(money);
        chargeWay.setEnergy(energy);
        // Reports under Constant.charge, not a tag named after this method.
        requestDate(Factory.getConnectService(context).chargeWay(chargeWay), view, Constant.charge);
    }

    //获取当前城市所有充电车信息
    public void getAllChargingVehicleInfo() {
        // Runs only when both Constant.cityCode and Constant.provinceCode are non-blank. Otherwise
        // it returns silently and the view gets neither callback.
        if (!StringUtil.isBlank(Constant.cityCode) && !StringUtil.isBlank(Constant.provinceCode)) {
            CityAndProvince cityAndProvince = new CityAndProvince();
            cityAndProvince.setProvince(Constant.provinceCode);
            cityAndProvince.setCity(Constant.cityCode);
            requestDate(Factory.getConnectServiceWithoutToken(context).getAllChargingVehicleInfo(cityAndProvince), view, Constant.getAllChargingVehicleInfo);
        }
    }

    //获取当前城市所有充电站信息
    public void getAllChargingFiexStationInfo() {
        // Uses the same city guard, but targets the station endpoint and reports under
        // getAllChargingStationInfo.
        if (!StringUtil.isBlank(Constant.cityCode) && !StringUtil.isBlank(Constant.provinceCode)) {
            CityAndProvince cityAndProvince = new CityAndProvince();
            cityAndProvince.setProvince(Constant.provinceCode);
            cityAndProvince.setCity(Constant.cityCode);
            requestDate(Factory.getConnectServiceWithoutToken(context).getAllChargingStationInfo(cityAndProvince), view, Constant.getAllChargingStationInfo);
        }
    }

    //获取当前城市充电车
    public void getChargingVehicle() {
        if (!StringUtil.isBlank(Constant.cityCode) && !StringUtil.isBlank(Constant.provinceCode)) {
            ChargingVehicle chargingVehicle = new ChargingVehicle();
            // This request carries integer codes, so both strings pass through
            // StringUtil.String2int, unlike the string codes sent by the two methods above.
            chargingVehicle.setCity(StringUtil.String2int(Constant.cityCode));
            chargingVehicle.setProvince(StringUtil.String2int(Constant.provinceCode));
            requestDate(Factory.getConnectServiceWithoutToken(context).getChargingVehicle(chargingVehicle), view, Constant.getChargingVehicle);
        }
    }

    //充电车列表
    public void getChargingVehicleInfoList(GetChargingVehicleInfoList getChargingVehicleInfoList) {
        // Uses getConnectServiceWithoutToken, as do the other vehicle and station lookups.
        requestDate(Factory.getConnectServiceWithoutToken(context).getChargingVehicleInfoList(getChargingVehicleInfoList), view, Constant.getChargingVehicleInfoList);
    }

    //充电车详情
    public void getChargingVehicleDetail(int chargingVehicleId) {
        // The numeric id is wrapped in a GetChargingVehicleDetail model, while
        // getChargingStationDetail passes its id straight to the service.
        GetChargingVehicleDetail getChargingVehicleDetail = new GetChargingVehicleDetail();
        getChargingVehicleDetail.setChargingVehicleId(chargingVehicleId);
        requestDate(Factory.getConnectServiceWithoutToken(context).getChargingVehicleDetail(getChargingVehicleDetail), view, Constant.getChargingVehicleDetail);
    }

    //电站详情
    public void getChargingStationDetail(int id) {
        requestDate(Factory.getConnectServiceWithoutToken(context).getChargingStationeDetail(id), view, Constant.getChargingStationDetail);
    }

    //获取服务城市列表接口
    public void geyCitys() {
        // Serving cities use getConnectService, while getAllCitys below uses
        // getConnectServiceWithoutToken.
        requestDate(Factory.getConnectService(context).geyCitys(), view, Constant.getCitys);
    }

    //获取所有城市列表接口
    public void getAllCitys() {
        requestDate(Factory.getConnectServiceWithoutToken(context).getAllCitys(), view, Constant.getAllCitys);
    }

    //取消订单
    public void cancleOrder(String orderRecordNumber) {
        // Reuses CallCarDetail and sets only the order record number.
        CallCarDetail callCarDetail = new CallCarDetail();
        callCarDetail.setOrderRecordNum(orderRecordNumber);
        requestDate(Factory.getConnectService(context).cancleOrder(callCarDetail), view, Constant.cancleOrder);
    }

    //判断是否可以启动充电
    public void ischarging() {
        // Sends no body; the server decides from its own state whether charging can start.
        requestDate(Factory.getConnectService(context).ischarging(), view, Constant.ischarging);
    }

    //发起预约
    public void reserver(Reserver reserver) {
        requestDate(Factory.getConnectService(context).reserver(reserver), view, Constant.reserver);
    }


    //确认预约
    public void reserverConfirm(ReserverConfirm reserverConfirm) {
        requestDate(Factory.getConnectService(context).reserverConfirm(reserverConfirm), view, Constant.reserverConfirm);
    }

    // 查询是否有异常订单
    public void isAbnormal() {
        // A separate endpoint and tag from isException, although both ask about abnormal orders.
        requestDate(Factory.getConnectService(context).isAbnormal(), view, Constant.isAbnormal);
    }

    // 获取收费标准和协议
    public void getChargeStandardAndContract() {
        requestDate(Factory.getConnectService(context).getChargeStandardAndContract(), view, Constant.getChargeStandardAndContract);
    }

    // 查询当前城市补电车辆
    public void getSupplyVehicle(String province, String city) {
        // Unlike the Constant-based methods above, this has no blank check; the province and city
        // are sent as given.
        CityAndProvince cityAndProvince = new CityAndProvince();
        cityAndProvince.setCity(city);
        cityAndProvince.setProvince(province);
        requestDate(Factory.getConnectServiceWithoutToken(context).getSupplyVehicle(cityAndProvince), view, Constant.getSupplyVehicle);
    }


    // 获取保证金
    public void getMargin(String province, String city) {
        // Builds the same CityAndProvince model as getSupplyVehicle, but through getConnectService
        // and under Constant.getMargin.
        CityAndProvince cityAndProvince = new CityAndProvince();
        cityAndProvince.setCity(city);
        cityAndProvince.setProvince(province);
        requestDate(Factory.getConnectService(context).getMargin(cityAndProvince), view, Constant.getMargin);
    }

    // 获取所有订单
    public void getAll(int page, int pageSize) {
        // Page and page size go into MyOrderList unchanged; no range check is made here.
        MyOrderList myOrderList = new MyOrderList();
        myOrderList.setPage(page);
        myOrderList.setPageSize(pageSize);
        requestDate(Factory.getConnectService(context).getAll(myOrderList), view, Constant.getAll);
    }

    // 获取用户余额
    public void geyUserBalance() {
        // Its tag is one of the two exempt from the login redirect in requestDate, so an expired
        // token here clears the token without opening LoginActivity.
        requestDate(Factory.getConnectService(context).getUserBalance(), view, Constant.getUserBalance);
    }


    // 获取用户的所有赠送金额
    public void getAppUserGives() {
        // Takes no body and reports under Constant.getAppUserGives.
        requestDate(Factory.getConnectService(context).getAppUserGives(), view, Constant.getAppUserGives);
    }

    // 提交充值订单
    public void recharge(BalanceRequest request) {
        // The caller's BalanceRequest is sent unchanged to the recharge endpoint.
        requestDate(Factory.getConnectService(context).recharge(request), view, Constant.recharge);
    }

    // 订单支付
    public void payOrderRecord(PayOrderRecord request) {
        // Pays an order with the caller's PayOrderRecord unchanged.
        requestDate(Factory.getConnectService(context).payOrderRecord(request), view, Constant.payOrderRecord);
    }

    // 查询当前城市多状态车辆
    public void getMultiCharge(String province, String city) {
        // Same CityAndProvince model and no blank check, sent through
        // getConnectServiceWithoutToken.
        CityAndProvince cityAndProvince = new CityAndProvince();
        cityAndProvince.setCity(city);
        cityAndProvince.setProvince(province);
        requestDate(Factory.getConnectServiceWithoutToken(context).getMultiCharge(cityAndProvince), view, Constant.getMultiCharge);
    }

    //获取评论
    public void getComments(PageAndRp pageAndRp) {
        // The caller fills PageAndRp here, while messageList builds one from page and pageSize.
        requestDate(Factory.getConnectService(context).getComments(pageAndRp), view, Constant.getComments);
    }

    //添加评论
    public void addComments(AddComment comment) {
        requestDate(Factory.getConnectService(context).addComment(comment), view, Constant.addComments);
    }

    // 获取钱包交易明细
    public void getUserBalanceDetails(int page, int pageSize) {
        // Uses the same MyOrderList paging as getAll. Its tag is the second one exempt from the
        // login redirect on an expired token.
        MyOrderList myOrderList = new MyOrderList();
        myOrderList.setPage(page);
        myOrderList.setPageSize(pageSize);
        requestDate(Factory.getConnectService(context).getUserBalanceDetails(myOrderList), view, Constant.getUserBalanceDetails);
    }

    // 预约帮助
    public void getPreHelp() {
        // Sent through getConnectServiceWithoutToken, while the about-us and invoice text calls
        // below use getConnectService.
        requestDate(Factory.getConnectServiceWithoutToken(context).getPreHelp(), view, Constant.getPreHelp);
    }

    // 关于我们
    public void getAboutUs() {
        requestDate(Factory.getConnectService(context).getAboutUs(), view, Constant.getAboutUs);
    }

    // 发票样本
    public void invoinceSample() {
        requestDate(Factory.getConnectService(context).invoinceSample(), view, Constant.invoinceSample);
    }


    // 开票申明
    public void invoincePro() {
        requestDate(Factory.getConnectService(context).invoincePro(), view, Constant.invoincePro);
    }


    // 开票说明
    public void invoinceDesc() {
        requestDate(Factory.getConnectService(context).invoinceDesc(), view, Constant.invoinceDesc);
    }


    // 添加发票信息
    public void addInvoinceInfo(AddInvoinceInfo invoinceInfo) {
        // Calls the service's addInfo method under the addInvoinceInfo tag.
        requestDate(Factory.getConnectService(context).addInfo(invoinceInfo), view, Constant.addInvoinceInfo);
    }


    // 开发票申请
    public void saveInvoiceInfoAndOrderRecordAndPay(AddInvoince invoince) {
        // Submits the invoice application and its payment in one call with the caller's
        // AddInvoince model.
        requestDate(Factory.getConnectService(context).saveInvoiceInfoAndOrderRecordAndPay(invoince), view, Constant.saveInvoiceInfoAndOrderRecordAndPay);
    }


    // 发票列表
    public void getInvoiceList() {
        requestDate(Factory.getConnectService(context).getInvoiceList(), view, Constant.getInvoiceList);
    }


    // 发票详情
    public void getInvoiceDetail(String id) {
        // The invoice id string is passed straight to the service.
        requestDate(Factory.getConnectService(context).getInvoiceDetail(id), view, Constant.getInvoiceDetail);
    }


    // 开票订单
    public void getInvoiceBoundOrder(String id) {
        // Uses the same id argument as getInvoiceDetail, but returns the orders bound to that
        // invoice.
        requestDate(Factory.getConnectService(context).getInvoiceBoundOrder(id), view, Constant.getInvoiceBoundOrder);
    }



    // 开票订单再支付
    public void rePayInvoiceOrderRecord(RePayInvoice request) {
        // Re-pays an invoice order with the caller's RePayInvoice model unchanged.
        requestDate(Factory.getConnectService(context).rePayInvoiceOrderRecord(request), view, Constant.rePayInvoiceOrderRecord);
    }



    // 获取缓存的发票信息
    public void getInvoiceCache() {
        requestDate(Factory.getConnectService(context).getInvoiceCache(), view, Constant.getInvoiceCache);
    }



    // 未开票订单
    public void getNoInvoiceRecord() {
        // Sends a new empty NoneModel as the body, since the endpoint takes one but needs no
        // fields.
        requestDate(Factory.getConnectService(context).getNoInvoiceRecord(new NoneModel()), view, Constant.getNoInvoiceRecord);
    }


    // 保存开票订单
    public void saveInvoiceOrderRecord(SaveInvoiceOrderRecord request) {
        requestDate(Factory.getConnectService(context).saveInvoiceOrderRecord(request), view, Constant.saveInvoiceOrderRecord);
    }


    // 开票订单支付
    public void payInvoiceOrderRecord(PayInvoiceOrderRecord request) {
        requestDate(Factory.getConnectService(context).payInvoiceOrderRecord(request), view, Constant.payInvoiceOrderRecord);
    }



    // 获取用户可用优惠券
    public void getAppUserCoupons(String cost) {
        // The order cost string is wrapped in UserCouponsCost, so the server can filter coupons
        // usable for that amount.
        UserCouponsCost couponsCost = new UserCouponsCost();
        couponsCost.setCost(cost);
        requestDate(Factory.getConnectService(context).getAppUserCoupons(couponsCost), view, Constant.getAppUserCoupons);
    }


    // 获取用户优惠券列表
    public void getAppUserAllCoupons() {
        requestDate(Factory.getConnectService(context).getAppUserAllCoupons(), view, Constant.getAppUserAllCoupons);
    }


    // 获取活动折扣
    public void getActiveDiscount() {
        requestDate(Factory.getConnectService(context).getActiveDiscount(), view, Constant.getActiveDiscount);
    }


    // 扫一扫
    public void scan(String gunCode) {
        // The scanned gun code string is passed to the service unchanged.
        requestDate(Factory.getConnectService(context).scan(gunCode), view, Constant.scan);
    }


    // 启动充电
    public void startCharging(StartCharging param) {
        // startCharging, getChargingDetail and stopCharging each pass the caller's model through,
        // and each reports under its own tag.
        requestDate(Factory.getConnectService(context).startCharging(param), view, Constant.startCharging);
    }

    // 获取充电详情
    public void getChargingDetail(StopOrReCharging param) {
        // Shares the StopOrReCharging model type with stopCharging.
        requestDate(Factory.getConnectService(context).getChargingDetail(param), view, Constant.getChargingDetail);
    }

    // 停止充电
    public void stopCharging(StopOrReCharging param) {
        requestDate(Factory.getConnectService(context).stopCharging(param), view, Constant.stopCharging);
    }
    // 充电费用计算
    public void calcChargingFee(CalcChargingFee param) {
        // The fee calculation uses the caller's CalcChargingFee model unchanged.
        requestDate(Factory.getConnectService(context).calcChargingFee(param), view, Constant.calcChargingFee);
    }


    // 补电预约和支付保证金
    public void appointSupplyVehicleAndPayMargin(AppointSupplyVehicle param) {
        // Booking a supply vehicle and paying its margin go out as a single request.
        requestDate(Factory.getConnectService(context).appointSupplyVehicleAndPayMargin(param), view, Constant.appointSupplyVehicleAndPayMargin);
    }


    // 补电车列表
    public void supplyVehicleList(PageSize param) {
        // Paging comes from the caller's PageSize model.
        requestDate(Factory.getConnectService(context).supplyVehicleList(param), view, Constant.supplyVehicleList);
    }


    // 查询用户选择的充电方式
    public void getUsePowerType() {
        requestDate(Factory.getConnectService(context).getUsePowerType(), view, Constant.getUsePowerType);
    }


    // 修改用户充电方式
    public void modifyUsePowerType(String usePowerType) {
        // The power type string is passed to the service unchanged.
        requestDate(Factory.getConnectService(context).modifyUsePowerType(usePowerType), view, Constant.modifyUsePowerType);
    }

    // 根据id查询补电车
    public void getSupplyVehicleForId(int id) {
        // The int id is converted for the service, so 12 is sent as "12".
        requestDate(Factory.getConnectServiceWithoutToken(context).getSupplyVehicleForId(String.valueOf(id)), view, Constant.getSupplyVehicleForId);
    }


    // 一键注册
    public void oneKeyRegister(OneKeyRegister request) {
        // Registration by one-key goes through getConnectServiceWithoutToken.
        requestDate(Factory.getConnectServiceWithoutToken(context).oneKeyRegister(request), view, Constant.oneKeyRegister);
    }


    // 更新经纬度信息
    public void modifyLongitudeAndLatitude(LogAndLat param) {
        // The caller's coordinates go out unchanged under modifyLongitudeAndLatitude.
        requestDate(Factory.getConnectService(context).modifyLongitudeAndLatitude(param), view, Constant.modifyLongitudeAndLatitude);
    }


    // 意见反馈
    public void feedback(FeedBackContent param) {
        // Feedback content from the caller goes out unchanged.
        requestDate(Factory.getConnectService(context).feedback(param), view, Constant.feedback);
    }


    // 余额支付
    public void balancePay(BalancePay param) {
        // Pays from the wallet balance with the caller's BalancePay model.
        requestDate(Factory.getConnectService(context).balancePay(param), view, Constant.balancePay);
    }


    // 消息列表
    public void messageList(int page, int pageSize) {
        PageAndRp pageAndRp = new PageAndRp();
        pageAndRp.setPage(page);
        // The pageSize argument fills PageAndRp's rp field.
        pageAndRp.setRp(pageSize);
        requestDate(Factory.getConnectService(context).messageList(pageAndRp), view, Constant.messageList);
    }


    // 消息已读
    public void messageRead(String param) {
        // The id string of the message to mark is passed unchanged.
        requestDate(Factory.getConnectService(context).messageRead(param), view, Constant.messageRead);
    }

    // 服务协议信息
    public void registerAgreement() {
        // Uses getConnectServiceWithoutToken, so the agreement can be fetched before registration.
        requestDate(Factory.getConnectServiceWithoutToken(context).registerAgreement(), view, Constant.registerAgreement);
    }


    // 放弃充电
    public void giveUpCharging(String param) {
        // The string argument is passed to the service unchanged.
        requestDate(Factory.getConnectService(context).giveUpCharging(param), view, Constant.giveUpCharging);
    }


    // 运营商logo和url信息
    public void queryOperatorUrl() {
        // Reports under Constant.operatorLogoUrl, which differs from the method's name.
        requestDate(Factory.getConnectServiceWithoutToken(context).queryOperatorUrl(), view, Constant.operatorLogoUrl);
    }

}
