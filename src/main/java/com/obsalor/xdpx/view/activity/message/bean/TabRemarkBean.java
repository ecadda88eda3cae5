/*
 * Exposes one remark string through a getter; there is no setter.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class TabRemarkBean {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
