/*
 * Turns millisecond timestamps and durations into Chinese display strings and dates. The
 * relative-age methods subtract the argument from the current clock and sort the difference into
 * buckets using the unit constants. Because a month is fixed at 31 days and a year at 12 such
 * months (372 days), these results are approximations, not calendar arithmetic. The duration
 * methods split a length greedily, largest unit first. The stampTo* formatters build a new
 * SimpleDateFormat on each call, using the default time zone. Only calDateDifferent reuses the
 * per-thread parser in dateFormater.
 */
package com.obsalor.xdpx.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own "yyyy-MM-dd
     * HH:mm:ss" parser.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Comparisons are strict and the count is truncated. For example, a diff of 90 minutes fails
     * the day check, passes the hour check, and gives 90/60 = 1, so "1小时前". Future dates give a
     * negative diff and fall through to "刚刚".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }


    /**
     * Wraps the millisecond value in a Date and uses the relative-age bucketing above.
     */
    public static String getTimeFromLong(Long date) {
        return getTimeFormatText(new Date(date));
    }


    /**
     * Each unit count is appended only if nonzero, and seconds are discarded. For example,
     * 90,061,000 ms gives 1 day, then 3,661,000 left gives 1 hour, then 61,000 left gives 1
     * minute, so "1天1小时1分钟". A positive value under a minute builds nothing and hits the "1分钟"
     * fallback.
     */
    public static String getTimeFormatText(long times) {
        if (times <= 0) {
            return "1分钟";
        }

        String text = "";
        if (times >= year) {
            long d = times / (year);
            times = times % (year);
            text += d + "年";

        }
        if (times >= month) {
            long d = times / (month);
            times = times % (month);
            text += d + "个月";
        }

        if (times >= day) {
            long d = times / (day);
            times = times % (day);
            text += d + "天";
        }

        if (times >= hour) {
            long d = times / (hour);
            times = times % (hour);
            text += d + "小时";
        }

        if (times >= minute) {
            long d = times / (minute);
            times = times % (minute);
            text += d + "分钟";
        }

        if (text.equals("")) {
            return "1分钟";
        } else {
            return text;
        }
    }

    /**
     * Like the method above, but days are the largest unit.
     * Non-positive input gives "两小时". A positive value under one minute gives an empty string.
     */
    public static String getTimeFormatText2(long times) {
        if (times <= 0) {
            return "两小时";
        }

        String text = "";

        // Days are not folded into months. For example, 40 days plus 2 hours gives "40天2小时".
        if (times >= day) {
            long d = times / (day);
            times = times % (day);
            text += d + "天";
        }

        if (times >= hour) {
            long d = times / (hour);
            times = times % (hour);
            text += d + "小时";
        }

        if (times >= minute) {
            long d = times / (minute);
            times = times % (minute);
            text += d + "分钟";
        }
        return text;
    }

    /**
     * Days are whole 24-hour spans back from now, not calendar days. So 30 hours ago is labelled
     * 昨天, even if that moment falls on an earlier date. A timestamp in the future gives a negative
     * cur and is labelled 今天.
     */
    public static String getTimeFormatText3(long times) {
        String desc;
        long cur = new Date().getTime() - times;
        if (cur >= day) {       //超过一天
            long days = cur / day;
            if (days == 1) {
                desc = "昨天 " + stampToHour(times);
            } else if (days == 2) {
                desc = "前天 " + stampToHour(times);
            } else {
                // Three or more 24-hour spans back, the full date with hours and minutes is shown
                // instead of a day word.
                desc = stampTodata4(times);
            }
        } else {
            desc = "今天 " + stampToHour(times);
        }
        return desc;
    }

    public static String getTimeDesc(Date date) {
        if (date == null) {
            return null;
        }
        long cur = new Date().getTime() - date.getTime();

        // The buckets are checked from largest to smallest, so each difference matches the first
        // threshold it reaches. Three days or more returns an empty string.
        if (cur >= day * 3) {    // 3天以外不显示活跃状态
            return "";
        } else if (cur >= day * 2) {    // 2天以外显示两天前
            return "两天前";
        } else if (cur >= day) {    // 超过一天
            return "一天前";
        } else if (cur >= hour * 3) {    //超过3小时
            return "今天活跃";
        } else if (cur >= hour * 2) {    //超过2小时
            return "2小时前";
        } else if (cur >= hour) {    //超过1小时
            return "1小时前";
        } else if (cur >= minute) {    //超过1分钟
            // Minutes from 1 to 14 are shown exactly. 15–29 collapse to "15分钟前" and 30–59 to
            // "半小时前"; for example, 20 minutes gives "15分钟前". Under a minute, or a negative
            // difference, reaches "刚刚活跃".
            long minutes = cur / minute;
            long temp1 = cur % minute;
            if (minutes >= 30 && minutes < 60) {
                return "半小时前";
            } else if (15 <= minutes && minutes < 30) {
                return "15分钟前";
            } else if (1 <= minutes && minutes < 15) {
                return minutes + "分钟前";
            }
        }
        return "刚刚活跃";
    }

    /**
     * @return
     * @content:获取当前时间戳
     */
    public static Long stampToDate() {
        return new Date().getTime();
    }

    public static String stampToDate(long lc) {
        String res;
        // Formats in the device's default time zone. The stampTo* methods below do the same with
        // their own patterns.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        res = simpleDateFormat.format(new Date(lc));
        return res;
    }

    /**
     * 时间戳转具体时间
     *
     * @param s
     * @return
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must be a decimal millisecond count. Anything else throws
        // NumberFormatException from the Long constructor.
        Long lc = new Long(s);
        res = simpleDateFormat.format(new Date(lc));
        return res;
    }

    public static String stampToMonth(long lc) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        res = simpleDateFormat.format(new Date(lc));
        return res;
    }

    public static String stampToMonth(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Long lc = new Long(s);
        res = simpleDateFormat.format(new Date(lc));
        return res;
    }


    public static String stampTodata4(long lc) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        res = simpleDateFormat.format(new Date(lc));
        return res;
    }

    public static String stampToHour(long lc) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        res = simpleDateFormat.format(new Date(lc));
        return res;
    }

    public static String stampToHour(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Long lc = new Long(s);
        res = simpleDateFormat.format(new Date(lc));
        return res;
    }

    /**
     * A timestamp from today shows only "HH:mm:ss"; any other day shows the full date and time.
     */
    public static String stampToDatetwo(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("HH:mm:ss");
        Long lc = new Long(s);
        Date dates = new Date(lc);
        boolean today = isToday(s);
        if (today) {
            res = simpleDateFormats.format(dates).toString();
        } else {
            res = simpleDateFormat.format(dates).toString();
        }

        return res;
    }

    /**
     * @param s
     * @return
     * @content:传入时间戳 返回是否是今天
     */
    public static boolean isToday(String s) {
        // Compares the two dates as "yyyy-MM-dd" strings in the default time zone, so a day
        // boundary is local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long lc = new Long(s);
        Date dates = new Date(lc);
        String toDay = simpleDateFormat.format(dates).toString();
        String today = simpleDateFormat.format(new Date()).toString();
        if (toDay.equals(today)) {
            return true;
        }

        return false;
    }

    /**
     * Both strings must match "yyyy-MM-dd HH:mm:ss". The second-level difference is truncated to
     * whole days, and a failed parse gives 0.
     */
    private static int getDays(String date1, String date2) {
        return (int) (calDateDifferent(date1, date2) / 60 / 60 / 24);
    }

    /**
     * Whole 24-hour periods elapsed since time, truncated toward zero. A future time gives a
     * negative or zero count.
     */
    public static int getDays(long time) {

        long diff = new Date().getTime() - time;
        int day = (int) (diff / 1000 / 60 / 60 / 24);
        return day;
    }

    /**
     * Whole minutes elapsed since time, truncated the same way.
     */
    public static int getMinutes(long time) {

        long diff = new Date().getTime() - time;
        int minutes = (int) (diff / 1000 / 60);
        return minutes;
    }

    /**
     * end is an absolute timestamp, so the remaining time is computed here. More than a minute
     * shows only whole minutes, and less than a minute shows seconds. Exactly 60,000 ms matches
     * neither branch and returns an empty string.
     */
    public static String getMinutestr(long end) {
        end = end - new Date().getTime();
        String str = "";
        if (end > 1000 * 60) {
            str = end / 1000 / 60 + "分钟";
        }
        if (end < 1000 * 60) {
            str = str + end / 1000 + "秒";
        }
        return str;
    }

    /**
     * Returns seconds from date1 to date2, negative when date2 is earlier. Any parse failure is
     * printed and yields 0.
     */
    private static long calDateDifferent(String date1, String date2) {
        Date d = null;
        long vDate = 0;
        try {
            d = dateFormater.get().parse(date1);
            long vDate1 = d.getTime();
            d = dateFormater.get().parse(date2);
            long vDate2 = d.getTime();
            // 得到两个日期相差的毫秒数
            vDate = vDate2 - vDate1;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return vDate / 1000;
    }


    /**
     * Returns null for null or empty input and for text that does not match format.
     */
    public static Date strToDate(String time, String format) {
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                return sdf.parse(time);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }


    /**
     * Hours are truncated to days, and counts above 30 days become 30-day months. For example,
     * 1000 hours gives 41 days, then 41/30 = 1, so "1个月". Zero or negative hours give an empty
     * string. Under 24 hours gives "0天".
     */
    public static String hourtodate(int hour) {
        String str = "";
        if (hour > 0) {
            int date = hour / 24;
            if (date > 30) {
                str = date / 30 + "个月";
            } else {
                str = date + "天";
            }
        }
        return str;
    }
}
