/*
 * Limits typed price text to two digits after the decimal point, and turns a leading "." typed
 * into an empty field into "0.".
 */
package com.obsalor.xdpx.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class PriceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest.length() == 0 && source.toString().startsWith(".")) {
            return "0" + source;
        }
        if (dest.toString().contains(".")) {
            if (dest.toString().endsWith(".")) {
                return source;
            } else if (dstart <= dest.toString().indexOf(".") || dest.toString().split("\\.")[1].length() < 2) {
                return source;
            }
            return "";
        } else {
            return source;
        }
    }

}
