/*
 * Receives a popup's inflated root view so the caller can set up its child views.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.view.View;

public interface PopInterface {
   void initPopView(View view);

}
