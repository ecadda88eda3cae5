// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.team.constant;

/**
 * Which team messages notify this member: all, only the managers', or none.
 */
public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
