/*
 * Exposes one UpDataBean, created when the class loads; the field is not final.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class StaticDataUtils {
    public static UpDataBean upDataBean=new UpDataBean();
}
