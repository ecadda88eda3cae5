// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

/**
 * An IM user's profile as the IM service keeps it. extension is a JSON string the app's server
 * sets (e.g. {"support":true} for customer-service accounts).
 */
public interface NimUserInfo extends UserInfo {
    String getMobile();

    String getExtension();

    /** extension read as a map (JSON arrays as lists), or null when there is none. */
    Map<String, Object> getExtensionMap();
}
