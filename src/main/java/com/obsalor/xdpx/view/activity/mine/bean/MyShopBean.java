/*
 * Read-only view of a shop: contact fields, a numeric nature, a status string, a structured
 * address, an audit with messages, certification images grouped by type and a list of management
 * scopes. It mirrors the data that UpDataBean carries through setters only, but the types differ.
 * Here the province, city and region ids are ints and each scope has an id, whereas UpDataBean
 * uses String ids and a labelId. Moving data between the two therefore needs conversions rather
 * than plain copies.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.util.List;

public class MyShopBean {
    private String name;
    private String logo;
    private String mobile;
    private String qq;
    private String wechat;
    /**
     * nature is an int that reads 0 when absent.
     */
    private int nature;
    private String status;
    private AddressBean address;
    private AuditBean audit;
    private List<AuthListBean> authList;
    private List<ManageScopeListBean> manageScopeList;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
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

    public int getNature() {
        return nature;
    }

    public String getStatus() {
        return status;
    }

    public AddressBean getAddress() {
        return address;
    }

    public AuditBean getAudit() {
        return audit;
    }

    public List<AuthListBean> getAuthList() {
        return authList;
    }

    public List<ManageScopeListBean> getManageScopeList() {
        return manageScopeList;
    }

    public static class AddressBean {
        private String address;
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int regionId;
        private String regionName;
        /**
         * Coordinates read 0.0 when absent, which cannot be told apart from a real zero location.
         */
        private double latitude;
        private double longitude;

        public String getAddress() {
            return address;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * Shares its simple name with the top-level AuditBean in this package but is a separate nested
     * type holding only messageList. Inside MyShopBean the name refers to this nested class.
     */
    public static class AuditBean {
        private List<String> messageList;

        public List<String> getMessageList() {
            return messageList;
        }
    }

    public static class AuthListBean {
        private String type;
        private List<String> imageList;

        public String getType() {
            return type;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }

    /**
     * Same fields as FenleiBean, except that the label id is named id, so converting means copying
     * getId into setLabelId.
     */
    public static class ManageScopeListBean {
        private int id;
        private String labelName;
        private int parentId;
        private String parentName;
        private int partId;
        private int brandId;
        private String type;

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public int getPartId() {
            return partId;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getType() {
            return type;
        }
    }
}
