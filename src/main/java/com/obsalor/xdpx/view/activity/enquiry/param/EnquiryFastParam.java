/*
 * Holds a fast enquiry as a plain mutable object: brand, logo, remark, audio, images, location and
 * validity. Most fields have only setters. Only vehicleBrand, province, city and region can be
 * read back through getters.
 */
package com.obsalor.xdpx.view.activity.enquiry.param;

import java.util.List;

public class EnquiryFastParam {
    /**
     * Stays 0 until setEnquiryId is called.
     */
    private int enquiryId;
    private String vehicleBrand;
    private String logo;
    private String remark;
    private String audio;
    private List<String> imageList;
    private String province;
    private String city;
    private String region;
    /**
     * Primitive doubles, so unset coordinates read as 0.0 rather than null.
     */
    private double longitude;
    private double latitude;
    /**
     * expirationHour and its display label expirationHourName are set separately. Nothing here
     * keeps the two in step.
     */
    private int expirationHour;
    private String expirationHourName;

    public void setEnquiryId(int enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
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
}
