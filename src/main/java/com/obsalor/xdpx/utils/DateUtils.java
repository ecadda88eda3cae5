/*
 * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between threads;
 * the device time zone applies.
 */
package com.obsalor.xdpx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 按 pattern 格式化日期，如 "yyyy-MM-dd HH:mm" 得到 "2020-01-02 08:05"
     */
    public static String dateFormat(Date date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
