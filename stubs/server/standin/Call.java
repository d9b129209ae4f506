// Stand-in server (test code): one api/User request and the helpers the areas share.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmerio.fandu.network.BaseEntityRes;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One request to api/User/&lt;Name&gt;: its JSON body, the caller's token (header Token) and the
 * envelope being answered, whose Token, SessionId and recordCount an endpoint may set.
 */
public class Call {

    /** Envelope codes: success, a refused request, no signed-in user, no such endpoint, a fault. */
    public static final int OK = 200, BAD = 400, NO_LOGIN = 401, NOT_FOUND = 404, ERROR = 500;

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refusal: the envelope gets this code and the message (also as error). */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Map<String, Object> body;
    public final String token;
    public final BaseEntityRes<Object> res = new BaseEntityRes<>();

    Call(String token, String json) {
        Map<String, Object> map = GSON.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        this.body = map == null ? new HashMap<>() : map;
        this.token = token;
    }

    /** The body's value as text (numbers without ".0"), null when absent. */
    public String str(String key) {
        Object v = body.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : v.toString();
    }

    /** The body's value as a number, def when absent or not a number. */
    public int num(String key, int def) {
        try {
            return str(key) == null ? def : (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The body's value as text, refused with the message when empty. */
    public String need(String key, String message) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(BAD, message);
        return v;
    }

    /** The signed-in user, or null. */
    public Users.Account userOrNull() {
        return StandInServer.area(Users.class).byToken(token);
    }

    /** The signed-in user; refused with NO_LOGIN when the token is absent or unknown. */
    public Users.Account user() {
        Users.Account a = userOrNull();
        if (a == null) throw new Fail(NO_LOGIN, "请先登录");
        return a;
    }

    /** The page the body asks for (page from 1, size 20 by default); recordCount = all of them. */
    public <T> List<T> page(List<T> all) {
        int size = Math.max(1, num("size", 20));
        int from = Math.min(all.size(), Math.max(0, num("page", 1) - 1) * size);
        res.recordCount = all.size();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject config;

    /**
     * An entry of config.json, beside this file: the fixed configuration the real server holds
     * (VIP packages, sign-in rewards, report reasons, help topics, banners ...); null when absent.
     */
    public static synchronized <T> T config(String key, Type type) {
        if (config == null) {
            try (Reader r = new InputStreamReader(Call.class.getResourceAsStream("config.json"), UTF_8)) {
                config = GSON.fromJson(r, JsonObject.class);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return GSON.fromJson(config.get(key), type);
    }
}
