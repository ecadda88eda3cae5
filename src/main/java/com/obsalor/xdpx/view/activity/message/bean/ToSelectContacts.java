/*
 * Holds the IM message list given at construction and returns that same list; marked Serializable,
 * with the list as its one serialized field.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;

public class ToSelectContacts implements Serializable {
    private List<IMMessage> messageList;

    public ToSelectContacts(List<IMMessage> messageList) {
        this.messageList = messageList;
    }

    public List<IMMessage> getMessageList() {
        return messageList;
    }
}
