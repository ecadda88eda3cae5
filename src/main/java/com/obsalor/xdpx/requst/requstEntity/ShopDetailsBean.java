/*
 * The outer class has no members; all shop data sits in the nested DataBean, so callers work with
 * ShopDetailsBean.DataBean directly. DataBean gathers a seller's profile, contact channels,
 * counters, status flags, address, banner images and typed image groups, all of them only
 * readable. DataBean and every type nested in it implement Serializable, so a whole DataBean can
 * be serialized, while the outer class cannot.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺详情（merchant/auto/seller/detail）。
 */
public class ShopDetailsBean {

    /**
     * Counters and flags fall back to 0 and false when not filled in, so an unknown count shows as
     * zero and an unknown flag as off.
     */
    public static class DataBean implements Serializable {
        private int userId;
        private String name;
        private String logo;
        private String activitie;
        private int browse;
        private int call;
        private int score;
        private String phone;
        private String mobile;
        private String qq;
        private String wechat;
        private String manageScope;
        /**
         * Kept as a string, not a number, so any arithmetic needs parsing first.
         */
        private String deposit;
        private String sellerIntroduce;
        private String accId;
        private boolean collect;
        private boolean excellent;
        private boolean insurance;
        private boolean allowChat;
        /**
         * Plain image strings, separate from autoSellerAuthList, which groups its images under a
         * type.
         */
        private List<String> authList;
        private FieldBean field;
        private AddressBean address;
        private List<BannerListBean> bannerList;
        private List<AutoSellerAuthListBean> autoSellerAuthList;

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getActivitie() {
            return activitie;
        }

        public int getBrowse() {
            return browse;
        }

        public int getCall() {
            return call;
        }

        public int getScore() {
            return score;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public String getManageScope() {
            return manageScope;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getSellerIntroduce() {
            return sellerIntroduce;
        }

        public String getAccId() {
            return accId;
        }

        public boolean isCollect() {
            return collect;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public boolean isInsurance() {
            return insurance;
        }

        public boolean isAllowChat() {
            return allowChat;
        }

        public List<String> getAuthList() {
            return authList;
        }

        public FieldBean getField() {
            return field;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<AutoSellerAuthListBean> getAutoSellerAuthList() {
            return autoSellerAuthList;
        }

        /**
         * Holds a single image list, so getField().getImageList() needs two null checks: both
         * field and the list may be unset.
         */
        public static class FieldBean implements Serializable {
            private List<String> imageList;

            public List<String> getImageList() {
                return imageList;
            }
        }

        /**
         * Names only, no ids, plus coordinates as doubles; this differs from
         * SessionInfo.AddressBean, which has ids and names but no coordinates.
         */
        public static class AddressBean implements Serializable {
            private String provinceName;
            private String cityName;
            private String regionName;
            private String address;
            /**
             * Both coordinates default to 0.0, so an unset location and the point 0,0 look the
             * same.
             */
            private double latitude;
            private double longitude;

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

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }

        /**
         * One image per banner; unlike ShopBannerBean it has no selection flag and no setter.
         */
        public static class BannerListBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }

        /**
         * Pairs a type string with its images, so one entry holds several pictures under the same
         * type.
         */
        public static class AutoSellerAuthListBean implements Serializable {
            private String type;
            private List<String> imageList;

            public String getType() {
                return type;
            }

            public List<String> getImageList() {
                return imageList;
            }
        }
    }
}
