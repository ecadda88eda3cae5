/*
 * Carries one readAll flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class ReadAllSysBean {

    private boolean readAll;

    public ReadAllSysBean(boolean readAll) {
        this.readAll = readAll;
    }

    public boolean isReadAll() {
        return readAll;
    }

    public void setReadAll(boolean readAll) {
        this.readAll = readAll;
    }
}
