/*
 * Read-only response object holding a status string, reason text, subject name, identity id, a
 * list of image groups and one nested address with coordinates. No field has a setter, so every
 * value comes from deserialization, and absent ones stay null or 0.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 维修商认证进度（merchant/employee/merchant/auth/message）。
 */
public class AuthenticationProcessingBean {
    /**
     * The status is a raw string; this class defines no constants, so callers compare literal
     * values.
     */
    private String authStatus;
    private String reason;
    private String subName;
    private int identityId;
    private List<ImageListBean> imageList;
    private AddressBean address;

    public String getAuthStatus() {
        return authStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getSubName() {
        return subName;
    }

    public int getIdentityId() {
        return identityId;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {
        private String address;
        private String area;
        private String city;
        private String province;
        /**
         * Coordinates are primitives, so a missing value reads as 0.0.
         */
        private double lat;
        private double lon;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    /**
     * One picture entry: a single address string plus a list of image strings; either may be null.
     */
    public static class ImageListBean {
        private String pictureAddress;
        private List<String> images;

        public String getPictureAddress() {
            return pictureAddress;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
