/*
 * Holds one support flag, false until setSupport is called.
 */
package com.obsalor.xdpx.bean;

public class IsServiceBean  {
    private boolean isSupport;

    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }
}
