// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Teams and their members, from the IM service.
 */
public class TeamProvider {

    public Team getTeamById(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public void fetchTeamById(String teamId, final SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new Answer<Team>(callback));
    }

    public List<TeamMember> getTeamMemberList(String teamId) {
        return com.netease.nimlib.standin.ImStore.members(teamId);
    }

    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new Answer<List<TeamMember>>(callback));
    }

    public TeamMember getTeamMember(String teamId, String account) {
        return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
    }

    /** Hands an SDK answer on to a SimpleCallback. */
    private static class Answer<T> implements RequestCallback<T> {
        private final SimpleCallback<T> callback;

        Answer(SimpleCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T param) {
            if (callback != null) {
                callback.onResult(true, param, 200);
            }
        }

        @Override
        public void onFailed(int code) {
            if (callback != null) {
                callback.onResult(false, null, code);
            }
        }

        @Override
        public void onException(Throwable exception) {
            if (callback != null) {
                callback.onResult(false, null, 1000);
            }
        }
    }
}
