/*
 * Registry from lowercased keys to Service classes; create builds a new instance on every call.
 */
package com.obsalor.xdpx.requst.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private static Map<String, Class<? extends Service>> mClass = new HashMap<>();

    static {
        mClass.put(Service.DataCache_Service.toLowerCase(), DataCacheService.class);
    }

    /**
     * Replaces any class already registered under the same lowercased key.
     */
    public static void put(String mark, Class<? extends Service> clz) {
        mClass.put(mark.toLowerCase(), clz);
    }

    /**
     * Returns null for an unknown key or when the no-arg constructor cannot be invoked.
     */
    public static Service create(String mark) {
        if (mClass.containsKey(mark.toLowerCase())) {
            try {
                return mClass.get(mark.toLowerCase()).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
