/*
 * Mutable tab entry with an id, a label and a selected flag; every field has a getter and a
 * setter, and selected starts false.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class MsgTabBean {
    private int id;
    private String label;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
