/*
 * Holds a dismiss flag and a team id, both fixed at construction and exposed only through getters.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class DisMissTeamBean {
    private boolean dismiss;
    private String teamId;

    public DisMissTeamBean(boolean dismiss, String teamId) {
        this.dismiss = dismiss;
        this.teamId = teamId;
    }

    public boolean isDismiss() {
        return dismiss;
    }

    public String getTeamId() {
        return teamId;
    }
}
