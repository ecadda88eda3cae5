package com.obsalor.xdpx.utils;

public class ImAccidUtil {

    public static final Long IM_ACCID_XOR_KEY = 537342114L;

    /**
     * XOR with the key is its own inverse, so getUserId(buildAccid(n)) returns n.
     */
    public static String buildAccid(Long userId) {
        return String.valueOf(IM_ACCID_XOR_KEY ^ userId);
    }

    public static Long getUserId(String accid) {
        // A null or empty accid yields the key, the same value as user id 0.
        if (accid == null || accid.equals("")) return IM_ACCID_XOR_KEY;
        return IM_ACCID_XOR_KEY ^ Long.valueOf(accid);
    }


}
