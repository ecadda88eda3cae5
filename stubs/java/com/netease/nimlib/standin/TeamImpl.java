// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A team and its members (in join order). Notify type and isMyTeam are the logged-in account's.
 */
public class TeamImpl implements Team {
    final String id;
    String name;
    String icon = ""; // no icon set: empty, as the service answers
    String announcement;
    String creator;
    final long createTime = System.currentTimeMillis();
    boolean dismissed;
    final Map<String, MemberImpl> members = new LinkedHashMap<>();

    TeamImpl(String id, String creator) {
        this.id = id;
        this.creator = creator;
    }

    MemberImpl member(String account) {
        MemberImpl m = members.get(account);
        return m != null && m.inTeam ? m : null;
    }

    MemberImpl add(String account, TeamMemberType type) {
        MemberImpl m = new MemberImpl(id, account, type);
        members.put(account, m);
        return m;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getAnnouncement() {
        return announcement;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    @Override
    public int getMemberCount() {
        int count = 0;
        for (MemberImpl m : members.values()) {
            if (m.inTeam) {
                count++;
            }
        }
        return count;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    boolean isMyTeam() {
        return !dismissed && member(ImStore.account()) != null;
    }

    @Override
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        MemberImpl me = member(ImStore.account());
        return me == null ? TeamMessageNotifyTypeEnum.All : me.notifyType;
    }
}
