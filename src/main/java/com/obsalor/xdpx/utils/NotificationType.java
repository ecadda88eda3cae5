/*
 * Holds the string tags that tell push notification kinds apart: system news, calls, enquiries,
 * quotes, orders, and the pass or fail results of repairer and seller checks.
 */
package com.obsalor.xdpx.utils;

/**
 * 推送消息类型
 */
public class NotificationType {

    public static String SYS_NEWS = "SYS_NEWS"; //系统消息

    public static String CALL = "CALL"; //拨打电话

    public static String ENQUIRY = "ENQUIRY"; //我的询价

    public static String QUOTE = "QUOTE"; //我要报价

    public static String ORDER = "ORDER"; //我的订单

    public static String REPAIR_AUTH_SUCCESS = "REPAIR_AUTH_SUCCESS"; //通过—维修商认证

    public static String REPAIR_AUTH_FAILURE = "REPAIR_AUTH_FAILURE"; //不通过-维修商认证

    public static String SELLER_AUTH_SUCCESS = "SELLER_AUTH_SUCCESS"; //通过-卖家认证

    public static String SELLER_AUTH_FAILURE = "SELLER_AUTH_FAILURE"; //不通过-卖家认证
}
