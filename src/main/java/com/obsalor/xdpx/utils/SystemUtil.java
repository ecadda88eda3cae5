/*
 * Reports the device brand string from Build.
 */
package com.obsalor.xdpx.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * 手机厂商，如 "OPPO"
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
