/*
 * isNumeric accepts only unsigned digits with an optional fraction: "12.50" passes, while "-1",
 * "1." and ".5" fail; dates use the device time zone.
 */
package com.obsalor.xdpx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 数字与日期的格式判断和转换
 */
public class FormatUtil {

    /**
     * 是否为数字（可带一个小数点），空串不是
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }

    /**
     * 毫秒时间戳转 "yyyy-MM-dd"
     */
    public static String getDateFromFormatString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
