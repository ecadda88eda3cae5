/*
 * Carries one statenum flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class OrderStatenum {
    private boolean statenum = false;

    public OrderStatenum(boolean statenum) {
        this.statenum = statenum;
    }

    public boolean isStatenum() {
        return statenum;
    }

    public void setStatenum(boolean statenum) {
        this.statenum = statenum;
    }
}
