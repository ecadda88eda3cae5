/*
 * Wraps one IM message object as a Basebean subclass. The field is public, so it can be read or
 * replaced directly as well as through the accessors.
 */
package com.obsalor.xdpx.bean;

import com.obsalor.xdpx.vin.Basebean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class UpdateMsgBean extends Basebean {
    public IMMessage message;

    public UpdateMsgBean(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
