// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.team.constant;

/**
 * Team fields TeamService.updateTeam can change (all String values).
 */
public enum TeamFieldEnum {
    Name, ICON, Announcement
}
