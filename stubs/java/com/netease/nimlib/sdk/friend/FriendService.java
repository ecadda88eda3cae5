// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.standin.Answer;
import com.netease.nimlib.standin.ImStore;

import java.util.List;
import java.util.Map;

/**
 * The logged-in account's friends and blacklist.
 */
public class FriendService {

    public List<String> getFriendAccounts() {
        return ImStore.friendAccounts();
    }

    public boolean isMyFriend(String account) {
        return ImStore.isFriend(account);
    }

    /** DIRECT_ADD makes both friends; VERIFY_REQUEST puts a request in the other's notices. */
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        return ImStore.addFriend(data);
    }

    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        return ImStore.ackFriendRequest(account, agree);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        return ImStore.deleteFriend(account);
    }

    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        Object alias = fields == null ? null : fields.get(FriendFieldEnum.ALIAS);
        // Only ALIAS is applied here. A map without it is answered as success at once and changes
        // nothing, whereas the SDK writes each field given in the map.
        if (fields == null || !fields.containsKey(FriendFieldEnum.ALIAS)) {
            return Answer.ok(null);
        }
        return ImStore.setAlias(account, alias == null ? null : String.valueOf(alias));
    }

    public List<String> getBlackList() {
        return ImStore.blackList();
    }

    public boolean isInBlackList(String account) {
        return ImStore.isInBlackList(account);
    }

    public InvocationFuture<Void> addToBlackList(String account) {
        return ImStore.setBlack(account, true);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        return ImStore.setBlack(account, false);
    }

    /** Whether messages from account notify; nothing here turns that off. */
    public boolean isNeedMessageNotify(String account) {
        return true;
    }
}
