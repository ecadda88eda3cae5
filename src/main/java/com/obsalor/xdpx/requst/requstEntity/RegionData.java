/*
 * A district record that links to its parent by id and carries a name and coordinates; only
 * parentid and name are writable, so callers can relabel or reparent an entry but not move it.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;

/**
 * 区/县。
 */
public class RegionData implements Serializable {
    private int id;
    private int parentid;
    private String name;
    private double lng;
    private double lat;

    public int getId() {
        return id;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
