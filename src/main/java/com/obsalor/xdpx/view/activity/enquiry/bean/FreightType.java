/*
 * Two freight options; UserQutoRemark stores the chosen one as plain text.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

public enum  FreightType {
    NO_FREIGHT, FREIGHT
}
