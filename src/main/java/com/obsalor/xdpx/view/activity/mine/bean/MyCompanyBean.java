/*
 * Read-only company profile: name, identity subName, address, mobile, logo and a list of image
 * groups. Each image group pairs one pictureAddress with a list of image strings. There are no
 * setters, so nested objects and lists stay null unless the private fields are filled from
 * outside. Callers must check identity, address and imageList before reading through them.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.util.List;

public class MyCompanyBean {
    private String name;
    private IdentityBean identity;
    private AddressBean address;
    private String mobile;
    private String logo;
    private List<ImageListBean> imageList;

    public String getName() {
        return name;
    }

    public IdentityBean getIdentity() {
        return identity;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogo() {
        return logo;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public static class IdentityBean {
        private String subName;

        public String getSubName() {
            return subName;
        }
    }

    public static class AddressBean {
        private String provinceName;
        private String cityName;
        private String regionName;
        /**
         * Unlike CallRecordBean.AddressBean, this one also carries the street-level address text
         * next to the province, city and region names.
         */
        private String address;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getAddress() {
            return address;
        }
    }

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
