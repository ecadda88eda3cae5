/*
 * Mutable category entry: a label id and name, a parent id and name, a partId, a brandId and a
 * type string. Being Serializable is what lets AutoFrombean's category list be written along with
 * it. The int ids read 0 when unset, so 0 cannot be told apart from a missing id.
 * UpDataBean.ManageScopeListBean has the same fields with the same types, so an entry copies
 * across setter for setter.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.io.Serializable;

public class FenleiBean implements Serializable {
    private int labelId;
    private String labelName;
    private int parentId;
    private String parentName;
    private int partId;
    private int brandId;
    private String type;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
