// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * A team member.
 */
public class MemberImpl implements TeamMember {
    final String tid;
    final String account;
    TeamMemberType type;
    String teamNick;
    boolean mute;
    boolean inTeam = true;
    /**
     * Join time here is when this object was constructed, whereas the SDK reports when the member
     * actually joined the team.
     */
    final long joinTime = System.currentTimeMillis();
    TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.All;

    MemberImpl(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    @Override
    public String getTeamNick() {
        return teamNick;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public long getJoinTime() {
        return joinTime;
    }
}
