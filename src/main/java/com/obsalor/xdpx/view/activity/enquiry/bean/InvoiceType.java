/*
 * Names four invoice kinds. formate maps each constant's exact name to a Chinese display label and
 * returns an empty string for null, empty, or any other input, including differently cased names.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import android.text.TextUtils;

public enum  InvoiceType {
    NO_INVOICE, INVOICE, SPECIAL_INVOICE, E_INVOICE;

    public static String formate(String type) {
        /**
         * 发票类型
         */
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        switch (type) {
            case "NO_INVOICE":
                return "不含发票";
            case "INVOICE":
                return "普通发票";
            case "SPECIAL_INVOICE":
                return "专用发票";
            case "E_INVOICE":
                return "电子发票";
        }
        return "";
    }
}
