/*
 * Pairs a timer flag with an int atlast, both given at construction, and each changeable through
 * its own setter. atlast is stored as given, with no range check.
 */
package com.obsalor.xdpx.bean;

public class TimerBean {
    private boolean isTimer = false;
    private int atlast = 0;

    public TimerBean(boolean isTimer, int atlast) {
        this.isTimer = isTimer;
        this.atlast = atlast;
    }

    public boolean isTimer() {
        return isTimer;
    }

    public void setTimer(boolean timer) {
        isTimer = timer;
    }

    public int getAtlast() {
        return atlast;
    }

    public void setAtlast(int atlast) {
        this.atlast = atlast;
    }
}
