package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's backend (no address known, not to be had): one request as the routes
 * see it. The body is JSON (the app's model/request classes as Gson writes them); the logged-in
 * user sends its token in the HTTP header "token".
 */
public class Call {

    /** A reply that is not an envelope: an image, a page or a file. */
    public static class Raw {
        public final String type;
        public final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final State state;
    public final String baseUrl;
    /** The path parameter of a path ending in "*", else null. */
    public final String param;
    public final byte[] body;
    public final String contentType;
    private final String token;
    private JsonObject json;

    public Call(State state, String baseUrl, String param, byte[] body, String contentType, String token) {
        this.state = state;
        this.baseUrl = baseUrl;
        this.param = param;
        this.body = body;
        this.contentType = contentType;
        this.token = token;
    }

    public JsonObject json() {
        if (json == null) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A body field as text (numbers too), or null when absent. */
    public String text(String field) {
        JsonElement e = json().get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A body field that must be there and not blank, else errorForService. */
    public String need(String field) {
        String s = text(field);
        if (s == null || s.trim().isEmpty()) {
            throw new Json.Fail(Json.SERVICE_ERROR);
        }
        return s.trim();
    }

    public int number(String field, int fallback) {
        String s = text(field);
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user of the token, or null when there is no known token. */
    public State.User userOrNull() {
        return token == null ? null : state.tokens.get(token);
    }

    /** The user of the token; 403 (errorForToken) when it is missing or unknown. */
    public State.User user() {
        State.User u = userOrNull();
        if (u == null) {
            throw new Json.Fail(Json.TOKEN_ERROR);
        }
        return u;
    }

    /** An absolute URL on this server. */
    public String url(String relative) {
        return baseUrl + relative;
    }
}
