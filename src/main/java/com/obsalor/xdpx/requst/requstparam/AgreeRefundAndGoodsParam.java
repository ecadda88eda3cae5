/*
 * Request body for agreeing to a refund with goods return. Every setter returns this, so a caller
 * can chain the refund id, contact and address fields in one expression.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 同意退款退货的请求体：售后单 id，买家寄回商品的退货地址，卖家建议的退货物流（可空）。
 */
public class AgreeRefundAndGoodsParam extends Basebean {

    /**
     * An int, unlike the string trade numbers in other params; stays 0 when setOrderRefundId is
     * not called.
     */
    private int orderRefundId;
    private String name;
    private String mobile;
    /**
     * Province, city and region are plain name strings, not the numeric ids RegionData uses.
     */
    private String province;
    private String city;
    private String region;
    private String address;
    private String logistics;

    public AgreeRefundAndGoodsParam setOrderRefundId(int orderRefundId) {
        this.orderRefundId = orderRefundId;
        return this;
    }

    public AgreeRefundAndGoodsParam setName(String name) {
        this.name = name;
        return this;
    }

    public AgreeRefundAndGoodsParam setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public AgreeRefundAndGoodsParam setProvince(String province) {
        this.province = province;
        return this;
    }

    public AgreeRefundAndGoodsParam setCity(String city) {
        this.city = city;
        return this;
    }

    public AgreeRefundAndGoodsParam setRegion(String region) {
        this.region = region;
        return this;
    }

    public AgreeRefundAndGoodsParam setAddress(String address) {
        this.address = address;
        return this;
    }

    public AgreeRefundAndGoodsParam setLogistics(String logistics) {
        this.logistics = logistics;
        return this;
    }
}
