/*
 * Holds one mobile number, set through either constructor or the setter; the no-argument form
 * leaves it null.
 */
package com.obsalor.xdpx.requst.requstparam;

public class GetImgCodeParam {

    private String mobile;

    public GetImgCodeParam() {
    }

    public GetImgCodeParam(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The phone accessors read and write the mobile field; there is no separate phone value.
     */
    public String getPhone() {
        return mobile;
    }

    public void setPhone(String mobile) {
        this.mobile = mobile;
    }
}
