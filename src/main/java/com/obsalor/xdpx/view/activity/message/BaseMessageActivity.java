/*
 * Base for chat screens. It reads the chat partner from the intent, lets subclasses supply a
 * MessageFragment and a toolbar, and routes the back key and activity results to that fragment.
 * The fragment is swapped in again whenever a new intent arrives.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.os.Bundle;

import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.fragment.MessageFragment;

/**
 * 聊天页的基类（单聊 MP2PMessageActivity、群聊 MTeamMessageActivity）：读出聊天对象，
 * 把子类给的 MessageFragment 放进页面，返回键和页面返回结果交给它处理。
 */
public abstract class BaseMessageActivity extends BaseUIActivity {

    // p2p对方Account或者群id
    protected String sessionId;
    // 是否是客服会话
    protected boolean service;

    private MessageFragment messageFragment;

    protected abstract MessageFragment fragment();

    protected abstract void initToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Parsed before super.onCreate so that sessionId and service are already set when the
        // superclass's creation steps run.
        parseIntent();
        super.onCreate(savedInstanceState);
        initToolBar();
    }

    /**
     * 子类在 onCreate 里读完自己的参数（如客服名）后才放入聊天内容
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        messageFragment = (MessageFragment) switchContent(fragment());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because parseIntent reads getIntent() and would otherwise see
        // the old extras.
        setIntent(intent);
        parseIntent();
        messageFragment = (MessageFragment) switchContent(fragment());
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("account");
        service = getIntent().getBooleanExtra("service", false);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle back. The activity handles back itself only
        // when the fragment returns false or has not been placed yet.
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
