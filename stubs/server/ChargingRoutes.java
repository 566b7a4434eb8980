package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of calling a vehicle,
 * charging, orders and paying them. Everything follows the server's clock (State.now): a called
 * vehicle drives straight to the user at 30 km/h (as the map stand-in's routes do) and waits 30
 * minutes there; a charge delivers the gun's rated power (a station's direct-current gun 60 kW, its
 * alternating one 7 kW) into a car taken as a 60 kWh battery at 30 % when it starts. Prices come from
 * the city's tariff in seed.json: energy by the time of day, a service fee per kWh, and a call fee
 * whose first distance band is a flat price and whose later bands cost a price per km; beyond the
 * last band no vehicle is near. Alipay and WeChat never report a payment here (their stand-ins pay
 * nothing), so only the balance pays.
 */
public class ChargingRoutes implements Routes {

    private static final int HAS_EXCEPTION = 220, HAS_GOING_ORDER = 221, CAR_OCCUPIED = 222, NEARBY_NO_CAR = 223,
            ORDER_NO_PAY = 250, ORDER_HAS_PAY = 251, ORDER_PAY_ERROR = 252, NO_MATCHING_CAR = 280,
            DISCOUNT_ERROR = 285, COUPON_ERROR = 286, COUPON_NO = 287, COUPON_VIOLATION = 289,
            CHARGING_ERROR = 291, QR_ERROR = 292, MISMATCH = 293, HAS_CHARGING_ORDER = 297, CAR_OFF = 299;
    private static final double KMH = 30, BATTERY = 60, SOC0 = 30;
    /** A call can be cancelled free until the vehicle has been on its way this long. */
    private static final long GRACE_MS = 2 * 60 * 1000L;
    /** How long an offered call waits for its confirmation. */
    private static final long OFFER_MS = 60 * 1000L;

    /** Calls offered by onekey or reserver and not confirmed yet, by user id. */
    private final Map<Integer, State.Order> offers = new HashMap<Integer, State.Order>();

    @Override
    public String[] paths() {
        return new String[]{"callcar/onekey", "callcar/onekeyConfirm", "callcar/reserver", "callcar/reserverConfirm",
                "callcar/detail", "callcar/cancleCall", "callcar/cancleOrder", "callcar/giveUpCharging/*",
                "charging/scan/*", "charging/startCharging", "charging/getChargingDetail", "charging/stopCharging",
                "charging/calcChargingFee", "record/detail", "record/getAll", "balance/payOrderRecord",
                "user/getActiveDiscount", "user/getAppUserCoupons", "vehiclecomment/addComment"};
    }

    @Override
    public Object answer(String path, Call call) {
        State s = call.state;
        State.User u = call.user();
        long now = s.now();
        switch (path) {
            case "callcar/onekey":
            case "callcar/reserver": {
                refuseCall(s, u);
                boolean booking = path.equals("callcar/reserver");
                Date at = booking ? reserverTime(call, now) : new Date(now);
                double lat = Double.parseDouble(call.need("latitude"));
                double lng = Double.parseDouble(call.need("longitude"));
                int city = call.number("city", -1);
                JsonObject vehicle = null;
                double km = 0;
                for (JsonObject v : s.inCity("vehicles", city)) {
                    double d = km(lat, lng, v.get("latitude").getAsDouble(), v.get("longitude").getAsDouble());
                    if (v.get("type").getAsInt() == call.number("type", -1)
                            && v.get("speedType").getAsInt() == call.number("speedType", -1)
                            && !s.vehicleBusy(v.get("runCode").getAsString()) && (vehicle == null || d < km)) {
                        vehicle = v;
                        km = d;
                    }
                }
                Double fee = vehicle == null ? null : callFee(tariff(s, city), km, at);
                if (fee == null) {
                    throw new Json.Fail(NEARBY_NO_CAR);
                }
                State.Order o = new State.Order();
                o.userId = u.id;
                o.type = booking ? "3" : "2";
                o.runCode = vehicle.get("runCode").getAsString();
                o.plateNumber = vehicle.get("plateNumber").getAsString();
                o.location = call.text("destination");
                o.latitude = lat;
                o.longitude = lng;
                o.fromLatitude = vehicle.get("latitude").getAsDouble();
                o.fromLongitude = vehicle.get("longitude").getAsDouble();
                o.createTime = new Date(now);
                if (booking) {
                    o.reserverTime = at;
                    o.reserverFee = fee;
                } else {
                    o.callFee = fee;
                }
                offers.put(u.id, o);
                // CallCarModel: no order number yet, the offer to confirm
                return Json.obj("orderRecordNum", "", "runCode", o.runCode, "plateNumber", o.plateNumber,
                        "destination", o.location, "distance", String.format("%.2f", km), "callFee", money(fee),
                        "selectTime", State.time(o.createTime), "latitude", String.valueOf(lat), "longitude", String.valueOf(lng));
            }
            case "callcar/onekeyConfirm":
            case "callcar/reserverConfirm": {
                State.Order o = offers.remove(u.id);
                if (o == null || !o.runCode.equals(call.text("runCode")) || now > o.createTime.getTime() + OFFER_MS
                        || !o.type.equals(path.equals("callcar/reserverConfirm") ? "3" : "2")) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                refuseCall(s, u);
                if (s.vehicleBusy(o.runCode)) {
                    throw new Json.Fail(CAR_OCCUPIED);
                }
                o.orderRecordNum = newNumber(s, now);
                o.createTime = new Date(now);
                o.modifyTime = o.createTime;
                long trip = (long) (km(o.fromLatitude, o.fromLongitude, o.latitude, o.longitude) / KMH * 3600000);
                // a booked vehicle sets out so as to arrive at the time booked
                o.departAt = o.reserverTime == null ? now : Math.max(now, o.reserverTime.getTime() - trip);
                o.arriveAt = o.departAt + trip;
                s.orders.add(o);
                return Json.obj("orderRecordNum", o.orderRecordNum);
            }
            case "callcar/cancleCall": {
                State.Order o = offers.get(u.id);
                if (o != null && o.runCode.equals(call.text("runCode"))) {
                    offers.remove(u.id);
                }
                return Json.obj();
            }
            case "callcar/detail": {
                State.Order o = order(s, u, call.text("orderRecordNum"));
                String status, name;
                if (o.finished) {
                    status = "4";
                    name = o.reason.isEmpty() ? "订单已结束" : o.reason;
                } else if (o.chargeStart > 0) {
                    status = "3";
                    name = "充电中";
                } else if (now < o.departAt) {
                    status = "0";
                    name = "已预约，车辆将按时出发";
                } else if (now < o.arriveAt) {
                    status = "1";
                    name = "充电车正在赶来";
                } else {
                    status = "2";
                    name = "充电车已到达";
                }
                // the vehicle's place on its straight way
                double f = o.arriveAt <= o.departAt ? 1 : Math.min(1, Math.max(0, (now - o.departAt) / (double) (o.arriveAt - o.departAt)));
                return Json.obj("status", status, "statusName", name,
                        "reserverTime", o.reserverTime == null ? "" : State.time(o.reserverTime),
                        "latitude", String.valueOf(o.fromLatitude + f * (o.latitude - o.fromLatitude)),
                        "longitude", String.valueOf(o.fromLongitude + f * (o.longitude - o.fromLongitude)),
                        "destinationLatitude", String.valueOf(o.latitude), "destinationLongitude", String.valueOf(o.longitude),
                        "plateNumber", o.plateNumber, "destination", o.location, "callFee", money(o.callFee + o.reserverFee),
                        "reason", o.reason);
            }
            case "callcar/cancleOrder": {
                State.Order o = goingCall(s, u, call.text("orderRecordNum"));
                if (now < o.departAt + GRACE_MS) {
                    o.callFee = 0;
                    o.reserverFee = 0;
                }
                o.reason = "用户取消订单";
                o.end(now, 3);
                return Json.obj("totalFee", money(o.totalFee));
            }
            case "callcar/giveUpCharging/*": {
                State.Order o = goingCall(s, u, call.param);
                if (now < o.arriveAt) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                o.reason = "用户放弃充电";
                o.end(now, 3);
                return null;
            }
            case "charging/scan/*": {
                String gun = call.param;
                if (!gun.matches("\\d{14}")) {
                    throw new Json.Fail(QR_ERROR);
                }
                refuseUnpaid(s, u);
                JsonObject unit = usableUnit(s, gun);
                State.Order going = s.goingOn(u);
                if (going != null && going.chargeStart > 0) {
                    throw new Json.Fail(HAS_CHARGING_ORDER);
                }
                if (unit.has("runCode") && s.vehicleBusy(runCode(unit, gun)) && (going == null || !going.runCode.equals(runCode(unit, gun)))) {
                    throw new Json.Fail(CAR_OCCUPIED);
                }
                return Json.obj("runCode", runCode(unit, gun), "chargingGunCode", gun,
                        "city", unit.get("city").getAsString(), "province", unit.get("province").getAsString());
            }
            case "charging/startCharging": {
                String gun = call.need("chargingGunCode");
                JsonObject unit = usableUnit(s, gun);
                int type = call.number("chargingType", 0);
                int condition = call.number("condition", 0);
                if (type < 1 || type > 4 || (type < 4 && condition <= 0)) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                String runCode = runCode(unit, gun);
                State.Order o = s.goingOn(u);
                if (o != null && o.chargeStart > 0) {
                    throw new Json.Fail(HAS_CHARGING_ORDER);
                } else if (o != null) {
                    // the called vehicle charges where it has come, on its own order
                    if (!o.orderRecordNum.equals(call.text("orderRecordNum")) || !o.runCode.equals(runCode) || now < o.arriveAt) {
                        throw new Json.Fail(MISMATCH);
                    }
                    o.type = o.type.equals("2") ? "4" : "5";
                } else {
                    if (unpaid(s, u) != null) {
                        throw new Json.Fail(ORDER_NO_PAY);
                    }
                    if (unit.has("runCode") && s.vehicleBusy(runCode)) {
                        throw new Json.Fail(CAR_OCCUPIED);
                    }
                    o = new State.Order();
                    o.orderRecordNum = newNumber(s, now);
                    o.userId = u.id;
                    o.type = "1";
                    o.runCode = runCode;
                    o.plateNumber = unit.has("plateNumber") ? unit.get("plateNumber").getAsString() : unit.get("name").getAsString();
                    o.location = unit.get("address").getAsString();
                    o.latitude = unit.get("latitude").getAsDouble();
                    o.longitude = unit.get("longitude").getAsDouble();
                    o.createTime = new Date(now);
                    s.orders.add(o);
                }
                boolean direct = !unit.has("runCode") && isDirect(unit, gun);
                o.chargingGunCode = gun;
                o.power = unit.has("runCode") ? unit.get("ratedPower").getAsDouble() : direct ? 60 : 7;
                o.ratedElectric = unit.has("runCode") ? unit.get("ratedElectric").getAsString() : direct ? "150" : "32";
                o.ratedVoltage = unit.has("runCode") ? unit.get("ratedVoltage").getAsString() : direct ? "400" : "220";
                JsonObject tariff = tariff(s, unit.get("city").getAsInt());
                o.rate = rateAt(tariff, new Date(now));
                o.serviceRate = tariff.getAsJsonObject("servFee").get("charge").getAsDouble();
                o.chargeStart = now;
                double kwh = type == 1 ? condition : type == 3 ? condition / (o.rate + o.serviceRate) : BATTERY * (100 - SOC0) / 100;
                o.chargeEnd = now + (type == 2 ? condition * 60000L : (long) Math.ceil(kwh / o.power * 3600000));
                o.stopReason = type == 4 ? "02" : "01";
                o.modifyTime = new Date(now);
                return Json.obj("orderRecordNum", o.orderRecordNum);
            }
            case "charging/getChargingDetail":
            case "charging/stopCharging": {
                State.Order o = order(s, u, call.text("orderRecordNum"));
                if (o.chargeStart == 0) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                if (!o.finished && path.equals("charging/stopCharging")) {
                    o.stopReason = "03";
                    o.end(now, 1);
                } else if (!o.finished) {
                    o.reckon(now);
                }
                long secs = (Math.min(now, o.chargeEnd) - o.chargeStart) / 1000;
                // RechargingModel
                return Json.obj("chargeGunCode", o.chargingGunCode, "ratedVoltage", o.ratedVoltage,
                        "ratedElectric", o.ratedElectric, "ratedPower", money(o.power),
                        "chargeTimeHour", String.valueOf(secs / 3600), "chargeTimeMin", String.valueOf(secs / 60 % 60),
                        "chargeTimeSec", String.valueOf(secs % 60), "chargeBattery", String.valueOf(o.energy),
                        "remainingTime", String.valueOf((o.chargeEnd - Math.min(now, o.chargeEnd)) / 60000),
                        "electricityPay", String.valueOf(o.chargingFee), "isException", 0,
                        "totalPay", String.valueOf(o.totalFee), "stopReason", o.finished ? o.stopReason : "",
                        "vehicleNum", o.plateNumber, "startChargeFlag", "1", "endChargeFlag", o.finished ? "1" : "0",
                        "soc", String.valueOf((int) Math.min(100, SOC0 + o.energy / BATTERY * 100)));
            }
            case "charging/calcChargingFee": {
                // the user's charge going on, or the one to pay
                State.Order o = s.goingOn(u) != null ? s.goingOn(u) : unpaid(s, u);
                if (o == null) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                if (!o.finished) {
                    o.reckon(now);
                }
                return Json.obj("totalFee", money(o.totalFee));
            }
            case "record/detail": {
                State.Order o = order(s, u, call.text("orderRecordNum"));
                // RecordDetailModel
                return Json.obj("orderRecordNum", o.orderRecordNum, "type", o.type, "runCode", o.runCode,
                        "location", o.location, "chargingFee", money(o.chargingFee), "callFee", money(o.callFee),
                        "reserverFee", money(o.reserverFee), "serviceFee", money(o.serviceFee),
                        "status", String.valueOf(o.status), "plateNumber", o.plateNumber,
                        "createTime", State.time(o.createTime), "modifyTime", State.time(o.modifyTime),
                        "longitude", String.valueOf(o.longitude), "latitude", String.valueOf(o.latitude),
                        "chargingGunCode", o.chargingGunCode, "reason", o.reason, "totalFee", money(o.totalFee),
                        "chargingPower", money(o.energy));
            }
            case "record/getAll": {
                // MyOrderListModel: the user's orders, newest first, a page of them
                List<Object> list = new ArrayList<Object>();
                int size = Math.max(1, call.number("pageSize", 10));
                int from = (Math.max(1, call.number("page", 1)) - 1) * size;
                int total = 0;
                for (int i = s.orders.size() - 1; i >= 0; i--) {
                    State.Order o = s.orders.get(i);
                    if (o.userId == u.id && total++ >= from && list.size() < size) {
                        if (!o.finished && o.chargeStart > 0) {
                            o.reckon(now);
                        }
                        list.add(Json.obj("orderRecordNum", o.orderRecordNum, "runCode", o.runCode,
                                "chargingGunCode", o.chargingGunCode, "plateNumber", o.plateNumber, "location", o.location,
                                "type", o.type, "status", o.status, "pay", o.paid ? 1 : 0, "totalFee", money(o.totalFee),
                                "chargeFee", money(o.chargingFee), "serviceFee", money(o.serviceFee),
                                "callFee", money(o.callFee), "reserverFee", money(o.reserverFee)));
                    }
                }
                return Json.obj("total", total, "list", list);
            }
            case "balance/payOrderRecord":
                return pay(s, u, call, now);
            case "user/getActiveDiscount": {
                List<Object> list = new ArrayList<Object>();
                for (JsonElement e : s.seedList("discounts")) {
                    JsonObject d = e.getAsJsonObject();
                    list.add(Json.obj("discountId", d.get("id"), "discountName", d.get("name"), "discountNum", d.get("num"),
                            "toObject", d.get("toObject")));
                }
                return Json.obj("discountList", list);
            }
            case "user/getAppUserCoupons": {
                // CouponsModel: the usable coupons whose least spend the cost reaches
                List<Object> list = new ArrayList<Object>();
                double cost = parse(call.text("cost"));
                for (State.Coupon c : s.usableCoupons(u)) {
                    double least = c.kind.get("minCost").getAsDouble();
                    if (least <= cost) {
                        Date from = new Date(c.expires.getTime() - c.kind.get("days").getAsLong() * 24 * 3600 * 1000);
                        list.add(Json.obj("couponIdentifierCode", c.code, "type", least == 0 ? "0" : "1",
                                "cost", money(c.kind.get("amount").getAsDouble()), "useLimit", money(least),
                                "effectiveTime", State.time(from), "invalidTime", State.time(c.expires)));
                    }
                }
                return Json.obj("coupons", list);
            }
            case "vehiclecomment/addComment": {
                int stars = call.number("commentScore", 0);
                if (stars < 1 || stars > 5) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                // the vehicle or station of the run code (a station's guns share their first four digits)
                State.Comment c = new State.Comment();
                for (String list : new String[]{"vehicles", "stations"}) {
                    for (JsonElement e : s.seedList(list)) {
                        JsonObject unit = e.getAsJsonObject();
                        if (runCode(unit, gunCode(unit.getAsJsonArray("guns").get(0))).equals(call.text("runCode"))) {
                            c.vehicleId = unit.get("id").getAsInt();
                        }
                    }
                }
                c.user = u;
                c.stars = stars;
                c.text = call.need("content");
                c.time = new Date(now);
                s.comments.add(c);
                return null;
            }
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** balance/payOrderRecord: (total less the coupon) times the discount, paid from the balance (type 3). */
    private static Object pay(State s, State.User u, Call call, long now) {
        State.Order o = order(s, u, call.text("orderRecordNum"));
        if (o.paid) {
            throw new Json.Fail(ORDER_HAS_PAY);
        }
        if (!o.finished) {
            throw new Json.Fail(ORDER_PAY_ERROR);
        }
        double amount = o.totalFee;
        State.Coupon coupon = null;
        String code = call.text("couponCode");
        if (code != null && !code.isEmpty()) {
            for (State.Coupon c : s.coupons) {
                if (c.code.equals(code) && c.userId == u.id) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new Json.Fail(COUPON_NO);
            }
            if (!s.usableCoupons(u).contains(coupon)) {
                throw new Json.Fail(COUPON_ERROR);
            }
            if (o.totalFee < coupon.kind.get("minCost").getAsDouble()) {
                throw new Json.Fail(COUPON_VIOLATION);
            }
            amount = State.decimal(amount).subtract(coupon.kind.get("amount").getAsBigDecimal()).doubleValue();
        }
        double discount = 1;
        String id = call.text("activityDiscountId");
        if (call.text("blocDiscount") != null) {
            throw new Json.Fail(DISCOUNT_ERROR); // no user here belongs to a company
        }
        if (id != null) {
            discount = 0;
            for (JsonElement e : s.seedList("discounts")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    discount = e.getAsJsonObject().get("num").getAsDouble();
                }
            }
            if (discount == 0) {
                throw new Json.Fail(DISCOUNT_ERROR);
            }
        }
        amount = amount * discount <= 0 ? 0 : State.times(amount, discount);
        int type = call.number("type", 0);
        if (amount > 0 && (type == 1 || type == 2)) {
            // the payment service is asked (its stand-in never pays); the order stays unpaid
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return Json.obj("isNeedPay", "1", "orderInfo", "out_trade_no=" + o.orderRecordNum + "&total_amount=" + money(amount),
                    "prepayid", "wx" + o.orderRecordNum, "noncestr", nonce, "timestamp", String.valueOf(now / 1000),
                    "packageX", "Sign=WXPay");
        } else if (amount > 0 && type != 3) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        } else if (amount > 0) {
            s.payFromBalance(u, amount, Integer.parseInt(o.type));
        }
        if (coupon != null) {
            coupon.used = true;
            o.couponCode = code;
        }
        o.discount = discount;
        o.paidFee = amount;
        o.paid = true;
        o.paidTime = new Date(now);
        return Json.obj("isNeedPay", "0");
    }

    /** hasException (220) with the order when the user has a finished call or charge not paid yet. */
    private static void refuseUnpaid(State s, State.User u) {
        State.Order o = unpaid(s, u);
        if (o != null) {
            throw new Json.Fail(HAS_EXCEPTION, Json.obj("orderRecordNum", o.orderRecordNum, "totalFee", money(o.totalFee)));
        }
    }

    private static void refuseCall(State s, State.User u) {
        if (s.goingOn(u) != null) {
            throw new Json.Fail(HAS_GOING_ORDER);
        }
        refuseUnpaid(s, u);
    }

    private static State.Order unpaid(State s, State.User u) {
        for (State.Order o : s.orders) {
            if (o.userId == u.id && o.finished && !o.paid && o.type != null && o.type.matches("[1-5]")) {
                return o;
            }
        }
        return null;
    }

    /** The user's order of that number, else errorForService. */
    private static State.Order order(State s, State.User u, String number) {
        for (State.Order o : s.orders) {
            if (o.userId == u.id && o.orderRecordNum != null && o.orderRecordNum.equals(number)) {
                return o;
            }
        }
        throw new Json.Fail(Json.SERVICE_ERROR);
    }

    /** The user's call of that number whose vehicle has not begun charging. */
    private static State.Order goingCall(State s, State.User u, String number) {
        State.Order o = order(s, u, number);
        if (o.finished || o.chargeStart > 0 || o.arriveAt == 0) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        return o;
    }

    /** The station or vehicle of the gun, if it can charge now. */
    private static JsonObject usableUnit(State s, String gun) {
        for (String list : new String[]{"vehicles", "stations"}) {
            for (JsonElement e : s.seedList(list)) {
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("guns")) {
                    if (gun.equals(gunCode(g))) {
                        JsonObject unit = e.getAsJsonObject();
                        if (unit.has("isOpen") && unit.get("isOpen").getAsInt() == 0) {
                            throw new Json.Fail(CAR_OFF);
                        }
                        if (s.gunBusy(gun)) {
                            throw new Json.Fail(CHARGING_ERROR);
                        }
                        return unit;
                    }
                }
            }
        }
        throw new Json.Fail(NO_MATCHING_CAR);
    }

    /** A seed gun's code: a vehicle lists its guns' codes, a station its guns with their codes. */
    private static String gunCode(JsonElement gun) {
        return gun.isJsonObject() ? gun.getAsJsonObject().get("code").getAsString() : gun.getAsString();
    }

    /** A vehicle's run code; a station's is its guns' first four digits and ten zeros. */
    private static String runCode(JsonObject unit, String gun) {
        return unit.has("runCode") ? unit.get("runCode").getAsString() : gun.substring(0, 4) + "0000000000";
    }

    private static boolean isDirect(JsonObject station, String gun) {
        for (JsonElement g : station.getAsJsonArray("guns")) {
            if (g.getAsJsonObject().get("code").getAsString().equals(gun)) {
                return g.getAsJsonObject().get("current").getAsBoolean();
            }
        }
        return false;
    }

    /** The city's tariff, else that of city 0. */
    private static JsonObject tariff(State s, int city) {
        JsonObject found = null;
        for (JsonElement t : s.seedList("tariffs")) {
            int c = t.getAsJsonObject().get("city").getAsInt();
            if (c == city || (c == 0 && found == null)) {
                found = t.getAsJsonObject();
            }
        }
        return found;
    }

    private static double rateAt(JsonObject tariff, Date at) {
        for (JsonElement m : tariff.getAsJsonArray("multicharge")) {
            for (JsonElement range : m.getAsJsonObject().getAsJsonArray("array")) {
                if (inRange(range.getAsString(), at)) {
                    return m.getAsJsonObject().get("rate").getAsDouble();
                }
            }
        }
        throw new Json.Fail(Json.SERVICE_ERROR);
    }

    /** The call fee for km at that time, or null when km lies beyond the last band. */
    private static Double callFee(JsonObject tariff, double km, Date at) {
        for (JsonElement t : tariff.getAsJsonArray("callCarFee")) {
            if (inRange(t.getAsJsonObject().get("time").getAsString(), at)) {
                double fee = 0, top = 0;
                for (JsonElement b : t.getAsJsonObject().getAsJsonArray("list")) {
                    String[] band = b.getAsJsonObject().get("distance").getAsString().split("-");
                    double from = Double.parseDouble(band[0]), price = b.getAsJsonObject().get("price").getAsDouble();
                    top = Double.parseDouble(band[1]);
                    fee += from == 0 ? price : price * Math.max(0, Math.min(km, top) - from);
                }
                return km > top ? null : State.down(fee);
            }
        }
        return null;
    }

    /** Whether the time of day lies in "HH:mm-HH:mm" (a range may run past midnight). */
    private static boolean inRange(String range, Date at) {
        Calendar c = Calendar.getInstance();
        c.setTime(at);
        int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        String[] ends = range.split("-");
        int from = minutes(ends[0]), to = minutes(ends[1]);
        return from <= to ? m >= from && m < to : m >= from || m < to;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A booking's time ("yyyy-M-d H:m:s"), which must lie ahead. */
    private static Date reserverTime(Call call, long now) {
        try {
            Date at = new SimpleDateFormat("yyyy-M-d H:m:s").parse(call.need("reserverTime"));
            if (at.getTime() > now) {
                return at;
            }
        } catch (ParseException e) {
            // refused below
        }
        throw new Json.Fail(Json.SERVICE_ERROR);
    }

    private static String newNumber(State s, long now) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", s.nextId());
    }

    /** Money as plain text without trailing zeros: 36.0 is "36", nothing is "0". */
    static String money(double d) {
        return State.decimal(d).stripTrailingZeros().toPlainString();
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
