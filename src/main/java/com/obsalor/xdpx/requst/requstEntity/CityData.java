package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 市；children 为其下的区。
 */
public class CityData implements Serializable {
    private int id;
    private int parentid;
    private String name;
    private String parentName;
    private List<RegionData> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentid() {
        return parentid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentName() {
        return parentName;
    }

    public List<RegionData> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return name;
    }
}
