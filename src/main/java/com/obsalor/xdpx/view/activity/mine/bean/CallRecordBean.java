/*
 * Read-only shape of a call-record result: two strings, inCall and outCall, plus a page of
 * records. Each record pairs a createTime with a merchant, and the merchant nests its address and
 * identity as separate objects. No type here has setters, so any level left unfilled is null.
 * Callers therefore need to check page, records, merchant, address and identity before going
 * deeper.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.util.List;

public class CallRecordBean {
    private String inCall;
    private String outCall;
    private PageBean page;

    public String getInCall() {
        return inCall;
    }

    public String getOutCall() {
        return outCall;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * The nested classes are static, so each can be instantiated on its own without an enclosing
     * CallRecordBean.
     */
    public static class RecordsBean {
        private long createTime;
        private MerchantBean merchant;

        public long getCreateTime() {
            return createTime;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }
    }

    public static class MerchantBean {
        private String userId;
        private String name;
        private String logo;
        private String mobile;
        private AddressBean address;
        private IdentityBean identity;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getMobile() {
            return mobile;
        }

        public AddressBean getAddress() {
            return address;
        }

        public IdentityBean getIdentity() {
            return identity;
        }
    }

    public static class AddressBean {
        private String provinceName;
        private String cityName;
        private String regionName;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRegionName() {
            return regionName;
        }
    }

    /**
     * Keeps parentName and subName as separate strings; joining them for display is left to the
     * caller.
     */
    public static class IdentityBean {
        private String parentName;
        private String subName;

        public String getParentName() {
            return parentName;
        }

        public String getSubName() {
            return subName;
        }
    }
}
