/*
 * Mutable address record that can go into Intents or Bundles as Serializable. Names and ids for
 * province, city and district are stored side by side, but only the names have getters; the ids
 * can only be set, so they leave the app only when the object is sent as a body.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;

/**
 * 收货地址（merchant/merchant/consignee/address*），也作为保存地址的请求体。
 */
public class AddressData implements Serializable {
    /**
     * Has no setter, so it stays 0 unless filled from parsed data.
     */
    private int id;
    private String name;
    private String mobile;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int regionId;
    private String regionName;
    private String address;
    /**
     * A plain boolean, so an unset value means false.
     */
    private boolean def;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Ids are ints here, while AutoCitySelectBean and PoiBean carry them as strings, so callers
     * must parse them before setting.
     */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
