/*
 * Only the nested types carry data, since the outer class declares no fields. DataBean is one page
 * holding its records and the total page count. Each RecordsBean pairs a seller id with a
 * DetailBean holding the name, logo, flags, authList, coordinates, address parts, manageScope,
 * last active time and an account id.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 经销商分页（merchant/auto/seller/page 等）。
 */
public class AutoListBean {

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * Total page count; a missing value reads as 0.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {
            /**
             * The seller id appears both here and in DetailBean; they are separate fields, and
             * nothing here keeps them equal.
             */
            private int autoSellerId;
            private DetailBean detail;

            public int getAutoSellerId() {
                return autoSellerId;
            }

            /**
             * The setters make RecordsBean mutable, so a record can be built or patched locally;
             * DetailBean has no setters.
             */
            public void setAutoSellerId(int autoSellerId) {
                this.autoSellerId = autoSellerId;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            /**
             * Read-only seller details; every field comes from parsing, with absent booleans
             * reading false and absent numbers 0.
             */
            public static class DetailBean {
                private int autoSellerId;
                private String name;
                private String logo;
                private boolean excellent;
                private boolean insurance;
                private List<String> authList;
                /**
                 * Longitude is declared before latitude and each has its own getter, so mind the
                 * order when building a map point.
                 */
                private double longitude;
                private double latitude;
                private String provinceName;
                private String cityName;
                private String regionName;
                private String address;
                private String manageScope;
                private long lastActiveTime;
                /**
                 * accId is a string while autoSellerId is an int; they are distinct identifiers.
                 */
                private String accId;

                public int getAutoSellerId() {
                    return autoSellerId;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public boolean isExcellent() {
                    return excellent;
                }

                public boolean isInsurance() {
                    return insurance;
                }

                public List<String> getAuthList() {
                    return authList;
                }

                public double getLongitude() {
                    return longitude;
                }

                public double getLatitude() {
                    return latitude;
                }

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

                public String getManageScope() {
                    return manageScope;
                }

                public long getLastActiveTime() {
                    return lastActiveTime;
                }

                public String getAccId() {
                    return accId;
                }
            }
        }
    }
}
