/*
 * Holds a mobile number, a code, an Alipay account and that account's real name. All four are set
 * once in the constructor; with no setters, they cannot be changed through this class.
 */
package com.obsalor.xdpx.requst.requstparam;

public class BindZhiFuBaoParam {
    private String mobile;
    private String code;
    private String drawAlipay;
    private String drawAlipayRealName;

    public BindZhiFuBaoParam(String mobile, String code, String drawAlipay, String drawAlipayRealName) {
        this.mobile = mobile;
        this.code = code;
        this.drawAlipay = drawAlipay;
        this.drawAlipayRealName = drawAlipayRealName;
    }
}
