/*
 * Immutable body carrying one id as a string, set at construction.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 只带一个 id 的请求体。
 */
public class IdParam extends Basebean {
    private String id;

    public IdParam(String id) {
        this.id = id;
    }
}
