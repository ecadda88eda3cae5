/*
 * Write-only body for submitting a shop. It has setters but no getters, so its content can only be
 * read by something that accesses the fields directly. It carries name, nature, mobile, idCard,
 * logo, paper, an address, certification images grouped by type and management scopes. Its shape
 * matches MyShopBean's read side but not exactly: address ids are Strings here and ints there, and
 * each scope uses labelId where MyShopBean uses id.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.util.List;

public class UpDataBean {
    private String name;
    private int nature;
    private String mobile;
    private String idCard;
    private String logo;
    private String paper;
    private AddressBean address;
    private List<AuthListBean> authList;
    private List<ManageScopeListBean> manageScopeList;

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear in this object.
     */
    public void setAuthList(List<AuthListBean> authList) {
        this.authList = authList;
    }

    public void setManageScopeList(List<ManageScopeListBean> manageScopeList) {
        this.manageScopeList = manageScopeList;
    }

    /**
     * Ids are Strings while the coordinates are doubles. AutoFrombean keeps the same types, so its
     * province, city and region values and its latitudeX and longitudeX copy straight across.
     */
    public static class AddressBean {
        private String address;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String regionId;
        private String regionName;
        /**
         * Unset coordinates hold 0.0.
         */
        private double latitude;
        private double longitude;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * One entry per certification type. imageList is kept by reference, like the outer lists.
     */
    public static class AuthListBean {
        private String type;
        private List<String> imageList;

        public void setType(String type) {
            this.type = type;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }

    /**
     * Field for field the same as FenleiBean, int ids included, so each chosen category copies
     * across with the matching setters.
     */
    public static class ManageScopeListBean {
        private int labelId;
        private String labelName;
        private int parentId;
        private String parentName;
        private int partId;
        private int brandId;
        private String type;

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
