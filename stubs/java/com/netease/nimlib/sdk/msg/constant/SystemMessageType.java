// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg.constant;

/**
 * 系统通知类型. The stand-in only produces AddFriend notices.
 */
public enum SystemMessageType {
    undefined, ApplyJoinTeam, RejectTeamApply, TeamInvite, DeclineTeamInvite, AddFriend
}
