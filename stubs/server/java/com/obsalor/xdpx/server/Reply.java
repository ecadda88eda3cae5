package com.obsalor.xdpx.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend server: the response envelope the app's BaseResponse reads,
 * {"code":"200","msg":...,"data":...}, and small JSON helpers for the route classes.
 */
public final class Reply {

    private static final Gson GSON = new Gson();

    private Reply() {
    }

    public static JsonObject ok() {
        return ok(null);
    }

    /** data: a JsonElement, or anything Gson turns into JSON (String, Number, Map, List...). */
    public static JsonObject ok(Object data) {
        JsonObject o = envelope("200", "success");
        o.add("data", json(data));
        return o;
    }

    /** A refused request: the app shows msg (ExceptionEngine passes code and msg through). */
    public static JsonObject fail(String code, String msg) {
        JsonObject o = envelope(code, msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** A JsonObject from name, value pairs: obj("isSupport", false, "count", 2). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    public static JsonElement json(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    /** A field as text; "" when absent or null. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A boolean field; false when absent or null. */
    public static boolean flag(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonObject envelope(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Thrown anywhere in a handler (e.g. by Request.need or Request.user) to answer fail(code, msg). */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
