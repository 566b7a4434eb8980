package server;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of supply vehicles: margin, appointments and their orders.
 */
public class PowerRoutes implements Routes {

    @Override
    public String[] paths() {
        return new String[]{"supplyVehicle/getChargeStandardAndContract"};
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
            default:
                throw new IllegalArgumentException(path);
        }
    }
}
