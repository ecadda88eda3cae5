// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

/**
 * A system notice, e.g. a friend request. getAttachObject() holds an AddFriendNotify for
 * SystemMessageType.AddFriend.
 */
public interface SystemMessage {
    long getMessageId();

    SystemMessageType getType();

    String getFromAccount();

    String getContent();

    long getTime();

    SystemMessageStatus getStatus();

    Object getAttachObject();
}
