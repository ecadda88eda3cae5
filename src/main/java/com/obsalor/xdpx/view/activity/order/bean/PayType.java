package com.obsalor.xdpx.view.activity.order.bean;

/**
 * Declaration order fixes the ordinals: ALIPAY is 0, WECHAT 1, BALANCE 2.
 */
public enum PayType {

    // 支付类型：ALIPAY - 支付宝，WECHAT - 微信，BALANCE - 余额
    ALIPAY, WECHAT, BALANCE

}
