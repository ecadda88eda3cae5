/*
 * Lets the user pick a place on a map, either the point under the center pin or a row from a list
 * of nearby or keyword-matched places. The chosen place goes to the callback set by start, if any,
 * and also comes back as an activity result. initView wires the bottom sheet, the list and the
 * search box, sets up the map and location manager, and requests a fix; the first fix moves the
 * camera there and ends the locating phase. After that, each camera move reverse-geocodes the new
 * center with a 20-second fallback, and each answer that has an address starts a 5000 m nearby
 * search whose results fill the list. latitude, longitude, addressInfo and query are shared by
 * these callbacks, which use them to drop answers that no longer match the current center or
 * search.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.PoiBean;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.NetworkUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.bean.NimLocation;
import com.obsalor.xdpx.view.activity.message.config.NimGeocoder;
import com.obsalor.xdpx.view.activity.message.config.NimLocationManager;
import com.obsalor.xdpx.view.activity.mine.adapter.PioAdapter;
import com.netease.nim.uikit.api.model.location.LocationProvider;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseUIActivity implements AMap.OnCameraChangeListener,
        NimLocationManager.NimLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.location_pin)
    ImageView pinView;
    /**
     * Address bubble above the pin; setPinInfoPanel shows it only when a non-empty address is
     * known.
     */
    @BindView(R.id.location_info)
    View pinInfoPanel;
    @BindView(R.id.marker_address)
    TextView pinInfoTextView;
    @BindView(R.id.autonavi_mapView)
    MapView mapView;
    /**
     * Visible only once a fix exists and the camera center is more than 50 m from it; tapping it
     * goes back to the fix.
     */
    @BindView(R.id.my_location)
    Button btnMyLocation;

    /**
     * Holds the search box and the place list; back and the back arrow collapse it before leaving
     * the screen.
     */
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;


    NimLocationManager locationManager = null;
    /**
     * Static so start can hand it over before the activity exists; onDestroy clears it.
     */
    private static LocationProvider.Callback callback;

    /** Picks a place for a chat's location message; the callback gets it. */
    public static void start(Context context, LocationProvider.Callback callback) {
        MapActivity.callback = callback;
        context.startActivity(new Intent(context, MapActivity.class));
    }
    private NimGeocoder geocoder;

    AMap amap;
    BottomSheetBehavior behavior;

    /**
     * Center that the address and the nearby search refer to; while locating it just follows the
     * camera, afterwards it is the target of the last reverse-geocode request.
     */
    double latitude;
    double longitude;
    /**
     * Address for that center; null while a reverse-geocode answer is pending.
     */
    String addressInfo;
    /**
     * City of the last geocoded address, used to limit keyword searches; null until the first
     * answer with an address.
     */
    String city;

    /**
     * Most recent search; onPoiSearched ignores results whose query doesn't equal it, so answers
     * to earlier keystrokes are dropped.
     */
    PoiSearch.Query query;

    PioAdapter adapter;

    /**
     * Last device fix; -1 means none has arrived yet, which updateMyLocationStatus and
     * updateSendStatus test for.
     */
    double cacheLatitude = -1;
    double cacheLongitude = -1;
    String cacheAddressInfo;
    /**
     * True until the first fix arrives; until then camera moves are recorded without reverse
     * geocoding.
     */
    boolean locating = true;

    boolean isFirstLocat = true;

    /**
     * Same list object that the adapter is given, so a row position indexes it directly.
     */
    List<PoiBean> poiList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        adapter = new PioAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes poiList because onPoiSearched passes that same list to the
                // adapter.
                PoiBean poiBean = poiList.get(position);
                if (callback != null) {
                    // opened by the chat's location action: the place goes back as a message
                    callback.onSuccess(poiBean.getPoint().getLongitude(), poiBean.getPoint().getLatitude(), poiBean.getSnippet());
                }
                // Also returned under the "PoiBean" key for a caller that started this screen for
                // a result.
                Intent intent = new Intent();
                intent.putExtra("PoiBean", poiBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Runs once, the first time the main thread's message queue goes idle; returning false
        // unregisters it.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                initView();
                if (NetworkUtil.isNetworkAvailable()) {
                    initData();
                } else {
                    toastLong("请检查您的网络是否连接");
                }
                return false;
            }
        });
        // mapView needs onCreate before initAmap calls getMap. initAmap must run before
        // initLocation moves the camera, and initLocation creates locationManager before request
        // is called.
        mapView.onCreate(savedInstanceState);
        initAmap();
        initLocation();
        updateSendStatus();
        locationManager.request();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box starts no search, so the list keeps the last results.
                if (!TextUtils.isEmpty(editable)) {
                    doSearchQuery(editable.toString());
                }
            }
        });
    }

    /**
     * Creates the location manager and centers the camera on the last known location, or on fixed
     * fallback coordinates when none is known, at the "zoom_level" extra (15 if absent). It then
     * builds the geocoder, whose answers go to geocoderListener.
     */
    private void initLocation() {
        locationManager = new NimLocationManager(this, this);
        Location lastKnownLocation = locationManager.getLastKnownLocation();

        int zoom = getIntent().getIntExtra("zoom_level", 15); //缩放级别
        LatLng target = null == lastKnownLocation ? new LatLng(39.909230, 116.397428) : new
                LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new
                CameraPosition(target, zoom, 0f, 0f));//设置地图显示参数
        amap.moveCamera(update);   // 移动地图

        // 初始化地址反编译对象
        geocoder = new NimGeocoder(this, geocoderListener);//显示地址的对象
    }

    /**
     * Camera moves are reported to onCameraChange; the map's own my-location button is turned off
     * and btnMyLocation is used instead.
     */
    private void initAmap() {
        try {
            amap = mapView.getMap();
            amap.setOnCameraChangeListener(this);  // 设置高德地图拖动事件监听器
            UiSettings settings = amap.getUiSettings();
            settings.setZoomControlsEnabled(true);
            settings.setMyLocationButtonEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses an expanded sheet first, so leaving from the expanded state takes two presses.
     */
    @Override
    public void onBackPressed() {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.etSearch, R.id.iv_back, R.id.my_location})
    public void onViewClicked(View view) {
        // Tapping the search box expands a collapsed sheet; the back arrow collapses or finishes
        // like onBackPressed; my_location recenters on the cached fix with its cached address.
        switch (view.getId()) {
            case R.id.etSearch:
                if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.iv_back:
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    finish();
                }
                break;
            case R.id.my_location://定位
                locationAddressInfo(cacheLatitude, cacheLongitude, cacheAddressInfo);
                break;
        }
    }

    /**
     * Nearby search: empty keyword, the geocoded city, and a 5000 m circle around
     * latitude/longitude, first page of 20. Those coordinates equal the geocoded point because
     * geocoderListener only calls this after checking they match.
     */
    protected void doSearchQuery(NimLocation nimLocation) {
        query = new PoiSearch.Query("", "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000, true));
        poiSearch.searchPOIAsyn();
    }

    /**
     * Keyword search kept inside city by setCityLimit, with no distance bound; it replaces query,
     * so nearby results still in flight are dropped.
     */
    protected void doSearchQuery(String kw) {
        query = new PoiSearch.Query(kw, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 is handled; any other code leaves the list unchanged.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据
                    // An empty page also leaves the previous list showing.
                    if (!CollectionUtils.isNullOrEmpty(poiItems)) {
                        // Clears and refills the list the adapter already holds; setNewData then
                        // redraws it.
                        poiList.clear();
                        for (int j = 0; j < poiItems.size(); j++) {
                            PoiItem item = poiItems.get(j);
                            PoiBean poiBean = new PoiBean();
                            poiBean.setTitleName(item.getTitle());
                            poiBean.setProvinceName(item.getProvinceName());
                            poiBean.setProvinceId(item.getProvinceCode());
                            poiBean.setCityName(item.getCityName());
                            poiBean.setCityId(item.getCityCode());
                            poiBean.setAd(item.getAdName());
                            poiBean.setAdId(item.getAdCode());
                            poiBean.setSnippet(item.getSnippet());
                            poiBean.setPoint(item.getLatLonPoint());
                            poiList.add(poiBean);
                        }
                        adapter.setNewData(poiList);
                    }
                }
            }
        }
    }

    /**
     * Cancels the pending 20-second fallback once a real answer has arrived.
     */
    private void clearTimeoutHandler() {
        Handler handler = getHandler();
        handler.removeCallbacks(runable);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * While locating, only records the center; after the first fix, each move asks for the
     * center's address. Either way, the my-location button and the title are refreshed.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (!locating) {
            queryLatLngAddress(cameraPosition.target);
        } else {
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
        }

        updateMyLocationStatus(cameraPosition);
    }

    /**
     * Skips until a fix exists: with cacheLatitude still -1, |-1 - (-1)| = 0 < 0.1. Otherwise the
     * distance is in meters, so a center 80 m from the fix shows the button and one 30 m away
     * hides it.
     */
    private void updateMyLocationStatus(CameraPosition cameraPosition) {
        if (Math.abs((-1) - cacheLatitude) < 0.1f) {
            return;
        }
        boolean needVisible = AMapUtils.calculateLineDistance(new LatLng(cacheLatitude, cacheLongitude), cameraPosition.target) > 50;
        btnMyLocation.setVisibility(needVisible ? View.VISIBLE : View.GONE);
        updateSendStatus();
    }

    /**
     * Returns early when the center is unchanged and its address is already known. Otherwise it
     * restarts the 20-second timeout and asks the geocoder. It then records the new center for
     * geocoderListener to match against and hides the bubble until the address comes.
     */
    private void queryLatLngAddress(LatLng target) {
        if (!TextUtils.isEmpty(addressInfo)
                && target.latitude == latitude && target.longitude == longitude) {// 位置没有变化
            return;
        }
        // 启动反编译(经纬度-->地址信息)
        Handler handler = getHandler();
        handler.removeCallbacks(runable);
        handler.postDelayed(runable, 1000 * 20);// 20秒后超时
        geocoder.queryAddressNow(target.latitude, target.longitude);

        latitude = target.latitude;
        longitude = target.longitude;
        addressInfo = null;
        setPinInfoPanel(false);// 地址信息未确认
    }

    /**
     * Passing true while addressInfo is null or empty still hides the bubble; the title is
     * refreshed in both branches.
     */
    private void setPinInfoPanel(boolean visible) {
        if (visible && !TextUtils.isEmpty(addressInfo)) {
            pinInfoPanel.setVisibility(View.VISIBLE);
            pinInfoTextView.setText(addressInfo);
        } else {
            pinInfoPanel.setVisibility(View.GONE);
        }
        updateSendStatus();
    }

    /**
     * Title is location_map when no fix exists or the center has moved away from it (button
     * visible), and my_location when the center is on the fix. Does nothing once the activity is
     * finishing.
     */
    private void updateSendStatus() {
        if (isFinishing()) {
            return;
        }
        if (btnMyLocation.getVisibility() == View.VISIBLE || Math.abs((-1) - cacheLatitude) < 0.1f) {
            setTitle(R.string.location_map);
        } else {
            setTitle(R.string.my_location);
        }
    }

    /**
     * Drops answers whose coordinates differ from the current center, such as one for a point the
     * user has since dragged past. With an address, it stores the address and city and starts the
     * nearby search; without one, it uses the location_address_gps text. Either way, it shows the
     * bubble and cancels the timeout.
     */
    private NimGeocoder.NimGeocoderListener geocoderListener = new NimGeocoder
            .NimGeocoderListener() {

        @Override
        public void onGeoCoderResult(NimLocation result) {
            if (latitude != result.getLatitude() || longitude != result.getLongitude()) {
                return;
            }
            if (result.hasAddress()) {
                addressInfo = result.getFullAddr();
                city = result.getCityName();
                doSearchQuery(result);
            } else {
                addressInfo = getString(R.string.location_address_gps);
            }

            setPinInfoPanel(true);
            clearTimeoutHandler();
        }
    };

    /**
     * Each fix with coordinates refreshes the cache behind btnMyLocation, but only the first ends
     * locating and moves the camera there. Clearing locating before the move means that camera
     * moves from then on go through reverse geocoding.
     */
    @Override
    public void onLocationChanged(NimLocation location) {
        if (location != null && location.hasCoordinates()) {
            cacheLatitude = location.getLatitude();
            cacheLongitude = location.getLongitude();
            cacheAddressInfo = location.getAddrStr();
            if (locating) {
                locating = false;
                locationAddressInfo(cacheLatitude, cacheLongitude, cacheAddressInfo);
            }
        }
    }

    /**
     * Moves the camera to the point at the current zoom and shows the given address at once
     * instead of waiting for the geocoder. Does nothing if amap was never obtained.
     */
    private void locationAddressInfo(double newLat, double newLng, String address) {
        if (amap == null) {
            return;
        }
        LatLng target = new LatLng(newLat, newLng);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new
                CameraPosition(target, amap.getCameraPosition().zoom, 0f, 0f));
        amap.moveCamera(update);// 移动地图
        addressInfo = address;
        latitude = newLat;
        longitude = newLng;
        setPinInfoPanel(true);// 本地有结果，直接显示
    }

    @Override
    protected int getContentViewId() {
        return R.layout.mapactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // Location updates stop while paused; onResume requests them again on every resume except
        // the first, since initView already made that request.
        super.onPause();
        mapView.onPause();
        locationManager.stop();
    }

    /**
     * True until the first onResume has run.
     */
    boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (!isFirst) {
            locationManager.request();
        }
        if (isFirst) {
            // Posted so the toolbar and search bar are measured first; the list then gets the
            // screen height minus both, e.g. 1920 - 150 - 120 = 1650.
            llEdit.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lp = mRecycler.getLayoutParams();
                    lp.height = mScreenHeight - rl_toolbar.getHeight() - llEdit.getHeight();
                    mRecycler.setLayoutParams(lp);
                }
            });
            isFirst = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the map, location manager and geocoder, and clears the static callback so a
        // later opening doesn't reach this screen's caller.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationManager != null) {
            locationManager.stop();
        }
        if (geocoder != null) {
            geocoder.destroy();
        }
        callback = null;
    }

    /**
     * Fallback after 20 seconds without a geocoder answer: shows the location_address_gps text.
     * latitude and longitude stay as queried, so a late matching answer still replaces it.
     */
    private Runnable runable = new Runnable() {
        @Override
        public void run() {
            addressInfo = getString(R.string.location_address_gps);
            setPinInfoPanel(true);
        }
    };
}
