package com.obsalor.xdpx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.standin.ImStore;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: its data, in memory. reset() loads seed.json (the one
 * seed data file, stubs/server/resources) again; what the app posts is kept in these JSON
 * objects until the next reset, so a later read returns it. Top-level arrays of the seed are the
 * lists (list("users"), list("notifications")...), other top-level values are settings (get(...)).
 * Also holds what the server keeps outside the data: login tokens, captchas, SMS codes sent.
 * Its users' IM profiles go to the IM service (the IM stand-in, ImStore) on each reset and register.
 */
public class Store {

    private static final String SEED = "seed.json";

    private JsonObject db;
    private long idSeq;
    private int tokenSeq;
    /** token -> {userId, expiry millis} */
    private final Map<String, long[]> tokens = new HashMap<>();
    /** captcha key (the mobile the app sends) -> captcha text */
    private final Map<String, String> captchas = new HashMap<>();
    /** mobile -> SMS code sent to it and not used yet */
    private final Map<String, String> smsSent = new HashMap<>();

    /**
     * Payments through the server answer unpaid. Only a test may set this to true, by code; reset()
     * sets it back to false. Payment routes read it.
     */
    public boolean paymentsPaid;

    Store() {
        reset();
    }

    /** Back to the seed: data, tokens, codes and the payment switch. */
    public synchronized void reset() {
        db = new JsonParser().parse(readSeed()).getAsJsonObject();
        idSeq = db.has("nextId") ? db.get("nextId").getAsLong() : 100000;
        tokens.clear();
        captchas.clear();
        smsSent.clear();
        paymentsPaid = false;
        for (JsonElement u : list("users")) {
            if (u.getAsJsonObject().has("token")) {
                tokens.put(u.getAsJsonObject().get("token").getAsString(),
                        new long[]{u.getAsJsonObject().get("userId").getAsLong(), newExpiry()});
            }
        }
        ImStore.forgetUsers();
        for (JsonElement u : list("users")) putImUser(u.getAsJsonObject());
        // Dealers with an IM account of their own (accId) and no user here: the shop's name and data.
        for (JsonElement e : list("dealers")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.has("accId")) continue;
            ImStore.putUser(Reply.text(d, "accId"), Reply.text(d, "name"), Reply.text(d, "logo"), Reply.text(d, "mobile"),
                    Reply.obj("province", d.get("provinceName"), "city", d.get("cityName"),
                            "autoSellerId", d.get("autoSellerId"), "authList", d.get("authList")).toString());
        }
    }

    /**
     * Sets user u's IM profile: name, avatar, mobile, and the extension the app reads (identity,
     * province and city, shop and its auth list, customer service).
     */
    public void putImUser(JsonObject u) {
        JsonObject address = u.getAsJsonObject("address");
        JsonObject shop = find("dealers", "autoSellerId", u.get("autoSellerId"));
        JsonObject ext = Reply.obj("identityName", u.get("identitySubName"),
                "province", address.get("provinceName"), "city", address.get("cityName"),
                "autoSellerId", u.get("autoSellerId"), "authList", shop == null ? null : shop.get("authList"),
                "support", u.get("support"));
        ImStore.putUser(Reply.text(u, "accid"), Reply.text(u, "nickName"), Reply.text(u, "logo"), Reply.text(u, "mobile"),
                ext.toString());
    }

    /** A seed setting (a top-level value that is not a list), or null. */
    public JsonElement get(String key) {
        return db.get(key);
    }

    /** A list by name; created empty if the seed has none. */
    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first object of the list whose field equals value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        List<JsonObject> all = filter(list, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The objects of the list whose field equals value (compared as text). */
    public List<JsonObject> filter(String list, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.isJsonPrimitive() && f.getAsString().equals(String.valueOf(value))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Adds o to the list, giving it a new "id" if it has none; returns o. */
    public JsonObject add(String list, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId());
        list(list).add(o);
        return o;
    }

    public boolean remove(String list, JsonObject o) {
        return list(list).remove(o);
    }

    /** A new id, unique across all lists. */
    public long nextId() {
        return idSeq++;
    }

    public JsonObject user(long userId) {
        return find("users", "userId", userId);
    }

    public JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    // ---- login tokens

    /** A new login token for the user; returns the app's jwtToken object {token, expirationTime}. */
    public JsonObject issueToken(JsonObject user) {
        long userId = user.get("userId").getAsLong();
        String token = "xdpx." + userId + "." + (++tokenSeq) + "." + Long.toHexString(System.nanoTime());
        long expiry = newExpiry();
        tokens.put(token, new long[]{userId, expiry});
        return Reply.obj("token", token, "expirationTime", String.valueOf(expiry));
    }

    /** The user a token names, or null if unknown (or expired, unless allowExpired). */
    public JsonObject userOf(String token, boolean allowExpired) {
        long[] t = token == null ? null : tokens.get(token);
        if (t == null || (!allowExpired && System.currentTimeMillis() >= t[1])) return null;
        return user(t[0]);
    }

    public void revoke(String token) {
        tokens.remove(token);
    }

    private long newExpiry() {
        long minutes = db.has("tokenLifetimeMinutes") ? db.get("tokenLifetimeMinutes").getAsLong() : 10080;
        return System.currentTimeMillis() + minutes * 60_000L;
    }

    // ---- captchas and SMS codes

    /** Makes the captcha for key (the seed's codes.captcha) and returns its text. */
    public String newCaptcha(String key) {
        String text = db.getAsJsonObject("codes").get("captcha").getAsString();
        captchas.put(key, text);
        return text;
    }

    /** True if answer is the captcha made for key (any case); a matched captcha is used up. */
    public boolean useCaptcha(String key, String answer) {
        String text = captchas.get(key);
        if (text == null || answer == null || !text.equalsIgnoreCase(answer)) return false;
        captchas.remove(key);
        return true;
    }

    /** "Sends" the SMS code for mobile: the user's smsCode from the seed, else codes.sms. */
    public String sendSms(String mobile) {
        JsonObject u = userByMobile(mobile);
        String code = u != null && u.has("smsCode") ? u.get("smsCode").getAsString()
                : db.getAsJsonObject("codes").get("sms").getAsString();
        smsSent.put(mobile, code);
        return code;
    }

    /** True if code is the SMS code last sent to mobile and not used yet. */
    public boolean checkSms(String mobile, String code) {
        return code != null && code.equals(smsSent.get(mobile));
    }

    /** Uses up the SMS code sent to mobile (after the request it allowed succeeded). */
    public void useSms(String mobile) {
        smsSent.remove(mobile);
    }

    private static String readSeed() {
        try (InputStream in = open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    /** From the class path (tests, start command), else from the source tree (run alone). */
    private static InputStream open() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/" + SEED);
        return in != null ? in : new FileInputStream("stubs/server/resources/" + SEED);
    }
}
