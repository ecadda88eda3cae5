/*
 * Carries one toAuto flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class ToAutoBean {

    private boolean toAuto;

    public ToAutoBean(boolean toAuto) {
        this.toAuto = toAuto;
    }

    public boolean isToAuto() {
        return toAuto;
    }

    public void setToAuto(boolean toAuto) {
        this.toAuto = toAuto;
    }
}
