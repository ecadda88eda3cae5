/*
 * Single-flag event object; the boolean is set once in the constructor and only read afterwards.
 */
package com.obsalor.xdpx.bean;

/**
 * 登录完成后通知启动页打开主界面的粘性事件。
 */
public class OpenMainBean {
    private boolean open;

    public OpenMainBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
