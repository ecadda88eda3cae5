/*
 * Request body holding a trade number and an explanation; both setters return this, so the two
 * calls can be chained.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 申请平台介入的请求体：订单编号与申请说明。
 */
public class ApplyinvolveParam extends Basebean {

    private String tradeNo;
    private String content;

    public ApplyinvolveParam setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public ApplyinvolveParam setContent(String content) {
        this.content = content;
        return this;
    }
}
