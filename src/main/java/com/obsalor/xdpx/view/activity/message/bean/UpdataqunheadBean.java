/*
 * Carries one rename string, set at construction and read through getRename.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class UpdataqunheadBean {
    private String rename;

    public UpdataqunheadBean(String rename) {
        this.rename = rename;
    }

    public String getRename() {
        return rename;
    }
}
