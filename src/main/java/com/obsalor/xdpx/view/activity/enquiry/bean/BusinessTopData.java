/*
 * Label with a selected flag; the name is given to the constructor, both fields can change later,
 * and the flag starts false.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

public class BusinessTopData {
    private String name;
    private boolean select;

    public BusinessTopData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
