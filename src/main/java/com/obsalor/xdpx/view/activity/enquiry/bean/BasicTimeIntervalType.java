package com.obsalor.xdpx.view.activity.enquiry.bean;

//基础时长下拉项枚举类
public enum BasicTimeIntervalType {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    ENQUIRY_EXPIRATION_TIME, //有效期时间
    QUOTE_RESERVE_TIME,  //报价预留时间
    QUOTE_QUALITY_TIME //报价质保时间
}
