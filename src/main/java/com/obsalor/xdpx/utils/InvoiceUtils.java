/*
 * Maps an invoice type code to its Chinese display label; null, empty or unknown codes get the
 * same no-invoice label as NO_INVOICE.
 */
package com.obsalor.xdpx.utils;

import android.text.TextUtils;

public class InvoiceUtils {

    public static String format(String invoiceType) {
        if (TextUtils.isEmpty(invoiceType))
            return "不含发票";
        switch (invoiceType) {
            case "NO_INVOICE":
                return "不含发票";
            case "INVOICE":
                return "普通发票";
            case "SPECIAL_INVOICE":
                return "专用发票";
            case "E_INVOICE":
                return "电子发票";
            default:
                return "不含发票";
        }
    }
}
