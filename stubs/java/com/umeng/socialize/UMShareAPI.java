/*
 * Stand-in for Umeng social's UMShareAPI (WeChat sign-in is an outside service here):
 * getPlatformInfo answers, on the main thread, with the WeChat profile set for this device in the
 * string array stub_umeng_wechat_profile (res/values/stub_umeng_wechat.xml, "key=value" items:
 * openid, unionid, name, gender, iconurl, city, province, country); with no profile set, or for
 * another platform, it reports an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action reported for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> profile = platform == SHARE_MEDIA.WEIXIN ? readProfile(activity) : null;
                if (profile == null || profile.get("openid") == null || profile.get("openid").isEmpty()) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalStateException("no " + platform + " profile on this device"));
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                }
            }
        });
    }

    private static Map<String, String> readProfile(Context context) {
        int id = context.getResources().getIdentifier("stub_umeng_wechat_profile", "array", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Map<String, String> profile = new HashMap<>();
        for (String item : context.getResources().getStringArray(id)) {
            int eq = item.indexOf('=');
            if (eq > 0) {
                profile.put(item.substring(0, eq).trim(), item.substring(eq + 1).trim());
            }
        }
        return profile;
    }

    /** Sign-in and share answer through their listeners, so no activity result comes back for them. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held between calls. */
    public void release() {
    }
}
