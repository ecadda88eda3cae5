/*
 * Pins down the money and date helpers by example: cents divided by 100 into yuan strings,
 * division and multiplication rounded to a given scale, two-place formatting, date patterns and
 * the numeric check.
 */
package com.obsalor.xdpx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.Test;

/** Amounts travel in cents and show in yuan to two places; dates show in the given pattern. */
public class MoneyAndDateFormatTest {

    @Test
    public void centsShowAsYuan() {
        // 12345 cents / 100 = 123.45, and true adds the ¥ prefix; the next call passes false, so
        // the String input 50 becomes 0.50 with no symbol.
        assertEquals("¥123.45", BigDecimalUtils.formatPoints(12345, true));
        assertEquals("0.50", BigDecimalUtils.formatPoints("50", false));
        assertEquals(9.99, BigDecimalUtils.div(999, 100.0, 2), 0);
        assertEquals("1250.00", BigDecimalUtils.mul("12.5", "100", 2));
        assertEquals("12.50", BigDecimalUtils.formatToNumber(new BigDecimal("12.5")));
    }

    @Test
    public void datesFollowThePattern() throws Exception {
        // Month 0 is January in GregorianCalendar, so this is 2 January 2020 at 08:05 local time.
        GregorianCalendar time = new GregorianCalendar(2020, 0, 2, 8, 5);
        assertEquals("2020-01-02 08:05", DateUtils.dateFormat(time.getTime(), "yyyy-MM-dd HH:mm"));
        assertEquals("2020-01-02", FormatUtil.getDateFromFormatString(time.getTimeInMillis()));
    }

    @Test
    public void onlyDigitsAreNumeric() {
        assertTrue(FormatUtil.isNumeric("500"));
        // A decimal point is accepted, but an empty string is not.
        assertTrue(FormatUtil.isNumeric("12.5"));
        assertFalse(FormatUtil.isNumeric(""));
        assertFalse(FormatUtil.isNumeric("5a"));
    }
}
