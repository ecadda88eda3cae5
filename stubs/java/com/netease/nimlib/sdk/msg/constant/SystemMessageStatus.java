// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg.constant;

/**
 * 系统通知的处理状态
 */
public enum SystemMessageStatus {
    init, passed, declined, ignored, expired
}
