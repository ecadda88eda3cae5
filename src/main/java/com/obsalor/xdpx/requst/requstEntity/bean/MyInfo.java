/*
 * Merchant profile with contact channels, identity, a full address and the brands and parts the
 * merchant deals in. All fields are read-only to callers. Only the brand and part entry types
 * implement Serializable; the outer class, identity and address do not, so only list entries can
 * be serialized on their own.
 */
package com.obsalor.xdpx.requst.requstEntity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商户资料（merchant/merchant/details）。
 */
public class MyInfo {
    private String logo;
    private String name;
    private String mobile;
    private String wechat;
    private String qq;
    /**
     * Only the parent identity name is carried here, while SessionInfo also exposes the sub name.
     */
    private IdentityBean identity;
    private AddressBean address;
    private List<BrandListBean> brandList;
    private List<PartsListBean> partsList;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
    }

    public IdentityBean getIdentity() {
        return identity;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public List<PartsListBean> getPartsList() {
        return partsList;
    }

    public static class IdentityBean {
        private String parentName;

        public String getParentName() {
            return parentName;
        }
    }

    /**
     * The fullest address in these beans: string ids and names for province, city and district,
     * street text, and coordinates that default to 0.0.
     */
    public static class AddressBean {
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String regionId;
        private String regionName;
        private String address;
        private double longitude;
        private double latitude;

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

        public String getAddress() {
            return address;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }

    /**
     * brandId is an int while the address ids are strings; it defaults to 0 when unset.
     */
    public static class BrandListBean implements Serializable {
        private int brandId;
        private String brandName;
        private String img;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * Same shape as BrandListBean but keyed by partsId and partsName, so code that handles both
     * lists cannot share one type.
     */
    public static class PartsListBean implements Serializable {
        private int partsId;
        private String partsName;
        private String img;

        public int getPartsId() {
            return partsId;
        }

        public String getPartsName() {
            return partsName;
        }

        public String getImg() {
            return img;
        }
    }
}
