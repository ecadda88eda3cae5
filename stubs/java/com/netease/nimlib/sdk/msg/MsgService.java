// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.standin.Answer;
import com.netease.nimlib.standin.ImStore;

import java.util.List;

/**
 * Sending, history and sessions of the logged-in account.
 */
public class MsgService {
    /** setChattingAccount: the user is in no chat. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;
    /** setChattingAccount: the user is on the session list (no notices for any chat). */
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";

    /**
     * Sends a message: it lands in its session, the receivers' boxes and the recent-contact list.
     * resend is true when a failed message is sent again.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return ImStore.send(message);
    }

    /** The session's newest messages older than toTime (0: the newest), oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long toTime, int limit) {
        return Answer.ok(ImStore.history(account, sessionType, toTime, limit));
    }

    public void updateIMMessageStatus(IMMessage message) {
        ImStore.updateStatus(message);
    }

    public void deleteChattingHistory(IMMessage message) {
        ImStore.deleteMessage(message);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        ImStore.clearHistory(account, sessionType);
    }

    /** The chat the user has open: its messages arrive read. NONE / ALL: no chat open. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImStore.setChatting(account, sessionType);
    }

    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return ImStore.sendReceipt(sessionId, message);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Answer.ok(ImStore.recents());
    }

    public List<RecentContact> queryRecentContactsBlock() {
        return ImStore.recents();
    }

    /** Stores a recent contact's changed tag. */
    public void updateRecent(RecentContact recent) {
        ImStore.updateRecent(recent);
    }

    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        ImStore.deleteRecent(account, sessionType);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        ImStore.clearUnread(account, sessionType);
    }

    public int getTotalUnreadCount() {
        return ImStore.totalUnread();
    }
}
