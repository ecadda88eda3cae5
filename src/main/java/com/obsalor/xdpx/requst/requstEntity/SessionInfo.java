/*
 * Snapshot of the logged-in merchant's session: identity, contact details, seller and repair
 * flags, permissions and a nested address. Every field is read-only to callers, so changes only
 * show up in a freshly fetched object. The boolean flags default to false when absent, so a
 * missing permission reads as not allowed.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 当前登录者的会话信息（merchant/merchant/session/info）。
 */
public class SessionInfo {
    private int userId;
    private String name;
    private String mobile;
    private String logo;
    private String accid;
    private String status;
    private String identityParentName;
    private String identitySubName;
    private String autoSellerName;
    /**
     * Defaults to 0 when not filled in, so 0 cannot be told apart from having no seller id.
     */
    private int autoSellerId;
    private String detailAddress;
    private String manageScope;
    /**
     * A long, unlike the string expirationTime in UserInfo.JwtTokenBean, so the two cannot be
     * compared directly.
     */
    private long expirationTime;
    private boolean autoSellerEnter;
    private boolean autoSellerPass;
    private boolean merchantComplete;
    private boolean excellent;
    private boolean allowQuote;
    private boolean allowChat;
    private boolean allowAddFriend;
    private boolean repairEnter;
    private boolean repairPass;
    private boolean insurance;
    /**
     * Defaults to null until filled in; check it before reading any of the nested names.
     */
    private AddressBean address;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogo() {
        return logo;
    }

    public String getAccid() {
        return accid;
    }

    public String getStatus() {
        return status;
    }

    public String getIdentityParentName() {
        return identityParentName;
    }

    public String getIdentitySubName() {
        return identitySubName;
    }

    public String getAutoSellerName() {
        return autoSellerName;
    }

    public int getAutoSellerId() {
        return autoSellerId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getManageScope() {
        return manageScope;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public boolean isAutoSellerEnter() {
        return autoSellerEnter;
    }

    public boolean isAutoSellerPass() {
        return autoSellerPass;
    }

    public boolean isMerchantComplete() {
        return merchantComplete;
    }

    public boolean isExcellent() {
        return excellent;
    }

    public boolean isAllowQuote() {
        return allowQuote;
    }

    public boolean isAllowChat() {
        return allowChat;
    }

    public boolean isAllowAddFriend() {
        return allowAddFriend;
    }

    public boolean isRepairEnter() {
        return repairEnter;
    }

    public boolean isRepairPass() {
        return repairPass;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Province, city and district each as an id and name pair, all strings; unlike
     * MyInfo.AddressBean it carries no street text or coordinates.
     */
    public static class AddressBean {
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String regionId;
        private String regionName;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
