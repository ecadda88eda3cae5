/*
 * Holds a coordinate pair set at construction plus three optional address strings filled later by
 * setters. NimLocationManager.toNimLocation builds one and sets all three strings only when the
 * Geocoder returns an address, so they may stay null.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import android.text.TextUtils;

public class NimLocation {
    private double latitude;
    private double longitude;
    private String fullAddr;
    private String cityName;
    private String addrStr;

    public NimLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean hasCoordinates() {
        // Exactly 0,0 counts as no fix: latitude 0 with longitude 0 gives false, while 0 with 5.2
        // gives true.
        return latitude != 0 || longitude != 0;
    }

    public boolean hasAddress() {
        // False for both a null and an empty fullAddr.
        return !TextUtils.isEmpty(fullAddr);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getFullAddr() {
        return fullAddr;
    }

    public void setFullAddr(String fullAddr) {
        this.fullAddr = fullAddr;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
