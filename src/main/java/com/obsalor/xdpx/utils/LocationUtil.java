/*
 * Gets a single location fix through the AMap client and reports it as a LocationBean, and
 * measures the straight-line distance between two coordinates. initLocation builds a new client
 * for each call and tears it down once the first result arrives.
 */
package com.obsalor.xdpx.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;

public class LocationUtil {
    public static String TAG2 = "BaseFragment";

    public static String urlBase = "http://api.map.baidu.com/geocoder?output=json&key=YOUR_BAIDU_MAP_KEY&location=30.305176,120.223432";

    public interface LocationCallBack {
        void getLocation(LocationBean locationBean);
    }

    /**
     * Each call creates its own client on the application context. The callback runs once per
     * call, and the client is then stopped and destroyed inside the listener.
     */
    public static void initLocation(final LocationCallBack callBack) {
        //初始化client
        final AMapLocationClient mLocationClient = new AMapLocationClient(App.getApp());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次。
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The bean is always passed to the callback. A null or failed location leaves
                // every field unset.
                LocationBean locationBean=new LocationBean();
                // An error code of 0 marks a successful fix; only then are the fields copied.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    locationBean.setProvince(amapLocation.getProvince());
                    locationBean.setCity(amapLocation.getCity());
                    locationBean.setCode(amapLocation.getAdCode());
                    locationBean.setRegion(amapLocation.getDistrict());
                    locationBean.setLatitude(amapLocation.getLatitude());
                    locationBean.setLongitude(amapLocation.getLongitude());
                    locationBean.setStreet(amapLocation.getStreet());
                    // addressInfo joins street, street number and area-of-interest name with no
                    // separators, while address below joins province, city and district with
                    // spaces.
                    locationBean.setAddressInfo(amapLocation.getStreet()+amapLocation.getStreetNum()+amapLocation.getAoiName() );
                    //地址
                    locationBean.setAddress(locationBean.getProvince()+" "+locationBean.getCity()+" "+locationBean.getRegion());
                }
                callBack.getLocation(locationBean);
                // 停止定位
                mLocationClient.stopLocation();
                // 销毁定位客户端
                mLocationClient.onDestroy();

            }
        });

        // 启动定位
        mLocationClient.startLocation();

    }

    /**
     * Takes longitude before latitude for each point, while LatLng takes latitude first, so the
     * arguments are swapped when building the points. Math.round turns the float distance into the
     * nearest int, which is logged and then returned.
     */
    public static int getDistance(double lng1,double lat1,double lng2,double lat2){
        LatLng latLng1 = new LatLng(lat1, lng1);
        LatLng latLng2 = new LatLng(lat2, lng2);
        int distance = Math.round(AMapUtils.calculateLineDistance(latLng1, latLng2));
        LogUtils.logi("basefr",distance);
        return distance;
    }

}
