/*
 * Carries one pay flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class IsPayBean {

    private boolean ispay = false;

    public IsPayBean(boolean ispay) {
        this.ispay = ispay;
    }

    public boolean isIspay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }
}
