package com.obsalor.xdpx.requst.requstEntity;

/**
 * 我的推广码（merchant/auto/repair/auth/employee/spread/qrcode）。
 */
public class MyPromotionCodeBean {
    private String url;
    private boolean employee;
    private boolean auth;

    public String getUrl() {
        return url;
    }

    public boolean isEmployee() {
        return employee;
    }

    public boolean isAuth() {
        return auth;
    }
}
