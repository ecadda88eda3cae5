// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.standin.Answer;
import com.netease.nimlib.standin.ImStore;

import java.util.List;

/**
 * The logged-in account's teams (group chats). Only the owner dismisses a team or transfers
 * it; owner and managers remove members.
 */
public class TeamService {

    /** A new team named name, owned by the logged-in account, with the given members. */
    public InvocationFuture<Team> createTeam(String name, List<String> members) {
        return ImStore.createTeam(name, members);
    }

    public InvocationFuture<List<Team>> queryTeamList() {
        return Answer.ok(ImStore.myTeams());
    }

    public List<Team> queryTeamListBlock() {
        return ImStore.myTeams();
    }

    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = ImStore.team(teamId);
        return team == null ? Answer.<Team>failed(404) : Answer.ok(team);
    }

    public Team queryTeamBlock(String teamId) {
        return ImStore.team(teamId);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        return Answer.ok(ImStore.members(teamId));
    }

    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        return ImStore.member(teamId, account);
    }

    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Object value) {
        return ImStore.updateTeam(teamId, field, value);
    }

    public InvocationFuture<Void> updateName(String teamId, String name) {
        return ImStore.updateTeam(teamId, TeamFieldEnum.Name, name);
    }

    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        return ImStore.muteTeam(teamId, notifyType);
    }

    public InvocationFuture<Void> updateMemberNick(String teamId, String account, String nick) {
        return ImStore.updateMemberNick(teamId, account, nick);
    }

    /** Answers the accounts that could not be added. */
    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        return ImStore.addMembers(teamId, accounts);
    }

    public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
        return ImStore.removeMembers(teamId, accounts);
    }

    public InvocationFuture<Void> quitTeam(String teamId) {
        return ImStore.quitTeam(teamId);
    }

    public InvocationFuture<Void> dismissTeam(String teamId) {
        return ImStore.dismissTeam(teamId);
    }

    /** Answers the two members whose role changed. */
    public InvocationFuture<List<TeamMember>> transferTeam(String teamId, String account, boolean quit) {
        return ImStore.transferTeam(teamId, account, quit);
    }
}
