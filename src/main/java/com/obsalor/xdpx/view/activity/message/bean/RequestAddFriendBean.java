/*
 * Carries one integer requestNum, fixed at construction; nothing here restricts it to non-negative
 * values.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class RequestAddFriendBean {
    private int requestNum;

    public RequestAddFriendBean(int requestNum) {
        this.requestNum = requestNum;
    }

    public int getRequestNum() {
        return requestNum;
    }
}
