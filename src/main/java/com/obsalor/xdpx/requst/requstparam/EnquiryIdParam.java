/*
 * Wraps one int enquiry id, given in the constructor and readable or replaceable through its
 * accessors.
 */
package com.obsalor.xdpx.requst.requstparam;

public class EnquiryIdParam {


    private int enquiryId;

    public EnquiryIdParam(int enquiryId) {

        this.enquiryId = enquiryId;
    }

    public int getEnquiryId() {

        return enquiryId;
    }

    public void setEnquiryId(int enquiryId) {

        this.enquiryId = enquiryId;
    }
}
