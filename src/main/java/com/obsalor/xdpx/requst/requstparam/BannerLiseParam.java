/*
 * Immutable request body whose only field, the merchant area, is fixed at construction.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 首页 banner / 推荐经销商的请求体。
 */
public class BannerLiseParam extends Basebean {
    private String merchantArea;

    public BannerLiseParam(String merchantArea) {
        this.merchantArea = merchantArea;
    }
}
