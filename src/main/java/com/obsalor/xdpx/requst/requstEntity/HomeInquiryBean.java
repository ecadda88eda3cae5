package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 首页最新询价（quote/enquiry/index）。
 */
public class HomeInquiryBean {
    private List<EnquiryListBean> enquiryList;
    private int count;

    public List<EnquiryListBean> getEnquiryList() {
        return enquiryList;
    }

    public int getCount() {
        return count;
    }

    public static class EnquiryListBean {
        private int id;
        private int userId;
        private String type;
        private String identityParentName;
        private String identitySubName;
        private String province;
        private String city;
        private String region;
        private String auth;
        private String logo;
        private String userLogo;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getType() {
            return type;
        }

        public String getIdentityParentName() {
            return identityParentName;
        }

        public String getIdentitySubName() {
            return identitySubName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getAuth() {
            return auth;
        }

        public String getLogo() {
            return logo;
        }

        public String getUserLogo() {
            return userLogo;
        }
    }
}
