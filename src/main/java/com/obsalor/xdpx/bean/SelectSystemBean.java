/*
 * Carries one gosystem flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class SelectSystemBean {
    private boolean gosystem;

    public SelectSystemBean(boolean gosystem) {
        this.gosystem = gosystem;
    }

    public boolean isGosystem() {
        return gosystem;
    }

    public void setGosystem(boolean gosystem) {
        this.gosystem = gosystem;
    }
}
