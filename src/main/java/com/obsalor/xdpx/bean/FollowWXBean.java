/*
 * Carries one follow flag as a Basebean subclass. The flag is given at construction and can be
 * changed through its setter.
 */
package com.obsalor.xdpx.bean;

import com.obsalor.xdpx.vin.Basebean;

public class FollowWXBean extends Basebean {
    private boolean isfollow = false;

    public FollowWXBean(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }
}
