/*
 * Holds two lists of brands, and each brand has its own list of child entries. Only the nested
 * ChildrenBean is Serializable and has setters; the outer types expose getters only. No field here
 * is initialised, so every list reads null until something outside this file fills it.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.io.Serializable;
import java.util.List;

public class BrandBody {
    /**
     * Getters return these list references directly, so a caller that changes a list changes it
     * for every other holder too.
     */
    private List<HostListBean> baseList;
    private List<HostListBean> hostList;

    public List<HostListBean> getBaseList() {
        return baseList;
    }

    public List<HostListBean> getHostList() {
        return hostList;
    }

    /**
     * Unlike its ChildrenBean, this class is not Serializable; BrandData has the same five fields
     * and is Serializable.
     */
    public static class HostListBean {
        private int id;
        private String name;
        private String logo;
        private String initial;
        /**
         * Null, not empty, when never filled, so check for null before iterating.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getInitial() {
            return initial;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * The only type in this file with setters, so an entry can be built or edited in place as
         * well as read.
         */
        public static class ChildrenBean implements Serializable {
            private int id;
            private String name;
            private String logo;
            private String initial;
            /**
             * initial and brandId can be set here but have no getter in this class.
             */
            private int brandId;
            private String brandName;
            private String brandLogo;
            private String manufacturer;
            private int parentid;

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

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public void setBrandLogo(String brandLogo) {
                this.brandLogo = brandLogo;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }
        }
    }
}
