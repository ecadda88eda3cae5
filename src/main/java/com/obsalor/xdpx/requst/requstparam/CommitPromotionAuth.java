/*
 * Serves both directions: callers fill identityId, autoRepairUserId, authAddress and imageList to
 * submit, and read identityId, subIdentity and imageList from a fetched result. Only identityId
 * and imageList have both a getter and a setter; the address is write-only and subIdentity is
 * read-only, so a fetched address cannot be read back through these methods.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;
import java.util.List;

/**
 * 推广认证的提交参数，也是认证详情的返回。
 */
public class CommitPromotionAuth extends Basebean {
    private int identityId;
    private int autoRepairUserId;
    private SubIdentityBean subIdentity;
    private AuthAddressBean authAddress;
    private List<ImageListBean> imageList;

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public void setAutoRepairUserId(int autoRepairUserId) {
        this.autoRepairUserId = autoRepairUserId;
    }

    public SubIdentityBean getSubIdentity() {
        return subIdentity;
    }

    public void setAuthAddress(AuthAddressBean authAddress) {
        this.authAddress = authAddress;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Read-only name of the sub identity; nothing here sets it, so it is only present on fetched
     * results.
     */
    public static class SubIdentityBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Write-only: every member is a setter, so build it field by field before passing it to
     * setAuthAddress.
     */
    public static class AuthAddressBean {
        private String provinceName;
        private String cityName;
        private String regionName;
        private String address;
        private double latitude;
        private double longitude;

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Groups several image strings under one imgType, so each type takes one entry rather than one
     * per image.
     */
    public static class ImageListBean {
        private String imgType;
        private List<String> images;

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
