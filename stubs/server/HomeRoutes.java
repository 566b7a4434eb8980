package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.State.Comment;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of the home screen
 * and what it opens: cities, the stations, vehicles and supply vehicles of a city (all, filtered
 * and in detail), its prices, comments, operator logos, and whether the user has an order going
 * on or unpaid.
 */
public class HomeRoutes implements Routes {

    @Override
    public String[] paths() {
        return new String[]{"user/getCitys", "user/getAllCitys", "chargingstation/getMapDataByCity",
                "chargingvehicle/getAllChargingVehicleInfo", "supplyVehicle/getSupplyVehicle",
                "chargingvehicle/getMultiCharge", "system/operatorLogo", "record/isGoingOn",
                "record/isAbnormal", "chargingstation/*", "chargingvehicle/getChargingVehicleInfoList",
                "chargingvehicle/getChargingVehicleDetail", "chargingvehicle/getChargingVehicle",
                "vehiclecomment/getComments", "supplyVehicle/getSupplyVehicleDetail/*", "images/noImage.jpg"};
    }

    @Override
    public Object answer(String path, Call call) throws Exception {
        State s = call.state;
        switch (path) {
            case "user/getCitys": {
                // CitysListModel: every city, with its province's code as parentId
                List<Object> cities = new ArrayList<Object>();
                for (JsonElement p : s.seedList("provinces")) {
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                        cities.add(Json.obj("code", c.getAsJsonObject().get("code"),
                                "parentId", p.getAsJsonObject().get("code"), "name", c.getAsJsonObject().get("name")));
                    }
                }
                return Json.obj("city", cities);
            }
            case "user/getAllCitys": {
                // GetAllCitys: provinces > cityItem > districtItem, codes as text
                List<Object> provinces = new ArrayList<Object>();
                for (JsonElement p : s.seedList("provinces")) {
                    List<Object> cities = new ArrayList<Object>();
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                        List<Object> districts = new ArrayList<Object>();
                        for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                            districts.add(place(d));
                        }
                        Map<String, Object> city = place(c);
                        city.put("districtItem", districts);
                        cities.add(city);
                    }
                    Map<String, Object> province = place(p);
                    province.put("cityItem", cities);
                    provinces.add(province);
                }
                return Json.obj("city", provinces);
            }
            case "chargingstation/getMapDataByCity": {
                List<Object> list = new ArrayList<Object>();
                for (JsonObject st : s.inCity("stations", city(call))) {
                    Map<String, Object> item = Json.obj("id", st.get("id"), "name", st.get("name"), "address", st.get("address"),
                            "latitude", st.get("latitude"), "longitude", st.get("longitude"));
                    item.putAll(gunCounts(s, st));
                    list.add(item);
                }
                return Json.obj("list", list);
            }
            case "chargingvehicle/getAllChargingVehicleInfo": {
                List<Object> list = new ArrayList<Object>();
                for (JsonObject v : s.inCity("vehicles", city(call))) {
                    list.add(vehicle(call, v));
                }
                return Json.obj("list", list);
            }
            case "supplyVehicle/getSupplyVehicle": {
                List<Object> list = new ArrayList<Object>();
                for (JsonObject v : s.inCity("supplyVehicles", city(call))) {
                    list.add(Json.obj("supplyVehicleId", v.get("id").getAsString(), "name", v.get("name"),
                            "plateNumber", v.get("plateNumber"), "address", v.get("address"),
                            "latitude", v.get("latitude"), "longitude", v.get("longitude"),
                            "ratedPower", v.get("ratedPower")));
                }
                return Json.obj("list", list);
            }
            case "chargingvehicle/getMultiCharge": {
                // the city's prices, else those of city 0 (the default)
                JsonObject tariff = tariff(s, city(call));
                return Json.obj("multicharge", tariff.get("multicharge"), "servFee", tariff.get("servFee"),
                        "callCarFee", tariff.get("callCarFee"));
            }
            case "system/operatorLogo": {
                List<String> urls = new ArrayList<String>();
                for (JsonElement o : s.seedList("operators")) {
                    urls.add(call.url("img/" + o.getAsJsonObject().get("logo").getAsString()));
                }
                return urls;
            }
            case "record/isGoingOn": {
                // IsGoingOn: no order going on = a blank orderRecordNum (type "0", never a charging type)
                State.Order o = s.goingOn(call.user());
                return o == null
                        ? Json.obj("orderRecordNum", "", "runCode", "", "chargingGunCode", "", "type", "0")
                        : Json.obj("orderRecordNum", o.orderRecordNum, "runCode", o.runCode,
                        "chargingGunCode", o.chargingGunCode, "type", o.type);
            }
            case "record/isAbnormal": {
                // AbnormalModel: the unpaid finished order, or no data
                State.Order o = s.unpaid(call.user());
                return o == null ? null : Json.obj("orderRecordNum", o.orderRecordNum, "totalFee", o.totalFee);
            }
            case "chargingstation/*": {
                // GetChargingStationDetailModel: the station, its city's prices, its guns' powers and its rating
                JsonObject st = find(s, "stations", call.param);
                JsonObject operator = find(s, "operators", st.get("operator").getAsString());
                List<String> powers = new ArrayList<String>();
                for (JsonElement g : st.getAsJsonArray("guns")) {
                    powers.add(g.getAsJsonObject().get("power").getAsString());
                }
                List<Comment> comments = comments(s, st.get("id").getAsInt());
                int stars = 0;
                for (Comment c : comments) {
                    stars += c.stars;
                }
                Map<String, Object> detail = Json.obj("id", st.get("id"), "name", st.get("name"), "address", st.get("address"),
                        "latitude", st.get("latitude"), "longitude", st.get("longitude"), "isOpen", st.get("isOpen"),
                        "multiFees", tariff(s, st.get("city").getAsInt()).get("multicharge"), "photoUrl", urls(call, st),
                        "powerInfos", powers, "commentCount", comments.size(),
                        "sroce", comments.isEmpty() ? 0 : Math.round((float) stars / comments.size()),
                        "operatorName", operator.get("name"), "operatorLogoUrl", call.url("img/" + operator.get("logo").getAsString()));
                detail.putAll(gunCounts(s, st));
                return detail;
            }
            case "chargingvehicle/getChargingVehicleInfoList": {
                // the city's vehicles within distance metres of the point, of the speed type and state asked
                // (state "0" free: not held by an order and a gun free; "1" in use); a blank filter takes all
                String speedType = call.text("speedType"), state = call.text("state");
                int distance = call.number("distance", 0);
                double lat = Double.parseDouble(call.need("latitude")), lng = Double.parseDouble(call.need("longitude"));
                List<Object> list = new ArrayList<Object>();
                for (JsonObject v : s.inCity("vehicles", city(call))) {
                    Map<String, Object> item = vehicle(call, v);
                    boolean inUse = (Integer) item.get("isLock") == 1 || (Integer) item.get("freeGunNum") == 0;
                    if ((speedType == null || speedType.equals(v.get("speedType").getAsString()))
                            && (state == null || state.equals(inUse ? "1" : "0"))
                            && (distance <= 0 || metres(lat, lng, v.get("latitude").getAsDouble(), v.get("longitude").getAsDouble()) <= distance)) {
                        list.add(item);
                    }
                }
                return Json.obj("list", list);
            }
            case "chargingvehicle/getChargingVehicleDetail": {
                JsonObject v = find(s, "vehicles", call.need("chargingVehicleId"));
                Map<String, Object> detail = vehicle(call, v);
                detail.put("totalElectric", v.get("totalElectric").getAsString());
                detail.put("currentElectric", v.get("currentElectric").getAsString());
                detail.put("commentCount", String.valueOf(comments(s, v.get("id").getAsInt()).size()));
                return detail;
            }
            case "chargingvehicle/getChargingVehicle": {
                // CarLatLonModel: where the city's vehicles are
                List<Object> list = new ArrayList<Object>();
                for (JsonObject v : s.inCity("vehicles", city(call))) {
                    list.add(Json.obj("chargingVehicleId", v.get("id"), "latitude", v.get("latitude"), "longitude", v.get("longitude")));
                }
                return Json.obj("list", list);
            }
            case "vehiclecomment/getComments": {
                // GetCommentModel: one page (page from 1, rp rows) of the vehicle's comments, newest first
                JsonObject condition = call.json().getAsJsonObject("condition");
                List<Comment> comments = comments(s, condition == null ? -1 : condition.get("chargingVehicleId").getAsInt());
                int rp = Math.max(1, call.number("rp", 10)), from = (Math.max(1, call.number("page", 1)) - 1) * rp;
                List<Object> rows = new ArrayList<Object>();
                for (Comment c : comments.subList(Math.min(from, comments.size()), Math.min(from + rp, comments.size()))) {
                    rows.add(Json.obj("name", c.user.nickName, "imgUrl", c.user.photoUrl, "content", c.text,
                            "createTime", State.time(c.time), "commentScore", c.stars));
                }
                return Json.obj("total", comments.size(), "rawRecords", rows);
            }
            case "supplyVehicle/getSupplyVehicleDetail/*": {
                // SupplyVehicleDetails: values as text
                JsonObject v = find(s, "supplyVehicles", call.param);
                return Json.obj("type", v.get("type").getAsString(), "plateNumber", v.get("plateNumber"),
                        "totalElectric", v.get("totalElectric").getAsString(), "ratedVoltage", v.get("ratedVoltage").getAsString(),
                        "ratedElectric", v.get("ratedElectric").getAsString(), "ratedPower", v.get("ratedPower").getAsString(),
                        "latitude", v.get("latitude").getAsString(), "longitude", v.get("longitude").getAsString(),
                        "photoUrlList", urls(call, v));
            }
            case "images/noImage.jpg":
                // the picture a station without photos shows
                return new Call.Raw("image/png", BackendServer.readAll(HomeRoutes.class.getResourceAsStream("/server/placeholder.png")));
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** The city code of a CityAndProvince body. */
    private static int city(Call call) {
        return call.number("city", -1);
    }

    /** The city's prices, else those of city 0 (the default). */
    private static JsonObject tariff(State s, int city) {
        JsonObject tariff = null;
        for (JsonElement t : s.seedList("tariffs")) {
            int c = t.getAsJsonObject().get("city").getAsInt();
            if (c == city || (c == 0 && tariff == null)) {
                tariff = t.getAsJsonObject();
            }
        }
        return tariff;
    }

    /** The seed entry of the list with that id; errorForService when there is none. */
    private static JsonObject find(State s, String listName, String id) {
        for (JsonElement e : s.seedList(listName)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Json.Fail(Json.SERVICE_ERROR);
    }

    /** The comments on the id, newest first. */
    private static List<Comment> comments(State s, int id) {
        List<Comment> found = new ArrayList<Comment>();
        for (Comment c : s.comments) {
            if (c.vehicleId == id) {
                found.add(0, c);
            }
        }
        return found;
    }

    private static List<String> urls(Call call, JsonObject entry) {
        List<String> urls = new ArrayList<String>();
        for (JsonElement p : entry.getAsJsonArray("photos")) {
            urls.add(call.url("img/" + p.getAsString()));
        }
        return urls;
    }

    /** A station's direct- and alternating-current guns, all and free. */
    private static Map<String, Object> gunCounts(State s, JsonObject station) {
        int current = 0, currentFree = 0, alter = 0, alterFree = 0;
        for (JsonElement g : station.getAsJsonArray("guns")) {
            boolean free = !s.gunBusy(g.getAsJsonObject().get("code").getAsString());
            if (g.getAsJsonObject().get("current").getAsBoolean()) {
                current++;
                currentFree += free ? 1 : 0;
            } else {
                alter++;
                alterFree += free ? 1 : 0;
            }
        }
        return Json.obj("currentCount", current, "currentFree", currentFree, "alterCount", alter, "alterFree", alterFree);
    }

    /** A vehicle as the lists and the detail show it, with its guns free now. */
    private static Map<String, Object> vehicle(Call call, JsonObject v) {
        JsonArray guns = v.getAsJsonArray("guns");
        int free = 0;
        for (JsonElement g : guns) {
            free += call.state.gunBusy(g.getAsString()) ? 0 : 1;
        }
        return Json.obj("chargingVehicleId", v.get("id"), "plateNumber", v.get("plateNumber"),
                "CarAddress", v.get("place"), "address", v.get("address"),
                "latitude", v.get("latitude"), "longitude", v.get("longitude"),
                "isLock", call.state.vehicleBusy(v.get("runCode").getAsString()) ? 1 : 0,
                "ratedPower", v.get("ratedPower"), "ratedElectric", v.get("ratedElectric"),
                "ratedVoltage", v.get("ratedVoltage"), "speedType", v.get("speedType"),
                "type", v.get("type"), "chargingGunNum", guns.size(), "freeGunNum", free, "url", urls(call, v));
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, Object> place(JsonElement e) {
        return Json.obj("code", e.getAsJsonObject().get("code").getAsString(), "name", e.getAsJsonObject().get("name"));
    }
}
