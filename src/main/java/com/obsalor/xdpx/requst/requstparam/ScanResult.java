/*
 * Two-field request body, id and source, both fixed by the constructor; source is a boxed Long and
 * may be null.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 扫描推广码后的请求体（推广人 id + 来源）。
 */
public class ScanResult extends Basebean {
    private String id;
    private Long source;

    public ScanResult(String id, Long source) {
        this.id = id;
        this.source = source;
    }
}
