/*
 * Holds one string, given at construction and replaceable later; neither the constructor nor the
 * setter rejects null.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class ModifyHeadBean {
    private String rename;

    public ModifyHeadBean(String rename) {
        this.rename = rename;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }
}
