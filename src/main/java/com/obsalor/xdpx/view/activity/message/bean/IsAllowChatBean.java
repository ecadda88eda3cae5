/*
 * Exposes one allowChat flag through a getter, with no setter here.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class IsAllowChatBean {
    private boolean allowChat;

    public boolean isAllowChat() {
        return allowChat;
    }
}
