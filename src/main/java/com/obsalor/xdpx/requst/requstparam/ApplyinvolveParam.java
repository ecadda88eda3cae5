package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 申请平台介入的请求体。
 */
public class ApplyinvolveParam extends Basebean {
}
