/*
 * Names the stages of an after-sales refund and maps each stage, given either as a constant or as
 * its name, to a Chinese display label.
 */
package com.obsalor.xdpx.constant;

import android.text.TextUtils;

public enum EnumOrderRefundStatus {

    /**
     * 售后中
     */
    PENDING,
    /**
     * 待发货
     */
    WAIT_AGREES,
    /**
     * 待收货
     */
    WAIT_TAKE,
    /**
     * 卖家拒绝退款
     */
    REJECT,
    /**
     * 退款成功
     */
    OK,
    /**
     * 取消退款(撤销)
     */
    CANCEL,

    ;

    /**
     * A null argument throws NullPointerException at the switch. Several labels start with a
     * space, e.g. WAIT_AGREES gives " 待发货", and callers receive them exactly as written.
     */
    public static String formate(EnumOrderRefundStatus type) {
        switch (type) {
            case PENDING:
                return "售后中";
            case WAIT_AGREES:
                return " 待发货";
            case WAIT_TAKE:
                return " 待收货";
            case REJECT:
                return " 卖家拒绝退款";
            case OK:
                return " 退款成功";
            case CANCEL:
                return  "取消退款";
        }
        return "";
    }

    /**
     * Matches the exact, case-sensitive constant name: "OK" gives " 退款成功", while null, empty, "ok"
     * or any unknown text give an empty string.
     */
    public static String formate(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        switch (type) {
            case "PENDING":
                return "售后中";
            case "WAIT_AGREES":
                return " 待发货";
            case "WAIT_TAKE":
                return " 待收货";
            case "REJECT":
                return " 卖家拒绝退款";
            case "OK":
                return " 退款成功";
            case "CANCEL":
                return  "取消退款";
            default:
                return "";
        }
    }
}
