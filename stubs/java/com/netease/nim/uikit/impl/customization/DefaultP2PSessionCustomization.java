// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * The customization of a one-to-one chat: the kit's defaults, no extra actions.
 */
public class DefaultP2PSessionCustomization extends SessionCustomization {
}
