/*
 * Immutable event whose one flag, fixed at construction, tells a listener whether to refresh.
 */
package com.obsalor.xdpx.requst.requstEntity.bean;

/**
 * 通知推广记录页刷新 tab 数量的事件。
 */
public class RefreshTabNumBean {
    private boolean refresh;

    public RefreshTabNumBean(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
