/*
 * Request body carrying only the payment password to be checked; the value is fixed at
 * construction.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 校验支付密码。
 */
public class PaypassParam extends Basebean {
    private String payPassword;

    public PaypassParam(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }
}
