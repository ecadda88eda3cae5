/*
 * Pairs a session id with a revert flag; both are fixed at construction and exposed only through
 * getters.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class RevertRecent {
    private String sessionId;
    private boolean revert;

    public RevertRecent(String sessionId, boolean revert) {
        this.sessionId = sessionId;
        this.revert = revert;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isRevert() {
        return revert;
    }
}
