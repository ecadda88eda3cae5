/*
 * Request parameter holding a classify value plus either a numeric enquiry id or a trade number,
 * depending on which constructor is used.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

public class SystemReadParam extends Basebean {
    private String classify;
    private long enquiryId;
    private String tradeNo;

    /**
     * tradeNo stays null with this constructor.
     */
    public SystemReadParam(String classify, long enquiryId) {
        this.classify = classify;
        this.enquiryId=enquiryId;
    }

    /**
     * enquiryId stays 0 here unless setEnquiryId is called later.
     */
    public SystemReadParam(String classify, String tradeNo) {
        this.classify = classify;
        this.tradeNo=tradeNo;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public long getEnquiryId() {
        return enquiryId;
    }

    public void setEnquiryId(long enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
