// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a chat screen adds to the kit's defaults: extra "+" actions and the chat background
 * (backgroundUri, or backgroundColor when 0 means none). Passed to the chat as an Intent extra.
 */
public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public String backgroundUri;
    public int backgroundColor;

    /** Whether message may be sent in this chat; every message may by default. */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }
}
