/*
 * Request body for paying one order: the same shipping, logistics, pay-type and password fields as
 * the multi-order body, with a single trade number in place of a list. The constructor is the only
 * writer of the fields, and the class offers no getters.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.view.activity.order.bean.PayType;
import com.obsalor.xdpx.vin.Basebean;

/**
 * 单个订单支付（收货信息 + 订单号 + 支付方式 + 支付密码）。
 */
public class OrderPayParam extends Basebean {
    private String address;
    private String city;
    private String logistics;
    private String mobile;
    private String name;
    private String province;
    private String region;
    private String tradeNo;
    private PayType payType;
    private String payPassword;

    /**
     * Arguments are positional and most are Strings, so swapping two of them still compiles.
     */
    public OrderPayParam(String address,
            String city,
            String logistics,
            String mobile,
            String name,
            String province,
            String region,
            String tradeNo,
            PayType payType,
            String payPassword) {
        this.address = address;
        this.city = city;
        this.logistics = logistics;
        this.mobile = mobile;
        this.name = name;
        this.province = province;
        this.region = region;
        this.tradeNo = tradeNo;
        this.payType = payType;
        this.payPassword = payPassword;
    }
}
