/*
 * Wraps one user id string; getId and setId read and write the userid field.
 */
package com.obsalor.xdpx.requst.requstparam;

public class UserIdParam {
    private String userid;
    public String getId() {
        return userid;
    }

    public void setId(String userid) {
        this.userid = userid;
    }
    public UserIdParam(String userid){
        this.userid=userid;
    }
}
