/*
 * Serializable part entry whose count, parent index and child list can be set, while id and name
 * have only getters. An unset count reads 0.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.io.Serializable;
import java.util.List;

public class PartData implements Serializable {
    private int id;
    private String name;
    private int num;
    private int fatherIndex;
    /**
     * The entry serializes only if PartChildData and the list implementation are Serializable too.
     */
    private List<PartChildData> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setFatherIndex(int fatherIndex) {
        this.fatherIndex = fatherIndex;
    }

    public List<PartChildData> getChildren() {
        return children;
    }

    public void setChildren(List<PartChildData> children) {
        this.children = children;
    }
}
