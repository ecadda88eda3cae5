/*
 * String constants, each equal to its own name, for message, brand and price part lists.
 */
package com.obsalor.xdpx.requst.service;

public class DataConstant {
    public static final String MessageList = "MessageList";
    public static final String AllBrandList = "AllBrandList";

    public static final String HotBrandList = "HotBrandList";
    public static final String PricePartList = "PricePartList";
    public static final String EnquiryBrandList = "EnquiryBrandList";

}
