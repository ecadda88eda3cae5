/*
 * Event object holding one login flag, fixed by the constructor and only read afterwards.
 */
package com.obsalor.xdpx.bean;

/**
 * 切换账号后通知设置页/我的页的粘性事件。
 */
public class SwitchAccountBean {
    private boolean login;

    public SwitchAccountBean(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
