/*
 * Keeps cookies in a two-level map from host to cookie name to Cookie, and mirrors the persistent
 * ones into a private SharedPreferences file. The constructor loads every stored entry,
 * saveFromResponse updates the map and the file together, and loadForRequest filters the host's
 * cookies by expiry and URL match.
 */
package com.obsalor.xdpx.requst.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * CookieJar that keeps the server's cookies per host in memory and, serialized through
 * OkHttpCookies, in SharedPreferences, so a session cookie outlives an app restart.
 * Expired cookies are dropped when read.
 */
public class PersistentCookieJar implements CookieJar {
    private static final String COOKIE_PREFS = "Cookies_Prefs";

    private final SharedPreferences prefs;
    /**
     * The maps are concurrent and the public methods synchronize, so the check-then-put in
     * hostCookies does not race.
     */
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public PersistentCookieJar(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // 键为 host|name，值为序列化后的 Cookie
            String[] key = entry.getKey().split("\\|", 2);
            Cookie cookie = decode((String) entry.getValue());
            // Skips keys without a '|' and values that fail to decode, so one bad entry does not
            // stop the rest from loading; the split limit of 2 keeps any '|' inside the cookie
            // name.
            if (key.length == 2 && cookie != null) {
                hostCookies(key[0]).put(key[1], cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = url.host() + "|" + cookie.name();
            // An already-expired cookie is how a server deletes one, so it is removed from both
            // memory and storage.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostCookies(url.host()).remove(cookie.name());
                editor.remove(key);
            } else {
                hostCookies(url.host()).put(cookie.name(), cookie);
                // Session cookies stay in memory only, and any stored copy under the same key is
                // deleted, so they end with the process.
                if (cookie.persistent()) {
                    editor.putString(key, encode(cookie));
                } else {
                    editor.remove(key);
                }
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            // Expired entries are skipped here but not removed; matches(url) also applies the
            // domain, path and secure rules.
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * Creates the host's map on first use, so callers always get a live map they can write into.
     */
    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    /**
     * Serializes through the OkHttpCookies wrapper and Base64 with no line breaks; returns null on
     * an I/O error.
     */
    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new OkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Any failure, including bad Base64, yields null, which the constructor treats as an entry to
     * skip.
     */
    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return ((OkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
