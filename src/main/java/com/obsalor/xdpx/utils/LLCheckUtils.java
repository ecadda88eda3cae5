/*
 * Checks that longitude and latitude pairs are in range and not the unlocated (0, 0) point.
 */
package com.obsalor.xdpx.utils;

/**
 * 经纬度校验：经度 -180~180，纬度 -90~90，且不是未定位时的 (0, 0)
 */
public class LLCheckUtils {

    public static boolean checkCoordinate(double longitude, double latitude) {
        // For example (116.4, 39.9) passes, (181, 10) fails on range, and (0, 0) fails as
        // unlocated.
        return longitude >= -180 && longitude <= 180 && latitude >= -90 && latitude <= 90
                && !(longitude == 0 && latitude == 0);
    }

    /**
     * 字符串形式的经纬度，不是数字时不通过
     */
    public static boolean checkCoordinate(String longitude, String latitude) {
        try {
            // A "NaN" string parses but fails every comparison, so it returns false.
            return checkCoordinate(Double.parseDouble(longitude), Double.parseDouble(latitude));
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
