/*
 * String keys for the five enquiry custom message kinds; each value is spelled exactly like its
 * constant's name, so a stored or received key can be compared with these constants directly.
 */
package com.obsalor.xdpx.view.activity.message.custom;

public class EnquiryMsgType {
    public static final String BUYER_BILL_TO_BUYER = "BUYER_BILL_TO_BUYER"; // 买方发了报单给到求购方
    public static final String BUYER_BILL_TO_SELLER = "BUYER_BILL_TO_SELLER"; // 买方发了报单给到卖方
    public static final String SELLER_BILL = "SELLER_BILL"; // 卖方报单
    public static final String INQUIRY_SHARE = "INQUIRY_SHARE"; // 求购分享
    public static final String QUOTE_SHARE = "QUOTE_SHARE";       // 报价分享(买方/卖方)
}
