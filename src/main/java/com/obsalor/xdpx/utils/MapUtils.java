/*
 * Starts turn-by-turn driving directions in an installed map app by sending it a deep-link intent.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起已安装的地图应用导航。location 为 {纬度, 经度}（高德坐标系）。
 */
public class MapUtils {

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void gaodeGuide(Context context, double[] location) {
        // location[0] goes into dlat and location[1] into dlon; for example, {39.9, 116.4} gives
        // dlat=39.9&dlon=116.4.
        open(context, "amapuri://route/plan/?dlat=" + location[0] + "&dlon=" + location[1] + "&dev=0&t=0", "com.autonavi.minimap");
    }

    public static void baiduGuide(Context context, double[] location) {
        // The destination is "lat,lng", and coord_type=gcj02 tells the app which coordinate system
        // the pair uses.
        open(context, "baidumap://map/direction?destination=" + location[0] + "," + location[1]
                + "&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap");
    }

    public static void tencentGuide(Context context, double[] location) {
        open(context, "qqmap://map/routeplan?type=drive&tocoord=" + location[0] + "," + location[1], "com.tencent.map");
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage sends the intent only to that app. If the app is absent, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
