/*
 * A selectable part entry whose four fields are all writable, so a list can build entries in code
 * and toggle flag in place.
 */
package com.obsalor.xdpx.requst.requstEntity.bean;

import java.io.Serializable;

/**
 * 主营配件条目；flag 为选中状态。
 */
public class WodeZypjBean implements Serializable {
    private int id;
    private String name;
    private String image;
    /**
     * Defaults to false, so new entries start unselected.
     */
    private boolean flag;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
