/*
 * Holds a url string plus user details: logo, name, subName, province and city. It has only
 * getters, so every field stays null unless filled from outside.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class DisplayQrBean {
    private String url;
    private UserInfoBean userInfo;

    public String getUrl() {
        return url;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String logo;
        private String name;
        private String subName;
        private String province;
        private String city;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
