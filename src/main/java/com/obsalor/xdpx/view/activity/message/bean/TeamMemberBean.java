/*
 * Mutable record of one member: account, join time as a long, team nickname and avatar string,
 * each with a getter and setter. Nothing checks values, so joinTime is 0 and the strings are null
 * until set.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class TeamMemberBean {
    private String account;
    private long joinTime;
    private String teamnick;
    private String avator;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getTeamnick() {
        return teamnick;
    }

    public void setTeamnick(String teamnick) {
        this.teamnick = teamnick;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
