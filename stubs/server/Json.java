package server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (no address known, not to be had): the reply envelope
 * {"errcode": int, "data": ...} that the app's NetManager reads, and small JSON helpers.
 * errcode 0 is success; other codes are those of the app's net/Constant.java.
 */
public final class Json {

    public static final int OK = 0;
    public static final int SERVICE_ERROR = 999;
    public static final int TOKEN_ERROR = 403;
    public static final int PHONE_REGISTERED = 201;
    public static final int WRONG_PASSWORD = 203;
    public static final int CODE_ERROR = 205;
    public static final int CAPTCHA_ERROR = 206;
    public static final int NO_BINDING_PHONE = 207;
    public static final int HAS_BINDING = 208;
    public static final int NO_REGISTER = 210;
    public static final int NO_BALANCE = 214;

    public static final Gson GSON = new Gson();

    /** Thrown by a route to answer with an error code and no data. */
    public static class Fail extends RuntimeException {
        public final int code;
        /** Data sent along with the code, or null. */
        public final Object data;

        public Fail(int code) {
            this(code, null);
        }

        public Fail(int code, Object data) {
            super("errcode " + code);
            this.code = code;
            this.data = data;
        }
    }

    private Json() {
    }

    /** An object from key, value pairs, in order; null values are left out of the JSON. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    public static byte[] envelope(int errcode, Object data) {
        return GSON.toJson(obj("errcode", errcode, "data", data)).getBytes(StandardCharsets.UTF_8);
    }
}
