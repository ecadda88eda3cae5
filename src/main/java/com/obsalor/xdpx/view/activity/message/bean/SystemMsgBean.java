/*
 * Pairs a send flag with an integer count, both set at construction and read back unchanged.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class SystemMsgBean {
    private boolean send;
    private int num;

    public SystemMsgBean(boolean send, int num) {
        this.send = send;
        this.num = num;
    }

    public boolean isSend() {
        return send;
    }

    public int getNum() {
        return num;
    }
}
