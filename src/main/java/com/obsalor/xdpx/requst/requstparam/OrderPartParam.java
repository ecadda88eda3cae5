package com.obsalor.xdpx.requst.requstparam;

/**
 * CreateorderParam 的商品条目。
 */
public class OrderPartParam {
}
