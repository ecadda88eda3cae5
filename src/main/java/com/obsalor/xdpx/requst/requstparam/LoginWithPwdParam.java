/*
 * Write-only body with mobile and password; no getters exist, so once set the values are not
 * readable through this class.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 密码登录。
 */
public class LoginWithPwdParam extends Basebean {
    private String mobile;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
