/*
 * Holds one VIN lookup result as a Serializable tree: a base record with the vehicle's VIN, brand,
 * maker, series and sales names, a list of key/value detail rows, and a validity flag. Only vin,
 * baseInfo and vinIsture have setters, so the other fields get their values some other way than
 * the setters shown here.
 */
package com.obsalor.xdpx.vin;

import java.io.Serializable;
import java.util.List;

/**
 * VIN 查询结果（vehicle/vin/car/info/vin）；vinIsture 由客户端标记 VIN 是否有效。
 */
public class VinData implements Serializable {
    private BaseInfoBean baseInfo;
    /**
     * getDetailInfo hands out this list itself, not a copy, so changes made through it change this
     * result.
     */
    private List<DetailInfoBean> detailInfo;
    /**
     * A Java boolean starts false, so a result counts as invalid until setVinIsture(true) is
     * called.
     */
    private boolean vinIsture;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<DetailInfoBean> getDetailInfo() {
        return detailInfo;
    }

    public boolean isVinIsture() {
        return vinIsture;
    }

    public void setVinIsture(boolean vinIsture) {
        this.vinIsture = vinIsture;
    }

    public static class BaseInfoBean implements Serializable {
        private String vin;
        private String parentBrand;
        private String brandImgUrl;
        private String manufacturers;
        private String brand;
        private String series;
        private String salesName;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getParentBrand() {
            return parentBrand;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public String getManufacturers() {
            return manufacturers;
        }

        public String getBrand() {
            return brand;
        }

        public String getSeries() {
            return series;
        }

        public String getSalesName() {
            return salesName;
        }
    }

    /**
     * One detail row: a plain key/value pair of strings, kept in the list's order.
     */
    public static class DetailInfoBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
