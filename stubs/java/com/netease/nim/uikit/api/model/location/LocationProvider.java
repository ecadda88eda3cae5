// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

/**
 * Where a location message's place comes from (the app sets one with NimUIKit.setLocationProvider).
 */
public interface LocationProvider {

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    /** Lets the user pick a place; the callback gets it. */
    void requestLocation(Context context, Callback callback);
}
