package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 拒绝退款的请求体。
 */
public class RefuseRefundParam extends Basebean {
}
