// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.friend.constant;

/**
 * How addFriend asks: DIRECT_ADD makes both friends at once, VERIFY_REQUEST sends a request the
 * other side accepts or declines.
 */
public enum VerifyType {
    DIRECT_ADD, VERIFY_REQUEST
}
