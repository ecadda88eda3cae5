/*
 * Wraps BigDecimal arithmetic with half-up rounding; both formatPoints overloads divide by 100 to
 * two places and pass the result to formatToNumber.
 */
package com.obsalor.xdpx.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额计算与显示。接口中的金额以分为单位，显示时换算成元。
 */
public class BigDecimalUtils {

    /**
     * v1 / v2，四舍五入保留 scale 位小数
     */
    public static double div(double v1, double v2, int scale) {
        // Going through Double.toString keeps the short decimal form of each operand, e.g. div(1,
        // 3, 2) gives 0.33; a v2 of 0 throws ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 * v2，四舍五入保留 scale 位小数，如 ("12.5", "100", 2) 得到 "1250.00"
     */
    public static String mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 分转元，保留两位小数，如 12345 得到 "¥123.45"（withSymbol 为 false 时 "123.45"）
     */
    public static String formatPoints(double points, boolean withSymbol) {
        // Double.toString(12345.0) is "12345.0", which BigDecimal parses, so the result matches
        // the String overload.
        return formatPoints(Double.toString(points), withSymbol);
    }

    /**
     * 分（字符串）转元，如 "12345" 得到 "¥123.45"；不是数字时抛 NumberFormatException
     */
    public static String formatPoints(String points, boolean withSymbol) {
        String yuan = formatToNumber(new BigDecimal(points).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        return withSymbol ? "¥" + yuan : yuan;
    }

    /**
     * 保留两位小数，如 12.5 得到 "12.50"，0.5 得到 "0.50"
     */
    public static String formatToNumber(BigDecimal number) {
        // After setScale(2) no digits remain for DecimalFormat to round, so its own rounding mode
        // never comes into play.
        return new DecimalFormat("0.00").format(number.setScale(2, RoundingMode.HALF_UP));
    }
}
