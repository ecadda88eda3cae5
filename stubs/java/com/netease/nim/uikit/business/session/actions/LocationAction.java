// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.business.session.actions;

import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;

/**
 * "位置": asks the app's LocationProvider for a place and sends it as a location message.
 */
public class LocationAction extends BaseAction {

    public LocationAction() {
        super(R.drawable.nim_message_plus_location_selector, R.string.nim_input_panel_location);
    }

    @Override
    public void onClick() {
        LocationProvider provider = NimUIKitImpl.getLocationProvider();
        if (provider == null) {
            Toast.makeText(getActivity(), "位置服务不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        provider.requestLocation(getActivity(), new LocationProvider.Callback() {
            @Override
            public void onSuccess(double longitude, double latitude, String address) {
                sendMessage(MessageBuilder.createLocationMessage(getAccount(), getSessionType(), latitude, longitude, address));
            }
        });
    }
}
