/*
 * Holds one login flag set at construction. isTimer and setTimer read and write that isLogin
 * field.
 */
package com.obsalor.xdpx.bean;

public class LoginStateBean  {
    private boolean isLogin = false;

    public LoginStateBean(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isTimer() {
        return isLogin;
    }

    public void setTimer(boolean timer) {
        isLogin = timer;
    }

}
