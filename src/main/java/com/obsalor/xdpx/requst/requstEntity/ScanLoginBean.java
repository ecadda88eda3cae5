/*
 * Wraps the single status string of a scan-to-login request.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 扫码登录 PC 的状态（user-sys/scan/code/login/scan/qrcode）。
 */
public class ScanLoginBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
