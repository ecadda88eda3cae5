/*
 * Checks by example which phone strings pass the strict mobile check and the looser phone check,
 * and which passwords count as mixing letters and digits.
 */
package com.obsalor.xdpx.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone and password rules of login, registration and password reset. */
public class InputRulesTest {

    @Test
    public void mobileIsElevenDigitsFromOne() {
        assertTrue(RegexUtil.checkMobile("13812345678"));
        // checkMobile rejects this number, which differs from the passing one only in its second
        // digit, yet checkPhone accepts it, so checkPhone is the looser rule.
        assertFalse(RegexUtil.checkMobile("12812345678"));
        assertFalse(RegexUtil.checkMobile("1381234567"));
        assertTrue(RegexUtil.checkPhone("12812345678"));
        assertFalse(RegexUtil.checkPhone("2381234567a"));
    }

    @Test
    public void passwordNeedsLettersAndDigits() {
        assertTrue(PwdCheckUtil.isLetterDigit("abc123"));
        assertFalse(PwdCheckUtil.isLetterDigit("abcdef"));
        assertFalse(PwdCheckUtil.isLetterDigit("123456"));
        // Having both letters and digits is not enough, because a space makes the password fail.
        assertFalse(PwdCheckUtil.isLetterDigit("abc 123"));
    }
}
