/*
 * Immutable carrier of a single send flag, set once through the constructor.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class CreatTeamBean {
    private boolean send;

    public CreatTeamBean(boolean send) {
        this.send = send;
    }

    public boolean isSend() {
        return send;
    }
}
