/*
 * Mutable picked place with title, province, city and district names and their ids, a snippet and
 * a LatLonPoint, all filled through setters. It implements Parcelable by hand: writeToParcel
 * writes the eight strings and then the point, and the Parcel constructor reads them back in
 * exactly that order, so CREATOR can rebuild an equal object on the receiving side.
 */
package com.obsalor.xdpx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * 地图选点结果（MapActivity 返回的 "PoiBean"），Parcelable 以便放入 Intent。
 */
public class PoiBean implements Parcelable {
    private String titleName;
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String ad;
    private String adId;
    private String snippet;
    private LatLonPoint point;

    public PoiBean() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; adding, removing or reordering a field
     * on only one side shifts every later read and corrupts the result.
     */
    protected PoiBean(Parcel in) {
        titleName = in.readString();
        provinceName = in.readString();
        provinceId = in.readString();
        cityName = in.readString();
        cityId = in.readString();
        ad = in.readString();
        adId = in.readString();
        snippet = in.readString();
        // The point is itself a Parcelable, so its class loader is passed to let the Parcel find
        // LatLonPoint when unmarshalling; a point written as null reads back as null.
        point = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleName);
        dest.writeString(provinceName);
        dest.writeString(provinceId);
        dest.writeString(cityName);
        dest.writeString(cityId);
        dest.writeString(ad);
        dest.writeString(adId);
        dest.writeString(snippet);
        dest.writeParcelable(point, flags);
    }

    /**
     * No file descriptors are held, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required static factory that Android uses to rebuild a PoiBean from a Parcel and to allocate
     * typed arrays of it.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }
}
