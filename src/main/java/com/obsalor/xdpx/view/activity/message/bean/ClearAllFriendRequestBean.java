/*
 * Immutable one-flag holder: the constructor fixes the clear value, and isClear reads it back.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class ClearAllFriendRequestBean {
    private boolean clear;

    public ClearAllFriendRequestBean(boolean clear) {
        this.clear = clear;
    }

    public boolean isClear() {
        return clear;
    }
}
