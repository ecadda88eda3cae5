/*
 * Standalone click callback passing an Android View together with an arbitrary Object.
 */
package com.obsalor.xdpx.view.view_interface;

import android.view.View;

public interface IMyShopListClick {
    void clivkview(View view, Object data);
}
