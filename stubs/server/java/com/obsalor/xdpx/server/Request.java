package com.obsalor.xdpx.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server: one request as a route sees it — @Query and @Path
 * values, the @Body JSON (or @Field form values), the login token header, the current user.
 */
public class Request {

    /** The header the app's OkHttp client sends the saved login token in. */
    public static final String TOKEN_HEADER = "xdpx-token";

    public final String method;
    public final String path;
    private final Map<String, String> query;
    private final Map<String, String> pathParams;
    private final HttpExchange ex;
    private final Store store;
    private final JsonElement json;
    /** The body's bytes, as sent (a multipart upload is read from these). */
    private final byte[] raw;
    /** An answer in place of the envelope (a file), set by answer(): HTTP status, content type, bytes. */
    int answerStatus;
    String answerType;
    byte[] answer;

    Request(HttpExchange ex, String path, Map<String, String> pathParams, Store store) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.pathParams = pathParams;
        this.store = store;
        this.query = form(ex.getRequestURI().getRawQuery());
        raw = read(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            json = JsonNull.INSTANCE;
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : form(body).entrySet()) o.addProperty(e.getKey(), e.getValue());
            json = o;
        } else {
            JsonElement parsed;
            try {
                parsed = body.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(body);
            } catch (RuntimeException e) {
                throw new Reply.Fail("400", "请求格式错误");
            }
            json = parsed;
        }
    }

    /** The body's bytes. */
    public byte[] raw() {
        return raw;
    }

    public Store store() {
        return store;
    }

    /** A @Query value, or null. */
    public String q(String name) {
        return query.get(name);
    }

    /** A {name} path segment's value, or null. */
    public String p(String name) {
        return pathParams.get(name);
    }

    /** The whole body: an object, an array (batch calls send bare id lists) or JsonNull. */
    public JsonElement json() {
        return json;
    }

    /** The body as an object; an empty one if the body is not an object. */
    public JsonObject body() {
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The first non-empty value among the names, from the body's fields, then the query; trimmed; or null. */
    public String str(String... names) {
        for (String n : names) {
            JsonElement e = body().get(n);
            String v = e != null && e.isJsonPrimitive() ? e.getAsString() : q(n);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return null;
    }

    /** Like str, but an empty field is refused with code "400" and msg, as the server checks it. */
    public String need(String msg, String... names) {
        String v = str(names);
        if (v == null) throw new Reply.Fail("400", msg);
        return v;
    }

    /** Answers with these bytes (a file) instead of the JSON envelope; the handler returns what this returns. */
    public JsonObject answer(int status, String type, byte[] body) {
        answerStatus = status;
        answerType = type;
        answer = body;
        return null;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public String token() {
        String t = header(TOKEN_HEADER);
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user the token names; refused with "401" when there is none or it expired. */
    public JsonObject user() {
        JsonObject u = store.userOf(token(), false);
        if (u == null) throw new Reply.Fail("401", token() == null ? "请先登录" : "登录已过期，请重新登录");
        return u;
    }

    /** The user id of the logged-in user (see user()). */
    public long userId() {
        return user().get("userId").getAsLong();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
