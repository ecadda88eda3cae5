/*
 * Carries one public account id, fromAccid, which starts as an empty string, not null.
 */
package com.obsalor.xdpx.requst.requstparam;

public class AdoptFriend {
    /**
     * 用户id
     */
    public String fromAccid="";

    public String getFromAccid() {
        return fromAccid;
    }

    public void setFromAccid(String fromAccid) {
        this.fromAccid = fromAccid;
    }
}
