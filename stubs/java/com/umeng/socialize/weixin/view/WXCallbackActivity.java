/*
 * Stand-in for Umeng social's WXCallbackActivity, the screen WeChat returns to after a sign-in or
 * share. With no WeChat here nothing comes back through it, so it just closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
