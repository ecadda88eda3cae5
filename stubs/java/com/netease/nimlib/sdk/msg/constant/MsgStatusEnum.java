// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg.constant;

/**
 * 消息状态
 */
public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
