package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of supply vehicles: margin, appointments and their orders.
 */
public class PowerRoutes implements Routes {

    /** net.Constant.noMargin: the city has no margin (no supply vehicles serve it). */
    private static final int NO_MARGIN = 240;
    /** bailPayType as the app sends it. */
    private static final int ALIPAY = 1, WECHAT = 2, BALANCE = 3;

    @Override
    public String[] paths() {
        return new String[]{"supplyVehicle/getChargeStandardAndContract", "supplyVehicle/getMargin",
                "supplyVehicle/appointSupplyVehicleAndPayMargin", "supplyVehicle/list"};
    }

    @Override
    public Object answer(String path, Call call) {
        switch (path) {
            case "supplyVehicle/getChargeStandardAndContract": {
                // ChargeStandardAndContract: the texts and the pages made from them
                JsonObject texts = call.state.seedObject("texts");
                return Json.obj("chargeStandard", texts.getAsJsonObject("chargeStandard").get("content").getAsString(),
                        "chargeStandardUrl", call.url("page/chargeStandard"),
                        "contract", texts.getAsJsonObject("contract").get("content").getAsString(),
                        "contractUrl", call.url("page/contract"));
            }
            case "supplyVehicle/getMargin":
                return Json.obj("margin", money(terms(call).get("margin").getAsDouble()));
            case "supplyVehicle/appointSupplyVehicleAndPayMargin":
                return appoint(call);
            case "supplyVehicle/list":
                return list(call);
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** The supply terms (margin, hourFee) of the request's city code; noMargin when it has none. */
    private static JsonObject terms(Call call) {
        int city = call.number("city", -1);
        for (JsonElement e : call.state.seedList("supplyMargins")) {
            if (e.getAsJsonObject().get("city").getAsInt() == city) {
                return e.getAsJsonObject();
            }
        }
        throw new Json.Fail(NO_MARGIN);
    }

    /**
     * BalanceModel: the city's margin is paid from the balance at once (noBalance when short), or
     * an unpaid order is made for Alipay or WeChat, whose answer never comes here.
     */
    private static Object appoint(Call call) {
        State s = call.state;
        State.User u = call.user();
        JsonObject terms = terms(call);
        call.need("supplyPowerSite");
        call.need("loadPower");
        call.need("linkman");
        call.need("telphone");
        Date start = minute(call.need("startTime"));
        Date end = minute(call.need("endTime"));
        if (end.before(start)) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        State.SupplyOrder o = new State.SupplyOrder();
        o.orderRecordNum = String.format("GD%08d", s.nextId());
        o.userId = u.id;
        o.request = call.json();
        o.createTime = new Date();
        o.margin = terms.get("margin").getAsDouble();
        // charged by the started hour, as the charge standard tells
        o.fee = Math.ceil((end.getTime() - start.getTime()) / 3600000.0) * terms.get("hourFee").getAsDouble();
        int payType = call.number("bailPayType", 0);
        if (payType == BALANCE) {
            s.payFromBalance(u, o.margin, 7);
            o.paid = true;
            s.supplyOrders.add(o);
            return Json.obj("isNeedPay", "0");
        } else if (payType == ALIPAY) {
            s.supplyOrders.add(o);
            return Json.obj("isNeedPay", "1", "orderInfo", "out_trade_no=" + o.orderRecordNum
                    + "&subject=供电保证金&total_amount=" + money(o.margin));
        } else if (payType == WECHAT) {
            s.supplyOrders.add(o);
            return Json.obj("isNeedPay", "1", "prepayid", o.orderRecordNum,
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageX", "Sign=WXPay");
        }
        throw new Json.Fail(Json.SERVICE_ERROR);
    }

    /** SupplyVehicleList: the user's appointments whose margin is paid, newest first, page (from 1) of num. */
    private static Object list(Call call) {
        State.User u = call.user();
        List<State.SupplyOrder> mine = new ArrayList<State.SupplyOrder>();
        for (State.SupplyOrder o : call.state.supplyOrders) {
            if (o.userId == u.id && o.paid) {
                mine.add(0, o);
            }
        }
        int num = Math.max(1, call.number("num", 10));
        int from = Math.max(0, (call.number("page", 1) - 1) * num);
        List<Object> rows = new ArrayList<Object>();
        for (State.SupplyOrder o : mine.subList(Math.min(from, mine.size()), Math.min(from + num, mine.size()))) {
            JsonObject r = o.request;
            // 2 going on until its end time, then 1 done
            String status = minute(r.get("endTime").getAsString()).after(new Date()) ? "2" : "1";
            rows.add(Json.obj("orderRecordNum", o.orderRecordNum, "createTime", State.time(o.createTime),
                    "startTime", r.get("startTime"), "endTime", r.get("endTime"),
                    "supplyPowerSite", r.get("supplyPowerSite"), "loadPower", r.get("loadPower"),
                    "feePower", money(o.fee), "orderStatus", status, "powerUser", r.get("powerUser"),
                    "powerUseDes", r.get("powerUseDes"), "linkman", r.get("linkman"),
                    "telphone", r.get("telphone"), "remark", r.get("remark")));
        }
        return Json.obj("totalNum", mine.size(), "list", rows);
    }

    /** A "yyyy-MM-dd HH:mm" time as the app's pickers give it; errorForService when it is not one. */
    private static Date minute(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text);
        } catch (ParseException e) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }
}
