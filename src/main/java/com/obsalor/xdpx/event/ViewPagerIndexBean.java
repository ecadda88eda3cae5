/*
 * Event holding one tab index, set once in the constructor; no range check is done here.
 */
package com.obsalor.xdpx.event;

/**
 * 让推广记录页切换到指定 tab 的事件。
 */
public class ViewPagerIndexBean {
    private int index;

    public ViewPagerIndexBean(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
