/*
 * Wraps one SharedPreferences file, opened by init, which must run before any other method because
 * every call uses sp. put and get pick the typed accessor from the value's or the default's
 * runtime type. Other objects are stored as Gson JSON strings. Login data, the account list and
 * the chosen region live under separate keys, so clearlogin can drop the session while keeping the
 * rest.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;

import java.util.List;

/**
 * SharedPreferences 存取：put 按值的类型存，get 按默认值的类型取（取出的类型与存入的不同会抛
 * ClassCastException）。其他对象以 JSON 字符串保存。
 */
public class SPUtils {

    public static final String FILE_NAME = "xdpx_data";
    /**
     * Set only by init; every other method dereferences it.
     */
    private static SharedPreferences sp;

    /**
     * 登录后写入的用户数据，退出登录时清除；账号切换列表和地区选择保留。
     */
    private static final String[] LOGIN_KEYS = {"token", "expirationTime", "userId", "loginState", "islogin",
            "mobile", "name", "nickName", "avatar", "headImage", "gender", "accId", "imName", "imToken",
            "status", "address", "manageScope", "identityParentName", "identitySubName", "merchantComplete",
            "autoSellerEnter", "autoSellerId", "autoSellerName", "autoSellerPass", "autoisVip",
            "repairEnter", "repairPass", "allowChat", "allowQuote", "allowAddFriend", "isBindPayPwd",
            "isservice", "autoprovince_mine", "alipay_amount"};

    /**
     * The application context keeps the preferences from holding an activity.
     */
    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Examples: put("userId", 42) stores an int, put("token", null) removes the key, and put("x",
     * someBean) stores its JSON. A Double is not a listed type, so it is stored as JSON text.
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(object));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The default decides both the accessor and the return type. get("userId", 0) returns an
     * Integer. Any other default, including a Double, reaches getString with a cast to String, and
     * a null default returns null when the key is absent.
     */
    public static Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 已登录过的账号列表（账号切换用），没有时为 null
     */
    public static List<AccountBean> getaccout() {
        // An empty default string makes Gson return null.
        return new Gson().fromJson((String) get("accountswitch", ""), new TypeToken<List<AccountBean>>() {
        }.getType());
    }

    /**
     * All removals go into one editor and are applied together. Keys not in LOGIN_KEYS, such as
     * "accountswitch" and the auto-region keys, survive.
     */
    public static void clearlogin() {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * 保存选择的地区（省、市、区及其 id）
     */
    public static void putautocity(Context context, String province, String city, String region,
                                   String provinceid, String cityid, String regionid) {
        // All six values are written in one editor and one apply.
        sp.edit().putString("autoprovince", province).putString("autocity", city).putString("autoregion", region)
                .putString("autoprovinceid", provinceid).putString("autocityid", cityid)
                .putString("autoregionid", regionid).apply();
    }

    /**
     * 清空地区选择（全国）
     */
    public static void clearautocity(Context context) {
        // Stores empty strings rather than removing the keys, so reading with a non-empty default
        // still yields "".
        putautocity(context, "", "", "", "", "", "");
    }
}
