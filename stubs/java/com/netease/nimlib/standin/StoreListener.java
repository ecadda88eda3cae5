// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * What changed in the logged-in account's contacts, profiles and teams; the UI kit stand-in
 * listens (ImStore.addListener) and tells its observers. Called on the main thread.
 */
public interface StoreListener {
    void onFriendsChanged(List<String> addedOrUpdated, List<String> deleted);

    void onBlackListChanged(List<String> added, List<String> removed);

    void onUsersChanged(List<String> accounts);

    void onTeamsChanged(List<Team> updated, List<Team> removed);

    void onTeamMembersChanged(List<TeamMember> updated, List<TeamMember> removed);
}
