/*
 * Wraps one boolean, follow, which isFollow reads and which is false when never set.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class WxFollowBean {
    /** 是否已关注公众号 */
    private boolean follow;

    public boolean isFollow() {
        return follow;
    }
}
