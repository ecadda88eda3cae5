/*
 * Option with a numeric value, a display name and a default flag; only the flag has a setter, so
 * it alone can change after creation.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

public class AllTimeBean {
    private int value;
    private String name;
    private boolean def;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
