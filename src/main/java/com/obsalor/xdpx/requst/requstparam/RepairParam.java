/*
 * Mutable holder for a repair-shop application, filled in piecemeal through setters as the user
 * moves through the steps. It nests an Address with region names, region ids and coordinates, and
 * a list of Imagelist entries, each pairing one picture address with a list of image strings. Both
 * nested types implement Serializable so they can travel inside a Bundle along with the outer
 * object. Several fields, such as identityId and the region ids, can be set here but have no
 * getter.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;
import java.io.Serializable;
import java.util.List;

/**
 * 维修商入驻参数，在入驻各步之间经 Bundle 传递。
 */
public class RepairParam extends Basebean {
    private String identityId;
    private String subName;
    /**
     * Null until setAddress is called, so callers reading getAddress must handle null.
     */
    private Address address;
    /**
     * The list passed to setImageList is stored as is, so getImageList returns that same list and
     * changes through either reference are shared.
     */
    private List<Imagelist> imageList;

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<Imagelist> getImageList() {
        return imageList;
    }

    public void setImageList(List<Imagelist> imageList) {
        this.imageList = imageList;
    }

    public static class Address implements Serializable {
        private String address;
        private String area;
        private String city;
        private String province;
        private String provinceId;
        private String cityId;
        private String regionId;
        /**
         * lat and lon stay 0.0 until their setters run, so 0.0 cannot be told apart from an unset
         * coordinate.
         */
        private double lat;
        private double lon;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }

    public static class Imagelist implements Serializable {
        private String pictureAddress;
        private List<String> images;

        public Imagelist(String pictureAddress, List<String> images) {
            this.pictureAddress = pictureAddress;
            this.images = images;
        }

        public String getPictureAddress() {
            return pictureAddress;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
