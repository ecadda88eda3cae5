package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 省；children 为其下的市。
 */
public class ProvinceData implements Serializable {
    private int id;
    private String name;
    private String initial;
    private List<CityData> children;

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

    public String getInitial() {
        return initial;
    }

    public List<CityData> getChildren() {
        return children;
    }
}
