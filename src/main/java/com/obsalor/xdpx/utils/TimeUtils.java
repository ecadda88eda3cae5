/*
 * Converts an hour count to its largest whole unit: days, 30-day months or 365-day years. For
 * example, 800 hours gives 33 days, so "1个月"; under 24 hours gives "无".
 */
package com.obsalor.xdpx.utils;

public class TimeUtils {

    /**
     * @return
     * @descrption 根据小时数返回对应的时间长度
     */
    public static String timeFormat(int sum) {

        String result = "无";
        int days = sum / 24;

        if(days >=1  && days < 30 ){
            result = days + "天";
        }else if ( days >= 30  &&  days < 365){
            result = (days / 30) + "个月";
        }else if ( days >= 365 ){
            result = (days / 365) + "年" ;
        }
        return result;
    }

}
