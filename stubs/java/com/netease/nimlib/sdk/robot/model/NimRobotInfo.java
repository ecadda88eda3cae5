// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * An IM robot account. The stand-in has no robots.
 */
public interface NimRobotInfo extends UserInfo {
}
