/*
 * Wraps one integer flag, fixed at construction and read by getFlag.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class MessageEvent {
    private int flag;

    public MessageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
