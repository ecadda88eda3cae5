/*
 * A selectable brand entry; id, name, logo and flag are writable so a picker can build entries and
 * toggle selection in place, while initial is read-only.
 */
package com.obsalor.xdpx.requst.requstEntity.bean;

import java.io.Serializable;

/**
 * 主营车系（品牌）条目；flag 为选中状态。
 */
public class WodeZyCxBean implements Serializable {
    private int id;
    private String name;
    private String logo;
    /**
     * No setter exists, so entries built in code keep initial as null.
     */
    private String initial;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInitial() {
        return initial;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
