/*
 * Request parameter carrying a single allowPush flag, set at construction and changeable through
 * its setter.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

public class WxfollowParam extends Basebean{
    private boolean allowPush;

    public WxfollowParam(boolean allowPush) {
        this.allowPush = allowPush;
    }

    public boolean isAllowPush() {
        return allowPush;
    }

    public void setAllowPush(boolean allowPush) {
        this.allowPush = allowPush;
    }
}
