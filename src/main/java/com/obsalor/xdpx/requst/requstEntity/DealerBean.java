/*
 * Two-level tree in which the outer class only namespaces its nested types. DataBean is a top node
 * with a name, a count, a flag and child nodes; its nested ChildrenBean is a leaf with an id,
 * name, logo, flag, parent link, partId, brandId and type. Both are Serializable and have setters
 * for their flags, so they can be changed in memory and passed in Intents.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌/分类树（vehicle/.../all/tree）：DataBean 为一级，ChildrenBean 为二级。
 */
public class DealerBean {

    /**
     * Serializable, and so is its nested ChildrenBean, so a node serializes together with its
     * whole child list.
     */
    public static class DataBean implements Serializable {
        private String name;
        private int number;
        private boolean flag;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        /**
         * number has a setter while name has none, so the count can be changed locally; as an int,
         * an absent value means 0.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * This is not the outer class's empty ChildrenBean; code must refer to
         * DealerBean.DataBean.ChildrenBean to get these fields.
         */
        public static class ChildrenBean implements Serializable {
            private int id;
            private String name;
            private String logo;
            private boolean flag;
            /**
             * parentId and parentName copy the owner link into the leaf, which has no other
             * reference back to its DataBean.
             */
            private int parentId;
            private String parentName;
            /**
             * partId and brandId are separate plain ints, each 0 when not sent; type is a free
             * string.
             */
            private int partId;
            private int brandId;
            private String type;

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

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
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
    }

    /**
     * view/activity/home/bean/SearchVINToSellersBean keeps one as its "auto" and is Serializable.
     */
    public static class ChildrenBean implements Serializable {
    }
}
