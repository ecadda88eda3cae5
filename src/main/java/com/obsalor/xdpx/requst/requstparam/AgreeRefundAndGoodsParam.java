package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 同意退款退货的请求体。
 */
public class AgreeRefundAndGoodsParam extends Basebean {
}
