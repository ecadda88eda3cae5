// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.standin.Answer;
import com.netease.nimlib.standin.ImStore;

import java.util.List;

/**
 * The logged-in account's system notices (friend requests and their answers), newest first.
 */
public class SystemMessageService {

    public InvocationFuture<List<SystemMessage>> querySystemMessageByType(List<SystemMessageType> types, int offset, int limit) {
        return Answer.ok(ImStore.systemMessages(types, offset, limit));
    }

    public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        ImStore.setSystemMessageStatus(messageId, status);
    }

    public void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
        ImStore.resetSystemUnread(types);
    }
}
