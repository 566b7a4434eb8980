package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths the home screen
 * reads at start: cities, the stations, vehicles and supply vehicles of a city, its prices,
 * operator logos, and whether the user has an order going on or unpaid.
 */
public class HomeRoutes implements Routes {

    @Override
    public String[] paths() {
        return new String[]{"user/getCitys", "user/getAllCitys", "chargingstation/getMapDataByCity",
                "chargingvehicle/getAllChargingVehicleInfo", "supplyVehicle/getSupplyVehicle",
                "chargingvehicle/getMultiCharge", "system/operatorLogo", "record/isGoingOn",
                "record/isAbnormal"};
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
                    int current = 0, currentFree = 0, alter = 0, alterFree = 0;
                    for (JsonElement g : st.getAsJsonArray("guns")) {
                        boolean free = !s.gunBusy(g.getAsJsonObject().get("code").getAsString());
                        if (g.getAsJsonObject().get("current").getAsBoolean()) {
                            current++;
                            currentFree += free ? 1 : 0;
                        } else {
                            alter++;
                            alterFree += free ? 1 : 0;
                        }
                    }
                    list.add(Json.obj("id", st.get("id"), "name", st.get("name"), "address", st.get("address"),
                            "latitude", st.get("latitude"), "longitude", st.get("longitude"),
                            "currentCount", current, "currentFree", currentFree,
                            "alterCount", alter, "alterFree", alterFree));
                }
                return Json.obj("list", list);
            }
            case "chargingvehicle/getAllChargingVehicleInfo": {
                List<Object> list = new ArrayList<Object>();
                for (JsonObject v : s.inCity("vehicles", city(call))) {
                    JsonArray guns = v.getAsJsonArray("guns");
                    int free = 0;
                    for (JsonElement g : guns) {
                        free += s.gunBusy(g.getAsString()) ? 0 : 1;
                    }
                    List<String> photos = new ArrayList<String>();
                    for (JsonElement p : v.getAsJsonArray("photos")) {
                        photos.add(call.url("img/" + p.getAsString()));
                    }
                    list.add(Json.obj("chargingVehicleId", v.get("id"), "plateNumber", v.get("plateNumber"),
                            "CarAddress", v.get("place"), "address", v.get("address"),
                            "latitude", v.get("latitude"), "longitude", v.get("longitude"),
                            "isLock", s.vehicleBusy(v.get("runCode").getAsString()) ? 1 : 0,
                            "ratedPower", v.get("ratedPower"), "ratedElectric", v.get("ratedElectric"),
                            "ratedVoltage", v.get("ratedVoltage"), "speedType", v.get("speedType"),
                            "type", v.get("type"), "chargingGunNum", guns.size(), "freeGunNum", free,
                            "url", photos));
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
                JsonObject tariff = null;
                for (JsonElement t : s.seedList("tariffs")) {
                    int c = t.getAsJsonObject().get("city").getAsInt();
                    if (c == city(call) || (c == 0 && tariff == null)) {
                        tariff = t.getAsJsonObject();
                    }
                }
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
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** The city code of a CityAndProvince body. */
    private static int city(Call call) {
        return call.number("city", -1);
    }

    private static Map<String, Object> place(JsonElement e) {
        return Json.obj("code", e.getAsJsonObject().get("code").getAsString(), "name", e.getAsJsonObject().get("name"));
    }
}
