/*
 * Request body with a target account and a message, set through void setters and not read back by
 * this class.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 好友申请。
 */
public class InvitefriendParam extends Basebean {
    private String toAccid;
    private String message;

    public void setToAccid(String toAccid) {
        this.toAccid = toAccid;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
