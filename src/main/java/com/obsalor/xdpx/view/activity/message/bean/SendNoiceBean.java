/*
 * Pairs a send flag with an IM SDK message object; both are set together in the constructor and
 * only read afterwards.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SendNoiceBean {
    private boolean send;
    private IMMessage message;

    public SendNoiceBean(boolean send, IMMessage message) {
        this.send = send;
        this.message = message;
    }

    public boolean isSend() {
        return send;
    }

    public IMMessage getMessage() {
        return message;
    }
}
