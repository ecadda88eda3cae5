/*
 * Models a tree: each node has an id, name, logo, yeartype and a selection flag, and children
 * holds more nodes of the same type.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class ShopCarBean extends Basebean {
    private int id;
    private String name;
    private String logo;
    private String yeartype;
    /**
     * Kept per node: setIsslect leaves the children's flags untouched.
     */
    private boolean isslect;
    /**
     * Null until set. The list is stored by reference, so changes made to it show through
     * getChildren.
     */
    private List<ShopCarBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public String getYeartype() {
        return yeartype;
    }

    public boolean isIsslect() {
        return isslect;
    }

    public void setIsslect(boolean isslect) {
        this.isslect = isslect;
    }

    public List<ShopCarBean> getChildren() {
        return children;
    }

    public void setChildren(List<ShopCarBean> children) {
        this.children = children;
    }
}
