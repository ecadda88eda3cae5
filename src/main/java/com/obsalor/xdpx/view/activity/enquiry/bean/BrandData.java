/*
 * Serializable brand with id, name, logo, initial and a list of child entries, all with getters
 * and setters. It has the same fields as BrandBody.HostListBean, which is not Serializable.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.io.Serializable;
import java.util.List;

public class BrandData implements Serializable {
    private int id;
    private String name;
    private String logo;
    private String initial;
    /**
     * The element type is Serializable, so the brand serializes with its children provided the
     * list implementation is Serializable as well.
     */
    private List<BrandBody.HostListBean.ChildrenBean> children;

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

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public List<BrandBody.HostListBean.ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<BrandBody.HostListBean.ChildrenBean> children) {
        this.children = children;
    }
}
