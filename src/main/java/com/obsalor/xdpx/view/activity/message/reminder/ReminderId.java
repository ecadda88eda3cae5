package com.obsalor.xdpx.view.activity.message.reminder;

/**
 * 角标的id常量定义
 */
public class ReminderId {
    // 无效ID
    public final static int INVALID = -1;
    // 会话列表
    public final static int SESSION = 0;
    // 联系人
    public final static int CONTACT = 1;
}
