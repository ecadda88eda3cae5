/*
 * Holds one login flag set at construction. isTimer and setTimer read and write that isLogin
 * field.
 */
package com.obsalor.xdpx.bean;

public class FinshLoginBean {
    private boolean isLogin = false;

    public FinshLoginBean(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isTimer() {
        return isLogin;
    }

    public void setTimer(boolean timer) {
        isLogin = timer;
    }

}
