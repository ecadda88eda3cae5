// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * A system notice in one account's box.
 */
public class SystemMessageImpl implements SystemMessage {
    private static long lastId;

    final long messageId;
    final SystemMessageType type;
    final String fromAccount;
    final String content;
    final Object attachObject;
    final long time = System.currentTimeMillis();
    SystemMessageStatus status = SystemMessageStatus.init;
    boolean unread = true;

    SystemMessageImpl(SystemMessageType type, String fromAccount, String content, Object attachObject) {
        synchronized (SystemMessageImpl.class) {
            this.messageId = ++lastId;
        }
        this.type = type;
        this.fromAccount = fromAccount;
        this.content = content;
        this.attachObject = attachObject;
    }

    @Override
    public long getMessageId() {
        return messageId;
    }

    @Override
    public SystemMessageType getType() {
        return type;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public SystemMessageStatus getStatus() {
        return status;
    }

    @Override
    public Object getAttachObject() {
        return attachObject;
    }
}
