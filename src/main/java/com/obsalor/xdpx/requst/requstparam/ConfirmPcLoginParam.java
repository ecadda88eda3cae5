/*
 * Wraps one string, str, which only the constructor sets.
 */
package com.obsalor.xdpx.requst.requstparam;

public class ConfirmPcLoginParam {

    private String str;

    public ConfirmPcLoginParam(String str) {
        this.str = str;
    }
}
