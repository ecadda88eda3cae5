// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * One button of the chat's "+" panel: its icon and title, what a tap does, and the chat it works
 * in. A result it asks for (startActivityForResult with makeRequestCode) comes back to
 * onActivityResult.
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient Container container;
    private transient int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Activity getActivity() {
        return container.activity;
    }

    /** The peer's account, or the team id. */
    public String getAccount() {
        return container.account;
    }

    public String getNickname() {
        return container.nickname;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    /** A request code of this action: the panel hands its results back to this action. */
    protected int makeRequestCode(int requestCode) {
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    /** The action's own request code from one makeRequestCode made, or -1 if it is not this action's. */
    public int getOwnRequestCode(int requestCode) {
        return (requestCode >> 8) == index + 1 ? requestCode & 0xff : -1;
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
