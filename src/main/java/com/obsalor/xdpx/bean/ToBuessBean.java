/*
 * Carries one tobuess flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class ToBuessBean {
    private boolean tobuess;

    public ToBuessBean(boolean tobuess) {
        this.tobuess = tobuess;
    }

    public boolean isTobuess() {
        return tobuess;
    }

    public void setTobuess(boolean tobuess) {
        this.tobuess = tobuess;
    }
}
