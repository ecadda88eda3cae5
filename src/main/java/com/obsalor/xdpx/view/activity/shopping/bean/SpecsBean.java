/*
 * Describes a spec with an id, name, classifyId, a required flag, a select flag, and a list of
 * AttributeBean options. Each option carries its own id, name, specId, classifyId and sort.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class SpecsBean extends Basebean {
    private int id;
    private String name;
    private int classifyId;
    /**
     * Has a getter but no setter, so it stays false unless filled by other means.
     */
    private boolean required;
    /**
     * select is the one flag callers can flip, and it is independent of required.
     */
    private boolean select;
    /**
     * Null until setAttributeList. The list is kept by reference, not copied.
     */
    private List<AttributeBean> attributeList;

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

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<AttributeBean> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeBean> attributeList) {
        this.attributeList = attributeList;
    }

    /**
     * Nothing here links an AttributeBean to its owner: specId and classifyId are plain ints that
     * need not match the enclosing SpecsBean's id and classifyId.
     */
    public static class AttributeBean extends Basebean {
        private int id;
        private String name;
        private int specId;
        private int classifyId;
        /**
         * Only stored; nothing here orders attributeList by it.
         */
        private int sort;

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

        public int getSpecId() {
            return specId;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
