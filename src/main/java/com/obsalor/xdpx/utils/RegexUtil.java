/*
 * Checks phone number strings against whole-string patterns.
 */
package com.obsalor.xdpx.utils;

/**
 * 手机号校验
 */
public class RegexUtil {

    /**
     * 大陆手机号：1 开头、第二位 3-9 的 11 位数字
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 11 位、以 1 开头的号码
     */
    public static boolean checkPhone(String phone) {
        // matches needs the entire string to fit. "12345678901" passes here but fails checkMobile,
        // whose second digit must be 3 to 9.
        return phone != null && phone.matches("1\\d{10}");
    }
}
