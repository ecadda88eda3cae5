package com.amap.api.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for AMap's place search server, for MapActivity under Robolectric: PoiSearch asks
 * AMap's servers, which can't be had here. This shadow answers each search once, on the main looper
 * as the real one does, with one place: the position set for this device (by default Hangzhou,
 * Xihu district, 文三路100号), named by the search's keyword when it has one. A test may set
 * another with {@link #setPlace}. Registered for the tests and the start in
 * stubs/robolectric/resources/com/obsalor/xdpx/robolectric.properties.
 */
@Implements(PoiSearch.class)
public class ShadowPoiSearch {

    private static double latitude;
    private static double longitude;
    private static String[] area;
    private static String address;

    static {
        reset();
    }

    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    public static void reset() {
        setPlace(30.2785, 120.132, "文三路100号", "浙江省", "330000", "杭州市", "330100", "西湖区", "330106");
    }

    public static void setPlace(double lat, double lng, String snippet, String province, String provinceCode,
                                String city, String cityCode, String district, String districtCode) {
        latitude = lat;
        longitude = lng;
        address = snippet;
        area = new String[]{province, provinceCode, city, cityCode, district, districtCode};
    }

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void setBound(PoiSearch.SearchBound bound) {
    }

    @Implementation
    protected void searchPOIAsyn() {
        final PoiSearch.Query q = query;
        final PoiSearch.OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            String keyword = q.getQueryString();
            PoiItem item = new PoiItem("stand-in", new LatLonPoint(latitude, longitude),
                    keyword == null || keyword.isEmpty() ? "当前位置" : keyword, address);
            item.setProvinceName(area[0]);
            item.setProvinceCode(area[1]);
            item.setCityName(area[2]);
            item.setCityCode(area[3]);
            item.setAdName(area[4]);
            item.setAdCode(area[5]);
            if (l != null) {
                l.onPoiSearched(PoiResult.createPagedResult(q, null, Collections.<String>emptyList(),
                        Collections.emptyList(), 20, 1, new ArrayList<>(Collections.singletonList(item))), 1000);
            }
        });
    }
}
