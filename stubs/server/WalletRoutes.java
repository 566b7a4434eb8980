package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (no address known, not to be had): the wallet paths (balance,
 * its movements, top-up offers and orders, coupons held, points records).
 */
public class WalletRoutes implements Routes {

    @Override
    public String[] paths() {
        return new String[]{"balance", "balance/detail", "rechargeGive/detail", "rechargeGive/charge",
                "user/getAppUserAllCoupons", "user/getAppUserIntegral"};
    }

    @Override
    public Object answer(String path, Call call) throws Exception {
        State s = call.state;
        State.User u = call.user();
        switch (path) {
            case "balance":
                // WalletBalanceModel: balance, usable coupons, points
                return Json.obj("balance", money(u.balance),
                        "couponCount", String.valueOf(s.usableCoupons(u).size()), "score", String.valueOf(u.points));
            case "balance/detail": {
                // WalletBalanceDetailsModel, newest first; the app groups by year + month + week of the month
                List<Object> list = new ArrayList<Object>();
                List<State.Movement> all = new ArrayList<State.Movement>();
                for (State.Movement m : s.movements) {
                    if (m.userId == u.id) {
                        all.add(0, m);
                    }
                }
                for (State.Movement m : page(all, call.number("page", 1), call.number("pageSize", 10))) {
                    Calendar c = Calendar.getInstance();
                    c.setFirstDayOfWeek(Calendar.MONDAY);
                    c.setMinimalDaysInFirstWeek(1);
                    c.setTime(m.time);
                    // type 0 is money in (a top-up), else what was paid; the stand-in knows no pay
                    // channel of a top-up, so way stays 0
                    list.add(Json.obj("money", money(Math.abs(m.amount)), "type", m.type, "way", 0,
                            "year", String.valueOf(c.get(Calendar.YEAR)),
                            "month", String.format(Locale.US, "%02d", c.get(Calendar.MONTH) + 1),
                            "week", "第" + c.get(Calendar.WEEK_OF_MONTH) + "周", "time", State.time(m.time)));
                }
                return Json.obj("total", all.size(), "list", list);
            }
            case "rechargeGive/detail": {
                // RechargeDiscounts: the seed's offers (pay money, get give on top)
                List<Object> list = new ArrayList<Object>();
                for (JsonElement e : s.seedList("rechargeOffers")) {
                    JsonObject o = e.getAsJsonObject();
                    list.add(Json.obj("giveId", o.get("id").getAsString(), "quota", o.get("money").getAsString(),
                            "giveNum", o.get("give").getAsString()));
                }
                return Json.obj("list", list);
            }
            case "rechargeGive/charge": {
                // BalancePay: an order to pay quoto (plus the offer's give once paid) by type 1
                // Alipay or 2 WeChat; the balance changes only when the payment service reports it
                double quota = Double.parseDouble(call.need("quoto"));
                String giveId = call.text("giveId");
                if (quota <= 0 || (giveId != null && !offerMatches(s, giveId, quota, call.text("giveNum")))) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                return payment(call.need("type"), "R" + s.nextId() + System.currentTimeMillis(), quota, "余额充值");
            }
            case "user/getAppUserAllCoupons": {
                // CouponsModel: the coupons the user can still use; type 0 general, 1 with a minimum spend
                List<Object> coupons = new ArrayList<Object>();
                for (State.Coupon c : s.usableCoupons(u)) {
                    long days = c.kind.get("days").getAsLong();
                    int minCost = c.kind.get("minCost").getAsInt();
                    coupons.add(Json.obj("couponIdentifierCode", c.code, "type", minCost > 0 ? "1" : "0",
                            "cost", c.kind.get("amount").getAsString(), "useLimit", String.valueOf(minCost),
                            "effectiveTime", State.time(new Date(c.expires.getTime() - days * 24 * 3600 * 1000)),
                            "invalidTime", State.time(c.expires)));
                }
                return Json.obj("coupons", coupons);
            }
            case "user/getAppUserIntegral": {
                // AppUserIntegral, newest first: points are only granted (isAdd 0), for orders paid from the balance
                List<State.PointsRecord> all = new ArrayList<State.PointsRecord>();
                for (State.PointsRecord r : s.pointsRecords) {
                    if (r.userId == u.id) {
                        all.add(0, r);
                    }
                }
                List<Object> list = new ArrayList<Object>();
                for (State.PointsRecord r : page(all, call.number("page", 1), call.number("rp", 10))) {
                    list.add(Json.obj("createTime", State.time(r.time), "integralNumber", String.valueOf(r.points),
                            "isAdd", "0", "useType", r.useType));
                }
                return Json.obj("total", String.valueOf(all.size()), "list", list);
            }
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /**
     * BalanceModel of an order to pay through a payment service (type "1" Alipay: orderInfo, "2"
     * WeChat: the pay request's fields); their stand-ins never pay.
     */
    static Map<String, Object> payment(String type, String orderNum, double amount, String subject) throws Exception {
        if (type.equals("1")) {
            return Json.obj("orderInfo", "out_trade_no=" + orderNum + "&total_amount=" + money(amount)
                    + "&subject=" + subject);
        }
        if (!type.equals("2")) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String fields = "appid=wxstandin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1000000001&prepayid="
                + orderNum + "&timestamp=" + time;
        String sign = String.format("%032X", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(fields.getBytes(StandardCharsets.UTF_8))));
        return Json.obj("appid", "wxstandin", "partnerid", "1000000001", "prepayid", orderNum, "noncestr", nonce,
                "timestamp", time, "packageX", "Sign=WXPay", "sign", sign);
    }

    private static boolean offerMatches(State s, String giveId, double quota, String giveNum) {
        for (JsonElement e : s.seedList("rechargeOffers")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(giveId)) {
                return o.get("money").getAsDouble() == quota && o.get("give").getAsString().equals(giveNum);
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + Math.max(size, 0), all.size()));
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
