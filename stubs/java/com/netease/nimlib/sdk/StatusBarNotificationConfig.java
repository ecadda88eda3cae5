// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Notification settings handed to the SDK: the do-not-disturb window ("HH:mm" strings) and its
 * switch. The stand-in posts no notifications; it only keeps the last config it was given.
 */
public class StatusBarNotificationConfig implements Serializable {
    public boolean downTimeToggle = false;
    public String downTimeBegin;
    public String downTimeEnd;
}
