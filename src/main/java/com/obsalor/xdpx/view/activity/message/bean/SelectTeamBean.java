/*
 * Carries one clear flag, set in the constructor and read by isClear.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class SelectTeamBean {
    private boolean clear;

    public SelectTeamBean(boolean clear) {
        this.clear = clear;
    }

    public boolean isClear() {
        return clear;
    }
}
