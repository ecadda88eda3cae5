// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.team.constant;

/**
 * A member's role in the team.
 */
public enum TeamMemberType {
    Normal, Owner, Manager
}
