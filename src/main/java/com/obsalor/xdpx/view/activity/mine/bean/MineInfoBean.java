/*
 * Wraps a single boolean flag, given at construction and readable or replaceable afterwards.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class MineInfoBean {
    private boolean isinfo;

    public MineInfoBean(boolean isinfo) {
        this.isinfo = isinfo;
    }

    public boolean isIsinfo() {
        return isinfo;
    }

    public void setIsinfo(boolean isinfo) {
        this.isinfo = isinfo;
    }
}
