package com.tordeza.recharge;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * Base of the order tests: what a test needs to have happened before its screen opens (a call, a
 * charge) is asked of the backend as the app asks it, with the session's token.
 */
public abstract class OrderTest extends AppTest {

    /** A gun of 福田中心充电站 (direct current, 60 kW) and the run code it reports. */
    protected static final String GUN = "20010000000001", STATION = "20010000000000";

    protected String token;

    protected String user(String phone) {
        token = loggedIn(phone);
        return token;
    }

    /** The envelope of a POST with a JSON body of key, value pairs (or a GET without any). */
    protected JsonObject api(String path, Object... keysAndValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        if (keysAndValues.length > 0) {
            Map<String, Object> body = new LinkedHashMap<String, Object>();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream out = c.getOutputStream();
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    protected JsonObject data(String path, Object... keysAndValues) throws Exception {
        JsonObject reply = api(path, keysAndValues);
        assertEquals(path, 0, reply.get("errcode").getAsInt());
        return reply.getAsJsonObject("data");
    }

    /** A confirmed call of the nearest vehicle (粤B·D1001, about 0.6 km off) to the device's place. */
    protected String callOrder() throws Exception {
        JsonObject offer = data("callcar/onekey", "latitude", "22.541", "longitude", "114.055", "type", 1,
                "speedType", 0, "destination", "深圳市民中心", "city", "440300", "province", "440000");
        return data("callcar/onekeyConfirm", "runCode", offer.get("runCode").getAsString())
                .get("orderRecordNum").getAsString();
    }

    /** A charge started on gun, by type (1 kWh, 2 minutes, 3 yuan, 4 full) and condition. */
    protected String charge(String gun, int type, int condition) throws Exception {
        data("charging/scan/" + gun);
        return data("charging/startCharging", "chargingGunCode", gun, "chargingType", String.valueOf(type),
                "condition", String.valueOf(condition)).get("orderRecordNum").getAsString();
    }

    /** Lets the screen's timers run for that many seconds (5 s polls and the like). */
    protected static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    protected void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
