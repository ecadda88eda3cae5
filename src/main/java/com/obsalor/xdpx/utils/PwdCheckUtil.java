/*
 * Checks passwords against the letters-plus-digits rule.
 */
package com.obsalor.xdpx.utils;

/**
 * 密码规则
 */
public class PwdCheckUtil {

    /**
     * 只由字母和数字组成，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        // For example, "abc123" passes, "abcdef" fails with no digit, and "ab_12" fails on the
        // underscore.
        return str != null && str.matches("[a-zA-Z0-9]+") && str.matches(".*[a-zA-Z].*") && str.matches(".*\\d.*");
    }
}
