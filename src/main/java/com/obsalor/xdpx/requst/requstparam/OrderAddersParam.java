package com.obsalor.xdpx.requst.requstparam;

/**
 * CreateorderParam 的收货地址。
 */
public class OrderAddersParam {
}
