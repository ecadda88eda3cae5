/*
 * Carries one tosystem flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class ToSystemBean {
    private boolean tosystem;

    public ToSystemBean(boolean tosystem) {
        this.tosystem = tosystem;
    }

    public boolean isTosystem() {
        return tosystem;
    }

    public void setTosystem(boolean tosystem) {
        this.tosystem = tosystem;
    }
}
