package com.obsalor.xdpx.view.activity.message.reminder;

/**
 * 角标的设置项
 */
public class ReminderSettings {

    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * Caps the badge count at MAX_UNREAD_SHOW_NUMBER, so 150 shows as 99. Smaller values,
     * including zero or negatives, pass through unchanged.
     */
    public static int unreadMessageShowRule(int unread) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }
}
