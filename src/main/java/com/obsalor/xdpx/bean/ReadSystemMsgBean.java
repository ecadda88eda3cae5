/*
 * Carries one isread flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class ReadSystemMsgBean {

    private boolean isread;

    public ReadSystemMsgBean(boolean isread) {
        this.isread = isread;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }
}
