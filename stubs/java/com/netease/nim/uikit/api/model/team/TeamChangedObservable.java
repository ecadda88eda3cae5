// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model.team;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered team and team-member observers.
 */
public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        register(teamObservers, observer, register);
    }

    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        register(memberObservers, observer, register);
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    public synchronized List<TeamDataChangedObserver> teamObservers() {
        return new ArrayList<>(teamObservers);
    }

    public synchronized List<TeamMemberDataChangedObserver> memberObservers() {
        return new ArrayList<>(memberObservers);
    }
}
