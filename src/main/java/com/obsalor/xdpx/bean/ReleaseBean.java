/*
 * Carries one isrelease flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class ReleaseBean {
    private boolean isrelease = false;

    public ReleaseBean(boolean isrelease) {
        this.isrelease = isrelease;
    }

    public boolean isIsrelease() {
        return isrelease;
    }

    public void setIsrelease(boolean isrelease) {
        this.isrelease = isrelease;
    }
}
