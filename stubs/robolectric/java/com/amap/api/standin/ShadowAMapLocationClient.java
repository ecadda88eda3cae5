package com.amap.api.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's location, for the app's LocationUtil under Robolectric: AMap's
 * location client needs the phone's positioning and AMap's servers, and never answers here. This
 * shadow of AMapLocationClient answers each startLocation once, on the main looper as the real
 * client does, with the position set for this device: by default Hangzhou, Xihu district; a test
 * may set another with {@link #setPosition}. Registered for the tests and the start in
 * stubs/robolectric/resources/com/obsalor/xdpx/robolectric.properties.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private static double latitude;
    private static double longitude;
    private static String province;
    private static String city;
    private static String district;
    private static String adCode;

    static {
        reset();
    }

    private AMapLocationListener listener;

    /** The device's position back to the default one. */
    public static void reset() {
        setPosition(30.2741, 120.1551, "浙江省", "杭州市", "西湖区", "330106");
    }

    public static void setPosition(double lat, double lng, String provinceName, String cityName, String districtName,
                                   String districtCode) {
        latitude = lat;
        longitude = lng;
        province = provinceName;
        city = cityName;
        district = districtName;
        adCode = districtCode;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        final AMapLocationListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onLocationChanged(fix());
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }

    private static AMapLocation fix() {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
        location.setAdCode(adCode);
        location.setStreet("");
        location.setAoiName("");
        return location;
    }
}
