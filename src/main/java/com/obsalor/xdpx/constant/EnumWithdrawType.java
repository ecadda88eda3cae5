package com.obsalor.xdpx.constant;

/**
 * Withdrawal channels a user can bind: Alipay or WeChat.
 */
public enum EnumWithdrawType {
    //绑定
    ALIPAY,//支付宝
    WECHAT//微信

    ;
}
