/*
 * request registers this object for updates from every enabled provider on the main looper and
 * then replays the newest last known fix. Each fix reaching onLocationChanged starts a thread that
 * calls toNimLocation and posts the result back through a main-looper Handler. The requesting flag
 * is the shared state: request sets it, stop clears it and unregisters, and both the fix handler
 * and the posted delivery check it, so results arriving after stop are dropped. NimGeocoder also
 * calls toNimLocation.
 */
package com.obsalor.xdpx.view.activity.message.config;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obsalor.xdpx.view.activity.message.bean.NimLocation;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取本机（系统 LocationManager）给出的位置，地址由系统 Geocoder 反查，结果在主线程回调。
 */
public class NimLocationManager implements LocationListener {

    public interface NimLocationListener {
        void onLocationChanged(NimLocation location);
    }

    private final Context context;
    private final NimLocationListener listener;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Prevents a second registration in request and gates delivery in onLocationChanged and in the
     * posted runnable.
     */
    private boolean requesting;

    public NimLocationManager(Context context, NimLocationListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest fix any provider has, or null if none (or location is not allowed).
     */
    public Location getLastKnownLocation() {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the largest getTime: with fixes timed 1000 and 2500, the 2500
                // fix wins, and on equal times the earlier provider's fix stays.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the loop stops here and whatever best fix was found so
            // far is returned, possibly null.
            e.printStackTrace();
        }
        return best;
    }

    /**
     * Starts listening to every enabled provider. A last known fix is reported at once.
     */
    public void request() {
        // A second request while already listening does nothing, so the listener is not registered
        // twice and the last fix is not replayed again.
        if (locationManager == null || requesting) {
            return;
        }
        // Set before registering so the replayed fix below passes the requesting check in
        // onLocationChanged.
        requesting = true;
        try {
            for (String provider : locationManager.getProviders(true)) {
                // Asks each provider for updates no more often than every 2000 ms and only after
                // moving at least 10 m, delivered on the main looper.
                locationManager.requestLocationUpdates(provider, 2000, 10, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // On a permission failure, providers after the failing one stay unregistered while
            // requesting remains true, so a later request returns early until stop is called.
            e.printStackTrace();
        }
        // Replays the newest cached fix so the listener gets a result without waiting for the
        // first update.
        Location last = getLastKnownLocation();
        if (last != null) {
            onLocationChanged(last);
        }
    }

    public void stop() {
        // Cleared first so a lookup thread still running finds it false when its result is posted,
        // and drops that result.
        requesting = false;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Fixes that arrive after stop, including ones already queued on the looper, are ignored.
        if (location == null || !requesting) {
            return;
        }
        // 地址反查可能耗时，放在子线程
        new Thread() {
            @Override
            public void run() {
                // Each fix gets its own thread, so lookups may finish out of order and an older
                // fix's address can be delivered after a newer one.
                final NimLocation nimLocation = toNimLocation(context, location.getLatitude(), location.getLongitude());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread because stop may have been called while
                        // the lookup ran.
                        if (requesting) {
                            listener.onLocationChanged(nimLocation);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * The place at these coordinates, with its address when the Geocoder knows one.
     */
    static NimLocation toNimLocation(Context context, double latitude, double longitude) {
        // Starts with coordinates only, so every failure path below still returns a location, with
        // null address fields.
        NimLocation nimLocation = new NimLocation(latitude, longitude);
        // When the device has no Geocoder backend, no lookup is tried.
        if (!Geocoder.isPresent()) {
            return nimLocation;
        }
        try {
            // Asks for at most one match, formatted for Locale.CHINA; getFromLocation blocks,
            // which is why both callers run this off the main thread.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder full = new StringBuilder();
                // Lines are joined with no separator, so lines A and B give AB. The bound uses <=
                // because getMaxAddressLineIndex is an index; it is -1 when there are no lines,
                // which leaves an empty string.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    full.append(address.getAddressLine(i));
                }
                nimLocation.setFullAddr(full.toString());
                // fullAddr and addrStr get the same joined text; cityName comes from getLocality
                // and may be null.
                nimLocation.setAddrStr(full.toString());
                nimLocation.setCityName(address.getLocality());
            }
        } catch (Exception e) {
            // Any lookup error, such as an I/O failure, is printed and the coordinate-only
            // location is returned.
            e.printStackTrace();
        }
        return nimLocation;
    }

    /**
     * These three provider callbacks are required by LocationListener and do nothing here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
