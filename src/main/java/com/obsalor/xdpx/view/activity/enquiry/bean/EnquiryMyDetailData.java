/*
 * An EnquiryDetailData plus one read-only text field, expirationHourName.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

public class EnquiryMyDetailData extends EnquiryDetailData {
    private String expirationHourName;

    public String getExpirationHourName() {
        return expirationHourName;
    }
}
