/*
 * Holds a precise enquiry as a plain mutable object: VIN, brand and series, invoice type, images,
 * part traits, chosen parts, location and validity. Like EnquiryFastParam, only vehicleBrand,
 * province, city and region have getters. Chosen parts are held as PartListBean entries. Each
 * pairs a parent id and name with a sub id and name, and can be built field by field or from a
 * PartChildData.
 */
package com.obsalor.xdpx.view.activity.enquiry.param;

import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.List;

public class EnquiryPreciseParam {
    /**
     * id and enquiryId are separate ints, each 0 until its setter is called.
     */
    private int id;
    private int enquiryId;
    private String vin;
    private String vehicleBrand;
    private String vehicleSerie;
    private String logo;
    private String remark;
    private String invoiceType;
    private List<String> imageList;
    /**
     * partTraitList holds plain strings, while partList holds structured PartListBean entries. The
     * setters store the caller's list object, so later changes to that list show up here.
     */
    private List<String> partTraitList;
    private List<PartListBean> partList;
    private String province;
    private String city;
    private String region;
    /**
     * Primitive doubles, so unset coordinates read as 0.0 rather than null.
     */
    private double longitude;
    private double latitude;
    /**
     * The number and its label are set separately and are not checked against each other.
     */
    private int expirationHour;
    private String expirationHourName;

    public void setId(int id) {
        this.id = id;
    }

    public void setEnquiryId(int enquiryId) {
        this.enquiryId = enquiryId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public void setVehicleSerie(String vehicleSerie) {
        this.vehicleSerie = vehicleSerie;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPartTraitList(List<String> partTraitList) {
        this.partTraitList = partTraitList;
    }

    public void setPartList(List<PartListBean> partList) {
        this.partList = partList;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setExpirationHour(int expirationHour) {
        this.expirationHour = expirationHour;
    }

    public void setExpirationHourName(String expirationHourName) {
        this.expirationHourName = expirationHourName;
    }

    /**
     * subName has a setter but no getter, unlike the other three fields.
     */
    public static class PartListBean {
        private int parentId;
        private String parentName;
        private int subId;
        private String subName;

        public PartListBean(int parentId, String parentName, int subId, String subName) {
            this.parentId = parentId;
            this.parentName = parentName;
            this.subId = subId;
            this.subName = subName;
        }

        /**
         * subId comes from data.getId(), while parentId and parentName come from the parent
         * getters. For example, a child with id 12 under parent 3 yields parentId 3 and subId 12,
         * with the names copied alongside.
         */
        public PartListBean(PartChildData data) {
            this.parentId = data.getParentId();
            this.parentName = data.getParentName();
            this.subId = data.getId();
            this.subName = data.getSubName();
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

        public int getSubId() {
            return subId;
        }

        public void setSubId(int subId) {
            this.subId = subId;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }
    }
}
