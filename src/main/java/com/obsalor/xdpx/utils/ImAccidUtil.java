package com.obsalor.xdpx.utils;

public class ImAccidUtil {

    public static final Long IM_ACCID_PREFIX = 537342114L;

    /**
     * XOR with the prefix is its own inverse, so getUserId(buildAccid(n)) returns n.
     */
    public static String buildAccid(Long userId) {
        return String.valueOf(IM_ACCID_PREFIX ^ userId);
    }

    public static Long getUserId(String accid) {
        // A null or empty accid yields the prefix, the same value as user id 0.
        if (accid == null || accid.equals("")) return IM_ACCID_PREFIX;
        return IM_ACCID_PREFIX ^ Long.valueOf(accid);
    }


}
