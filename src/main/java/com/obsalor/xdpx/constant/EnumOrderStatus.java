/*
 * Lists the order lifecycle states and turns a state, given either as a constant or as its name,
 * into its Chinese display label.
 */
package com.obsalor.xdpx.constant;

import android.text.TextUtils;

/**
 * 订单状态
 */
public enum EnumOrderStatus {


    /**
     * 待付款  订单状态  1.待付款
     */
    WAIT_PAY,
    /**
     * 待发货
     *  wait_ship
     */
    WAIT_SHIP,
    /**
     * 待收货*  wait_take
     */
    WAIT_TAKE,
    /**
     * 已完成
     * finish
     */
    FINISH,
    /**
     * 已过期
     * overdue
     */
    OVERDUE,

    /**
     * 待评价
     * wait_evaluate
     */
    WAIT_EVALUATE,
    /**售后
     */
    POST_SALES,
    ;


    /**
     * POST_SALES has no case and falls to the default, so it shows as an empty string, as would
     * any constant added later. A null argument throws NullPointerException.
     */
    public static String formate(EnumOrderStatus type) {
        switch (type) {
            case WAIT_PAY:
                return "待付款";
            case WAIT_SHIP:
                return "待发货";
            case WAIT_TAKE:
                return "待收货";
            case FINISH:
                return "已完成";
            case OVERDUE:
                return "已过期";
            case WAIT_EVALUATE:
                return "待评价";
            default:
                return "";
        }
    }


    /***
     * 待付款  订单状态  1.待付款
     * wait_pay
     *  wait_ship
     *  待发货
     *  wait_take
     *  待收货
     *  finish
     *  已完成
     *  overdue
     *  已过期
     *  wait_evaluate
     *  待评价
     */
    public static String formate(String type) {
        // Unlike the enum overload, null or empty input returns null. An unknown or differently
        // cased name such as "wait_pay" or "POST_SALES" returns an empty string, so callers must
        // handle both results.
        if(TextUtils.isEmpty(type)){
            return null;
        }
        switch (type) {
            case "WAIT_PAY":
                return "待付款";
            case "WAIT_SHIP":
                return "待发货";
            case "WAIT_TAKE":
                return "待收货";
            case "FINISH":
                return "已完成";
            case "OVERDUE":
                return "已过期";
            case "WAIT_EVALUATE":
                return "待评价";
            default:
                return "";
        }
    }
}
