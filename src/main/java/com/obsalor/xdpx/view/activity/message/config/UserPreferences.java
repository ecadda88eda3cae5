/*
 * Stores a do-not-disturb toggle as a boolean and a notification config as a JSON string, in a
 * SharedPreferences file that getSharedPreferences chooses per IM account. getStatusConfig and
 * setStatusConfig round-trip only downTimeToggle, downTimeBegin and downTimeEnd, so other config
 * fields are not saved and come back at their defaults. Every write uses apply, so it finishes
 * asynchronously.
 */
package com.obsalor.xdpx.view.activity.message.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云信通知相关的用户设置（免打扰），按帐号保存在 SharedPreferences 里
 */
public class UserPreferences {
    private final static String KEY_DOWNTIME_TOGGLE = "down_time_toggle";
    private final static String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";

    public static void setDownTimeToggle(boolean on) {
        // Saved under its own key, apart from the JSON config, so it does not change the
        // downTimeToggle that getStatusConfig returns.
        saveBoolean(KEY_DOWNTIME_TOGGLE, on);
    }

    /**
     * Never null: with nothing saved yet it is a new config, do-not-disturb off.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, "");
        // An empty string means nothing has been saved yet, and the fresh config is returned
        // unchanged.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                config.downTimeToggle = object.optBoolean("downTimeToggle");
                // isNull is checked first because optString turns a JSON null into the text
                // "null"; this way a saved null comes back as a Java null.
                config.downTimeBegin = object.isNull("downTimeBegin") ? null : object.optString("downTimeBegin");
                config.downTimeEnd = object.isNull("downTimeEnd") ? null : object.optString("downTimeEnd");
            } catch (JSONException e) {
                // Unparsable JSON fails at the JSONObject constructor, before any field is read,
                // so the fresh default config is returned.
                e.printStackTrace();
            }
        }
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject object = new JSONObject();
        try {
            object.put("downTimeToggle", config.downTimeToggle);
            // A null begin or end time is stored as JSON null rather than left out, and
            // getStatusConfig turns it back into null.
            object.put("downTimeBegin", config.downTimeBegin == null ? JSONObject.NULL : config.downTimeBegin);
            object.put("downTimeEnd", config.downTimeEnd == null ? JSONObject.NULL : config.downTimeEnd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, object.toString());
        editor.apply();
    }

    private static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * One file per IM account, so each account keeps its own settings.
     */
    static SharedPreferences getSharedPreferences() {
        // Falls back to the UI kit's context when DemoCache has none.
        Context context = DemoCache.getContext() != null ? DemoCache.getContext() : NimUIKit.getContext();
        // The file name follows NimUIKit.getAccount, so each account reads and writes its own
        // file; with a null account the name becomes Demo.null.
        return context.getSharedPreferences("Demo." + NimUIKit.getAccount(), Context.MODE_PRIVATE);
    }
}
