/*
 * Holds whether a shipping reminder is allowed and a lastTime value, both read-only.
 */
package com.obsalor.xdpx.view.activity.order.bean;

public class RemindShipBean {
    private boolean canRemind;
    private long lastTime;

    public boolean isCanRemind() {
        return canRemind;
    }

    public long getLastTime() {
        return lastTime;
    }
}
