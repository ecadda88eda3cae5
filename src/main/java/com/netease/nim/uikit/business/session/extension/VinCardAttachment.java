/*
 * Carries a vehicle identification number as a custom chat message attachment, together with its
 * maker, brand, series, sales name and avatar text. packData writes the six String fields under
 * six key constants, and parseData reads them back under the same keys, so a round trip restores
 * each value. A key missing from incoming data leaves its field null, and no value is checked or
 * parsed.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 车辆识别码
 */
public class VinCardAttachment extends CustomAttachment {

    private static final String KEY_VIN = "vin";
    private static final String KEY_MANUFACTURERS = "manufacturers";
    private static final String KEY_BRAND = "brand";
    private static final String KEY_SERIES = "series";
    private static final String KEY_SALES_NAME = "salesName";
    private static final String KEY_AVATAR = "avatar";

    /**
     * All six fields start as null, and packData puts them even when null, so a fresh attachment
     * packs an object with six null entries.
     */
    private String vin;
    private String manufacturers;
    private String brand;
    private String series;
    private String salesName;
    private String avatar;

    public VinCardAttachment() {
        super(3);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Replaces each field in turn with whatever the data holds, discarding values set earlier
        // through setters.
        vin = data.getString(KEY_VIN);
        manufacturers = data.getString(KEY_MANUFACTURERS);
        brand = data.getString(KEY_BRAND);
        series = data.getString(KEY_SERIES);
        salesName = data.getString(KEY_SALES_NAME);
        avatar = data.getString(KEY_AVATAR);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_VIN, vin);
        data.put(KEY_MANUFACTURERS, manufacturers);
        data.put(KEY_BRAND, brand);
        data.put(KEY_SERIES, series);
        data.put(KEY_SALES_NAME, salesName);
        data.put(KEY_AVATAR, avatar);
        return data;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getManufacturers() {
        return manufacturers;
    }

    public void setManufacturers(String manufacturers) {
        this.manufacturers = manufacturers;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
