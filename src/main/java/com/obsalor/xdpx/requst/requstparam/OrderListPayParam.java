/*
 * Request body for paying several orders in one step: shipping contact and region, logistics
 * choice, the order numbers, a PayType and the payment password. Only the constructor sets the
 * fields, and nothing in this class reads them back.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.view.activity.order.bean.PayType;
import com.obsalor.xdpx.vin.Basebean;
import java.util.List;

/**
 * 多个订单合并支付（收货信息 + 订单号列表 + 支付方式 + 支付密码）。
 */
public class OrderListPayParam extends Basebean {
    private String address;
    private String city;
    private String logistics;
    private String mobile;
    private String name;
    private String province;
    private String region;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up in this
     * body.
     */
    private List<String> tradeNoList;
    private PayType payType;
    private String payPassword;

    public OrderListPayParam(String address,
            String city,
            String logistics,
            String mobile,
            String name,
            String province,
            String region,
            List<String> tradeNoList,
            PayType payType,
            String payPassword) {
        this.address = address;
        this.city = city;
        this.logistics = logistics;
        this.mobile = mobile;
        this.name = name;
        this.province = province;
        this.region = region;
        this.tradeNoList = tradeNoList;
        this.payType = payType;
        this.payPassword = payPassword;
    }
}
