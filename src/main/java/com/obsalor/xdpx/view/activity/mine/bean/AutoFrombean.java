/*
 * Gathers one form's worth of company details in a single object: name, phone, classification,
 * area and address text, several image references, the province, city and region ids and names, a
 * location and the chosen categories. It is Serializable, and because FenleiBean is Serializable
 * too, the category list is written along with it. Most fields have a matching getter and setter,
 * but idcard and headimg have only getters. The location can be set either as doubles or from
 * text.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AutoFrombean implements Serializable {
    private String compayName;
    private String phone;
    private String idcard;
    private String headimg;
    private String mainclassfiaction;
    private String area;
    private String delAddress;
    /**
     * Plain int that reads 0 until setSf is called.
     */
    private int sf;
    private String piaoju;
    private String dailiImg;
    private String shangbiaoImg;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String addressimg1;
    private String addressimg2;
    private String addressimg3;
    /**
     * Province, city and region ids are Strings here, the same type UpDataBean.AddressBean uses,
     * so they can be copied across without conversion.
     */
    private String provinceId;
    private String provinceName;
    private String cityid;
    private String cityName;
    private String regionId;
    private String regionName;
    /**
     * Both coordinates start at 0.0, which cannot be told apart from a real zero coordinate. They
     * are read only through getLatitudeX and getLongitudeX.
     */
    private double latitudeX;
    private double longitudeX;
    /**
     * Created empty and never replaced, since there is no setter. Callers add and remove
     * categories on the list that getFenleiBeanList returns.
     */
    private List<FenleiBean> fenleiBeanList = new ArrayList<>();

    public String getCompayName() {
        return compayName;
    }

    public void setCompayName(String compayName) {
        this.compayName = compayName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * idcard and headimg have no setter, so inside this class they stay null unless filled from
     * outside.
     */
    public String getIdcard() {
        return idcard;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getMainclassfiaction() {
        return mainclassfiaction;
    }

    public void setMainclassfiaction(String mainclassfiaction) {
        this.mainclassfiaction = mainclassfiaction;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDelAddress() {
        return delAddress;
    }

    public void setDelAddress(String delAddress) {
        this.delAddress = delAddress;
    }

    public int getSf() {
        return sf;
    }

    public void setSf(int sf) {
        this.sf = sf;
    }

    public String getPiaoju() {
        return piaoju;
    }

    public void setPiaoju(String piaoju) {
        this.piaoju = piaoju;
    }

    public String getDailiImg() {
        return dailiImg;
    }

    public void setDailiImg(String dailiImg) {
        this.dailiImg = dailiImg;
    }

    public String getShangbiaoImg() {
        return shangbiaoImg;
    }

    public void setShangbiaoImg(String shangbiaoImg) {
        this.shangbiaoImg = shangbiaoImg;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public String getAddressimg1() {
        return addressimg1;
    }

    public void setAddressimg1(String addressimg1) {
        this.addressimg1 = addressimg1;
    }

    public String getAddressimg2() {
        return addressimg2;
    }

    public void setAddressimg2(String addressimg2) {
        this.addressimg2 = addressimg2;
    }

    public String getAddressimg3() {
        return addressimg3;
    }

    public void setAddressimg3(String addressimg3) {
        this.addressimg3 = addressimg3;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Parses text such as "30.5" into latitudeX. Double.parseDouble throws NumberFormatException
     * on non-numeric text and NullPointerException on null, and either failure leaves the previous
     * value in place.
     */
    public void setLatitude(String latitude) {
        this.latitudeX = Double.parseDouble(latitude);
    }

    /**
     * Same parsing rule as setLatitude, but the result goes to longitudeX.
     */
    public void setLongitude(String longitude) {
        this.longitudeX = Double.parseDouble(longitude);
    }

    public double getLatitudeX() {
        return latitudeX;
    }

    public void setLatitudeX(double latitudeX) {
        this.latitudeX = latitudeX;
    }

    public double getLongitudeX() {
        return longitudeX;
    }

    public void setLongitudeX(double longitudeX) {
        this.longitudeX = longitudeX;
    }

    /**
     * Returns the field itself, not a copy, so the caller's changes become this object's state.
     */
    public List<FenleiBean> getFenleiBeanList() {
        return fenleiBeanList;
    }
}
