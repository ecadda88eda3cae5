// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg.constant;

/**
 * 消息方向: Out 发出的, In 收到的
 */
public enum MsgDirectionEnum {
    Out, In
}
