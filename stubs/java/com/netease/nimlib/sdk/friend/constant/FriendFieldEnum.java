// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.friend.constant;

/**
 * Friend fields FriendService.updateFriendFields can change: ALIAS is the remark name (String).
 */
public enum FriendFieldEnum {
    ALIAS
}
