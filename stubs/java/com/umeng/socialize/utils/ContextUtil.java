/*
 * Stand-in for Umeng social's ContextUtil: the package name of the running app.
 */
package com.umeng.socialize.utils;

public class ContextUtil {

    public static String getPackageName() {
        try {
            return (String) Class.forName("android.app.ActivityThread").getMethod("currentPackageName").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running app", e);
        }
    }
}
