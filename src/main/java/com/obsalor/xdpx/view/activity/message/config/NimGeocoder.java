/*
 * Each queryAddressNow call starts its own thread, which calls NimLocationManager.toNimLocation
 * and then posts the result to a main-looper Handler. The listener field is the shared state:
 * destroy clears it, and each posted runnable reads it only at delivery time. Several queries in
 * flight may finish in any order.
 */
package com.obsalor.xdpx.view.activity.message.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obsalor.xdpx.view.activity.message.bean.NimLocation;

/**
 * 经纬度 -> 地址：系统 Geocoder 在子线程反查，结果（查不到地址时只有经纬度）在主线程回调。
 */
public class NimGeocoder {

    public interface NimGeocoderListener {
        void onGeoCoderResult(NimLocation result);
    }

    private final Context context;
    private NimGeocoderListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NimGeocoder(Context context, NimGeocoderListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void queryAddressNow(final double latitude, final double longitude) {
        new Thread() {
            @Override
            public void run() {
                final NimLocation location = NimLocationManager.toNimLocation(context, latitude, longitude);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read on the main thread when the result arrives, not when the query
                        // started, so a destroy call in between drops the result.
                        if (listener != null) {
                            listener.onGeoCoderResult(location);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Results still on their way are dropped.
     */
    public void destroy() {
        listener = null;
    }
}
