/*
 * Holds string keys for stored user preferences, integer codes that tag each network request,
 * integer result codes from the server, and mutable runtime state such as chosen and located city,
 * coordinates and paging size. Request codes run from 10001 to 10081 plus 11000 and 11001, and
 * each value is used once. Only the preference keys are final. The request codes, result codes and
 * runtime fields are public static but not final, so any class can read or overwrite them, and all
 * readers share one value for the life of the process.
 */
package com.tordeza.recharge.net;

/**
 * 存放用户信息和接口返回码的常量类
 */

public class Constant {

    // 存放在全局SharedPreferences中的内容，以键值对存储

    public static final String access_token = "access_token";
    /**
     * Each key string here matches its field name. A field can be renamed freely, but editing the
     * string makes values already saved under the old key unreachable.
     */
    public static final String userType = "userType";
    public static final String phone_number = "phone_number";
    public static final String sex = "sex";
    public static final String nickname = "nickname";
    public static final String username = "username";
    public static final String email = "email";
    public static final String blocName = "blocName";
    /**
     * Unlike the keys above, the stored string differs in case from the field name ("headurl" vs
     * headUrl), so code reading this preference by literal must use the lowercase form.
     */
    public static final String headUrl="headurl";
    public static final String openOrclosePush = "openOrclosePush";//推送消息开关

    //验证码
    public static  int captcha = 10001;
//登陆
    public static  int login = 10002;
//注册
    public static  int register = 10003;
//定制车
    public static  int customcars = 10004;
//修改密码
    public static  int modifypwd = 10005;
//忘记密码
    public static  int forgetPass = 10006;
//获取用户信息
    public static  int userInfo = 10007;
//修改用户信息
    public static  int modifyuserinfo =  10008;
//是否存在车辆异常使用问题
    public static  int isException = 10009;
//是否已经绑定手机号码
    public static  int isBindingInfo = 10010;
//获取正在充电的车辆信息
    public static  int getChargingVehicle = 10011;
//一键叫车
    public static  int onekey = 10012;
//一键叫车确认
    public static  int confirm = 10013;
//叫车订单地址和费率信息
    public static  int callCarDetail = 10014;
//修改用户头像
    public static  int modifyimg = 10015;
//取消叫车
    public static  int cancleCall = 10016;
//取消预约订单
    public static  int cancleOrder = 10017;
//启动充电二维码确认
    public static  int isConform = 10080;
//启动充电
    public static  int charge = 10081;
//获取全国光储充定制车信息
    public static  int getAllChargingVehicleInfo = 10018;
//获取全国光储充定制站信息
    public static  int getAllChargingStationInfo = 11000;
//根据名称和地址，获取定制车信息
    public static  int getChargingVehicleInfoList = 10019;
//根据车编号，获取定制车详情
    public static  int getChargingVehicleDetail = 10020;
//根据站编号，获取定制站详情
    public static  int getChargingStationDetail = 11001;
//获取全国光储充运营省市
    public static  int getCitys =  10021;
//判断是否能够启动充电
    public static  int ischarging = 10022;
//预约
    public static  int reserver = 10023;
//预约订单确认
    public static  int reserverConfirm = 10024;
//是否存在车辆异常使用问题
    public static  int isAbnormal = 10025;
//智充电新增参数
    public static  int getAll = 10026;
    //账户余额
    public static  int getUserBalance = 10027;
    //账户余额详情
    public static  int getUserBalanceDetails = 10028;
    //根据账户余额和提现金额创建充值记录
    public static  int recharge = 10029;
    //查询材料，公司描述，信用信息等
    public static  int getMultiCharge = 10030;
    //根据账户余额和提现金额创建提现记录
    public static  int payOrderRecord = 10031;
    //获取评论
    public static  int getComments = 10032;
    //添加评论
    public static  int addComments = 10033;
    //获取帮助反馈信息
    public static  int getPreHelp = 10034;
    //关于我们
    public static  int getAboutUs = 10035;
    //获取发票样例
    public static  int invoinceSample = 10036;
    //添加发票信息
    public static  int addInvoinceInfo =  10037;
    //开通发票能力
    public static  int invoincePro = 10038;
    //发票描述
    public static  int invoinceDesc = 10039;
    //获取用户优惠券列表
    public static  int getAppUserCoupons = 10040;
    //扫码验证
    public static  int scan =  10041;
    //启动充电  新
    public static  int startCharging = 10042;
    //获取充电时详情
    public static  int getChargingDetail =  10043;
    //结束充电  新
    public static  int stopCharging = 10044;
    //计算充电费用,  新
    public static  int calcChargingFee= 10045;
    //获取一定时间段未生成发票订单列表
    public static  int getNoInvoiceRecord = 10046;
    //获取有充电站的城市
    public static  int getAllCitys = 10047;
    //保存发票订单列表记录
    public static  int saveInvoiceOrderRecord = 10048;
    //支付发票订单
    public static  int payInvoiceOrderRecord =  10049;
    //获取全部优惠券列表
    public static  int getAppUserAllCoupons =   10050;
    //获取积分信息
    public static  int getAppUserIntegral =  10051;
    //获取账户或积分信息明细
    public static  int recordDetail = 10052;
    //获取优惠券活动信息
    public static  int getActiveDiscount = 10053;
    //保存发票订单列表记录
    public static  int saveInvoiceInfoAndOrderRecordAndPay = 10054;
    //查询用户发票列表
    public static  int getInvoiceList = 10055;
    //获取发票详情
    public static  int getInvoiceDetail =  10056;
    //获取发票关联的订单
    public static  int getInvoiceBoundOrder = 10057;
    //再次支付
    public static  int rePayInvoiceOrderRecord =  10058;
    //获取发票缓存信息
    public static  int getInvoiceCache =  10059;
    //获取优惠券列表
    public static  int getAppUserGives = 10060;
    //获取用户备选车辆
    public static  int getSupplyVehicle = 10061;
    //获取用户备选车辆信息
    public static  int  getChargeStandardAndContract = 10062;
    //获取保证金费率范围
    public static  int getMargin =  10063;
    //确认预约订单，并支付保证金
    public static  int appointSupplyVehicleAndPayMargin =  10064;
    //获取预约点订单列表
    public static  int supplyVehicleList = 10065;
    //获取预约点订单详情
    public static  int getSupplyVehicleForId =  10066;
    //获取用户常用的省份
    public static  int getUsePowerType =  10067;
    //通过省份选择城市和站点
    public static  int modifyUsePowerType =  10068;
    //新的一键登录
    public static  int oneKeyLogin =  10069;
    //一键注册
    public static  int oneKeyRegister =  10070;
    //修改经纬度
    public static  int modifyLongitudeAndLatitude =  10071;
    //意见反馈
    public static  int feedback =  10072;
    //余额支付
    public static  int balancePay =  10073;
    //消息列表
    public static  int messageList =  10074;
    //消息已读
    public static  int messageRead =  10075;
    //一键登录或者注册, 获取验证码
    public static  int oneKeyCaptcha =  10076;
    //获取注册协议
    public static  int registerAgreement =  10077;
    //放弃充电
    public static  int giveUpCharging =  10078;
    //运营商logo
    public static  int operatorLogoUrl =  10079;

    /**  返回码 **/
//    成功
    public static int  success           = 0;
//    error
    public static int  errorForService   = 999;
//  token失效
    public static int  errorForToken     = 403;
//    您有进行中的预约或络约订单 已预约未预约的不可用
    public static int  hasGoingOrder   = 221;
//  手机号码已经注册
    public static int  phoneRegistered = 201;
//    余额不足
    public static int  noBalance=214;
//    附近无光储充定制车
    public static int  nearbyNoCar=223;
//    存在异常
    public static int  hasException=220;
//    车辆被占用
    public static int  carHasOccupy=222;
//    验证码错误
    public static int  codeError = 205;
//    验证码错误
    public static int  captchaError = 206;
//    用户未注册
    public static int  noRegister = 210;
//    车辆异常/数据获取失败,检查异常/创建订单失败
    public static int  startChargingError = 295;
//    订单已支付/支付信息获取失败
    public static int  orderPayError = 252;
//    您有进行中的充电订单
    public static int hasCharginOrder = 297;
//    没有手机号码
    public static int  noBindingPhone = 207;
//    车辆和充电枪不匹配
    public static int noMatchingCarAndGun = 294;
//    订单已支付
    public static int  orderHasPay = 251;
//    手机号码已经绑定过
    public static int  hasBing = 208;
//    二维码格式不正确
    public static int QRError = 292;
//    定制车和充电枪不匹配
    public static int callCarAndCharginMismatches = 293;
//    存在未支付订单
    public static int hasOrderPay = 298;
//    存在未支付订单
    public static int orderNoPay = 250;
//    充电站/充电桩/充电枪不存在
    public static int  noMatchingCar = 280;
//    用户车辆枪关系未绑定/充电枪状态不正常
    public static int unConnect_userCar_gun = 281;
//    充电优惠验证失败
    public static int discountError = 285;
//    充电优惠验证失败
    public static int couponError = 286;
//    充电无优惠券
    public static int couponNo = 287;
//    不符合充电优惠信息
    public static int couponViolation = 289;
//    启动充电失败
    public static int chargingError = 291;
//      没有进行充电运营商账号提供预充
    public static int carOff  = 299;
//      已开具发票
    public static int orderAlreadyInvoice  = 296;

//    当前用户没有保证金，请支付保证金
    public static int  noMargin = 240;
    //服务器异常
    public static int serverError = 2000;
    /**
     * Takes 2002 and is declared between serverError (2000) and noNet (2001). These three codes
     * sit outside the 2xx business codes and the 10001-up request codes, so a new code here must
     * avoid all of them or one value would carry two meanings.
     */
    public static int fourError = 2002;
//    网络不可用
    public static int  noNet = 2001;
//    叫车订单叫车编号
    public static String callCarOrderCode = "";
    //用户选择的城市
    public static String cityCode = "";
    /**
     * Province half of the user-selected location, paired with cityCode. It is kept apart from
     * curCityCode and curProvinceCode, so the user's choice and the device position can differ.
     */
    public static String provinceCode = "";
//    当前定位城市编码
    public static String  curCityCode = "";
    /**
     * Counterpart of curCityCode for the province of the current position.
     */
    public static String  curProvinceCode = "";
//    定位到的经纬度
    public static double  curLocationLat = 0 ;
    /**
     * Longitude partner of curLocationLat. Both start at 0, and 0,0 is itself a valid coordinate,
     * so a zero pair cannot be told from a real position by value alone.
     */
    public static double curLocationLog = 0 ;
    /**
     * Amount tied to an abnormal-use order, paired with abnormalOrderCode. As a double it carries
     * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static  double abnormalMoney = 0;
    public static  String curLocationCity = "";
    public static  String abnormalOrderCode = "";
    /**
     * City name shown on the home screen. It is held apart from curLocationCity, so the displayed
     * city need not follow the device position.
     */
    public static  String homeShowLocationCity = "";

    /**
     * QQ_APPID/QQ_key and WX_APPID/WX_APPsecret form two id-and-key pairs. Because they are
     * non-final statics they can be replaced at runtime, and each must hold its real value before
     * anything reads it.
     */
    public static  String QQ_APPID = "YOUR_QQ_APPID";
    public static  String QQ_key = "YOUR_QQ_KEY";
    public static  String WX_APPID = "YOUR_WX_APPID";
    public static  String WX_APPsecret = "YOUR_WX_APPSECRET";


    //默认查找多少公里内充电桩
    public static int distanceFromUser = 20;
    //用户选择的城市类型 0.默认 1.最近城市或者是定位城市
    public static int powerType = 0;
    /**
     * Items requested per page in paged lists. Like distanceFromUser, a change here affects every
     * caller at once.
     */
    public static int pageSize = 10;
    //运营商logo
    public static String CACHE_IMG_LOGO="logo_cache";

}
