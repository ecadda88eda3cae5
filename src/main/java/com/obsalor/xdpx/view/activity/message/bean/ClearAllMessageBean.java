/*
 * Immutable one-flag holder: the constructor fixes the clear value, and isClear reads it back.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class ClearAllMessageBean {
    private boolean clear;

    public ClearAllMessageBean(boolean clear) {
        this.clear = clear;
    }

    public boolean isClear() {
        return clear;
    }
}
