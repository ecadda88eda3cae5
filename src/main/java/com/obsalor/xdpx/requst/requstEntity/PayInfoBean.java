package com.obsalor.xdpx.requst.requstEntity;

/**
 * 支付参数：param 为支付宝签名串，其余为微信支付字段。
 */
public class PayInfoBean {
    private String param;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getParam() {
        return param;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
